/*
 * Inflates fragment_walkthrough5 without attaching it to container, keeps the root in the view
 * field and returns it for the fragment manager to add; it has no other logic.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnoto.pay.R;

public class WalkthroughFragment5 extends Fragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_walkthrough5, container, false);

        return view;
    }
}
