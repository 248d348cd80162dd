/*
 * Lists five fixed entries in a vertical RecyclerView through AllAdapter, each with a logo
 * drawable, a name and an amount. onCreateView joins three parallel arrays by index into AllModel
 * objects. It builds a fresh list and adapter each time the view is created.
 */
package com.belnoto.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.R;
import com.belnoto.pay.adapter.AllAdapter;
import com.belnoto.pay.model.AllModel;

import java.util.ArrayList;

public class AllFragment extends Fragment {

    RecyclerView allRv;
    View view;
    private AllAdapter allAdapter;
    /**
     * These three arrays are parallel: index i of each forms one entry. The loop is bounded by
     * imglogo.length, so a shorter name or amount array would throw
     * ArrayIndexOutOfBoundsException.
     */
    private Integer[] imglogo = {R.drawable.hores, R.drawable.pizzahut, R.drawable.bata, R.drawable.bigbasket, R.drawable.arrow};
    private String[] txtbrand = {"Allen Solly", "Pizza Hut", "Bata", "BigBasket", "Arrow"};
    /**
     * Amounts are kept as text and passed to the model unchanged.
     */
    private String[] txtamountt = {"500", "1000", "1700", "500", "1500"};
    private ArrayList<AllModel> allModels;


    public AllFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_all, container, false);

        allRv = view.findViewById(R.id.rvAll);
        allModels = new ArrayList<>();
        for (int i = 0; i < imglogo.length; i++) {
            AllModel allModel = new AllModel(imglogo[i], txtbrand[i], txtamountt[i]);
            allModels.add(allModel);

        }
        // getActivity gives the adapter its context. It is non-null here because onCreateView runs
        // while the fragment is attached.
        allAdapter = new AllAdapter(getActivity(), allModels);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        allRv.setLayoutManager(mLayoutManager);
        allRv.setItemAnimator(new DefaultItemAnimator());
        allRv.setAdapter(allAdapter);

        return view;
    }

}
