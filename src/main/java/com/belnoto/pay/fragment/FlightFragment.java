/*
 * Inflates the flight layout with no further setup, keeping the root view in a field.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnoto.pay.R;

public class FlightFragment extends Fragment {

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the container to the fragment manager.
        view = inflater.inflate(R.layout.fragment_flight, container, false);

        return view;
    }
}
