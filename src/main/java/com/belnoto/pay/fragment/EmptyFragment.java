/*
 * Inflates an empty-state screen for a fragment, looks up its back image and verification text in
 * that layout, and blanks the text.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnoto.pay.R;

public class EmptyFragment extends Fragment {

    View view;

    private TextView txtVerification;
    private ImageView imgBack;
    String ActivityHeaderText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_empty, container, false);
        initializeComponents();
        return view;
    }

    /**
     * Uses the view field that onCreateView assigns just before calling this; if it ran earlier,
     * findViewById would throw a NullPointerException.
     */
    protected void initializeComponents() {

        imgBack = view.findViewById(R.id.imgBack);

        txtVerification = view.findViewById(R.id.txtVerification);
        txtVerification.setText("");

    }
}
