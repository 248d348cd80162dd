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

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_empty, viewGroup, false);
        initializeComponents();
        return this.view;
    }

    protected void initializeComponents() {

        this.imgBack = (ImageView) this.view.findViewById(R.id.imgBack);

        this.txtVerification = (TextView) this.view.findViewById(R.id.txtVerification);
        final TextView textView = this.txtVerification;
        textView.setText("");

    }
}
