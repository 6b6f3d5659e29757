/*
 * Builds the profile screen in a fixed order: onCreateView inflates getLayout(), initView finds
 * the views, initSession reads the stored username, and loadProfile sends a GET with the access
 * key and username through the shared Volley queue. When the answer's first result has success
 * "1", it goes to showProfile. getLayout, initView and showProfile are public hooks that a
 * subclass can swap to reuse the same request for another screen. An override of initView must
 * therefore find every view its own showProfile writes.
 */
package com.bridevel.win.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bridevel.win.R;
import com.bridevel.win.common.Config;
import com.bridevel.win.common.Constant;
import com.bridevel.win.session.SessionManager;
import com.bridevel.win.utility.ExtraOperations;
import com.bridevel.win.utility.MySingleton;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The user's profile from the profile URL: name, username, email, phone and avatar.
public class ProfileFragment extends Fragment {

    public View view;
    public TextView txtName, usernameTv, txtEmail, phoneTv;
    public CircularImageView imgAvatar;

    public SessionManager session;
    public String strUsername;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be set before initView, which searches it.
        view = inflater.inflate(getLayout(), container, false);

        initView();
        // The username must be read before loadProfile, which puts it in the query string.
        initSession();

        loadProfile();

        return view;
    }

    public int getLayout() {
        return R.layout.fragment_profile;
    }

    public void initView() {
        txtName = (TextView) view.findViewById(R.id.txtName);
        usernameTv = (TextView) view.findViewById(R.id.usernameTv);
        txtEmail = (TextView) view.findViewById(R.id.txtEmail);
        phoneTv = (TextView) view.findViewById(R.id.phoneTv);
        imgAvatar = (CircularImageView) view.findViewById(R.id.imgAvatar);
    }

    private void initSession() {
        session = new SessionManager(getActivity());
        HashMap<String, String> user = session.getUserDetails();
        strUsername = user.get("username");
    }

    // Shows the profile URL's answer.
    public void showProfile(JSONObject item) throws JSONException {
        // getString throws if a key is missing; the exception reaches onResponse's catch, and the
        // fields not yet written stay unset.
        String strFname = item.getString("first_name");
        String strLName = item.getString("last_name");
        String strProfile = item.getString("prof_pic");

        // The first and last names are joined when both are present, and the first name is used
        // alone when only it is; a missing first name gives "Guest" even if a last name exists.
        if (!strFname.equals("null") && !strLName.equals("null")) {
            txtName.setText(strFname + " " + strLName);
        } else if (!strFname.equals("null")) {
            txtName.setText(strFname);
        } else {
            txtName.setText("Guest");
        }
        // The username comes from the session, not from the response.
        usernameTv.setText(strUsername);
        txtEmail.setText(item.getString("email"));
        phoneTv.setText(item.getString("country_code") + " " + item.getString("phone_no"));

        if (!strProfile.equals("null")) {
            // The avatar is loaded at 120 by 120 and kept in the disk cache but not in memory; a
            // failed load shows the gray default icon.
            Glide.with(getActivity())
                    .load(Config.FILE_PATH_URL + strProfile)
                    .apply(new RequestOptions().override(120, 120))
                    .apply(new RequestOptions().placeholder(R.drawable.default_user_icon_gray)
                            .error(R.drawable.default_user_icon_gray))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(imgAvatar);
        }
    }

    private void loadProfile() {
        // When offline, no request is sent and only a toast appears.
        if (new ExtraOperations().haveNetworkConnection(getActivity())) {
            Uri.Builder builder = Uri.parse(Constant.PROFILE_URL).buildUpon();
            builder.appendQueryParameter("access_key", Config.ACCESS_KEY);
            builder.appendQueryParameter("username", strUsername);

            // Method 0 is Volley's GET, so the parameters travel in the URL built above.
            Request<String> request = new com.android.volley.toolbox.StringRequest(0, builder.toString(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        JSONArray jsonArray = jsonObj.getJSONArray("result");
                        // Only the first element of result is read; an empty array throws and is
                        // logged.
                        JSONObject jsonResult = jsonArray.getJSONObject(0);
                        if (jsonResult.getString("success").equals("1")) {
                            showProfile(jsonResult);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };

            // This gives a 60 s timeout and one retry, with a backoff multiplier of 1 so the retry
            // also waits 60 s.
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1));
            // The answer is not cached, so every opening of the screen fetches fresh data.
            request.setShouldCache(false);
            MySingleton.getInstance(getActivity()).addToRequestque(request);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
