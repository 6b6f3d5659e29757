/*
 * Shows the stored username as the refer code; a tap copies the trimmed text to the system
 * clipboard and confirms with a toast.
 */
package com.bridevel.win.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bridevel.win.R;
import com.bridevel.win.session.SessionManager;

// The user's refer code, the username; a tap copies it.
public class ReferFragment extends Fragment {

    public View view;
    public TextView referCodeTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_refer, container, false);

        referCodeTv = (TextView) view.findViewById(R.id.referCodeTv);
        // With no stored username the view shows nothing, and a tap copies an empty string.
        referCodeTv.setText(new SessionManager(getActivity()).getUserDetails().get("username"));

        referCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipBoard(referCodeTv.getText().toString().trim());
            }
        });

        return view;
    }

    private void copyToClipBoard(String copyText) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "label" is only the clip's description; the copied content is copyText.
        ClipData clip = ClipData.newPlainText("label", copyText);

        // Without a clipboard service, nothing is copied and no toast is shown.
        if (clipboard != null) clipboard.setPrimaryClip(clip);
        else return;
        Toast.makeText(getActivity(), "Code Copied", Toast.LENGTH_SHORT).show();
    }
}
