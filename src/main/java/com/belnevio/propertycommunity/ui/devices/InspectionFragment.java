package com.belnevio.propertycommunity.ui.devices;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import unnamed.InspectionAdapter;
import unnamed.InspectionTypes;

/**
 * Menu of the inspection types, one row each with one column, a grid otherwise. A tap hands the
 * type to the host.
 */
public class InspectionFragment extends BaseFragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int columnCount = 1;
    private OnInspectionInteractionListener listener;

    public static InspectionFragment newInstance(int columnCount) {
        InspectionFragment fragment = new InspectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    protected void initViews(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        }
        recyclerView.setAdapter(new InspectionAdapter(columnCount, InspectionTypes.types, new OnItemClickListener() {
            @Override
            public void onItemClick(InspectionTypes.InspectionType item) {
                listener.onTaskSelected(item);
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInspectionInteractionListener) {
            listener = (OnInspectionInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnInspectionInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Called by InspectionAdapter for the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(InspectionTypes.InspectionType item);
    }

    /**
     * Implemented by the host activity, which opens the tasks of the chosen type.
     */
    public interface OnInspectionInteractionListener {
        void onTaskSelected(InspectionTypes.InspectionType task);
    }
}
