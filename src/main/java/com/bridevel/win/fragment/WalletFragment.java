package com.bridevel.win.fragment;

import android.widget.TextView;

import com.bridevel.win.R;

import org.json.JSONException;
import org.json.JSONObject;

// The user's coin total, from the same profile URL as the profile screen.
public class WalletFragment extends ProfileFragment {

    public TextView coinTv;

    @Override
    public int getLayout() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initView() {
        // Replaces the parent's lookups, so the profile fields stay null here.
        coinTv = (TextView) view.findViewById(R.id.coinTv);
    }

    @Override
    public void showProfile(JSONObject item) throws JSONException {
        // Only coin_total is read; getInt throws if it is missing or not numeric.
        coinTv.setText(String.valueOf(item.getInt("coin_total")));
    }
}
