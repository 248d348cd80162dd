/*
 * Only inflates breakup_fragment without attaching it to the container, and returns it; it binds
 * no data and holds no state.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belnoto.pay.R;

public class BreakUpFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.breakup_fragment,container,false);
        return v;
    }
}
