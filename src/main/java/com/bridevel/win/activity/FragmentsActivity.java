/*
 * Picks one of seven game or account fragments by the string extra "show" and places it in the
 * layout's fragmentContainer. Any other value, or no extra at all, leaves the container empty.
 */
package com.bridevel.win.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevel.win.R;
import com.bridevel.win.fragment.ProfileFragment;
import com.bridevel.win.fragment.ReferFragment;
import com.bridevel.win.fragment.RollDiceFragment;
import com.bridevel.win.fragment.ScratchWinFragment;
import com.bridevel.win.fragment.SlotMachineFragment;
import com.bridevel.win.fragment.SpinWinFragment;
import com.bridevel.win.fragment.WalletFragment;

// Hosts the screen that the intent's extra "show" names.
public class FragmentsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);

        // Comparing with the literal first keeps a missing extra (null) from throwing.
        String show = getIntent().getStringExtra("show");
        Fragment fragment = null;
        if ("spin".equals(show)) {
            fragment = new SpinWinFragment();
        } else if ("scratch".equals(show)) {
            fragment = new ScratchWinFragment();
        } else if ("slot".equals(show)) {
            fragment = new SlotMachineFragment();
        } else if ("dice".equals(show)) {
            fragment = new RollDiceFragment();
        } else if ("wallet".equals(show)) {
            fragment = new WalletFragment();
        } else if ("profile".equals(show)) {
            fragment = new ProfileFragment();
        } else if ("refer".equals(show)) {
            fragment = new ReferFragment();
        }

        if (fragment != null) {
            // replace swaps out whatever the container already holds; commit schedules the
            // transaction, so the fragment appears after onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
