/*
 * Adapter for the office list: one row per city, each holding a nested vertical list of that
 * city's offices. The annotation on item makes the generated binder and holder supply the row
 * layout and its cityName and recyclerView fields. bindViewHolder fills these fields and wires the
 * nested adapter's clicks through to the OfficeSelectListener given to setListener.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ScheduledAllOfficeAdapterBinder;
import unnamed.ScheduledAllOfficeItemHolders;

public class ScheduledAllOfficeAdapter extends ListAdapter<List<ScheduledAllOffices>>
        implements ScheduledAllOfficeAdapterBinder {

    public Context context;
    public OfficeSelectListener listener;

    /**
     * The value 0 is the view type id; its layout and the two ViewField entries define
     * ItemHolder's cityName and recyclerView.
     */
    @ViewType(initMethod = true, layout = R.layout.scheduled_all_offices_item, views = {
            @ViewField(id = R.id.all_office_item_city_name, name = "cityName", type = TextView.class),
            @ViewField(id = R.id.list_view, name = "recyclerView", type = RecyclerView.class)})
    public final int item = 0;

    public ScheduledAllOfficeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(OfficeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(ScheduledAllOfficeItemHolders.ItemHolder holder, int position) {
        ScheduledAllOffices cityOffices = getItems().get(position);
        holder.cityName.setText(cityOffices.getCity());

        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps a previous city's offices.
        ScheduledOfficesAdapter adapter = new ScheduledOfficesAdapter(context);
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
        mRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setNestedScrollingEnabled(true);
        holder.recyclerView.setAdapter(adapter);

        adapter.setItems(cityOffices.getBuildingList());
        adapter.setOnCityClickListener(new ScheduledOfficesAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(ScheduledAllOffices.CityOffice cityOffice) {
                // The outer listener is read at click time, so it must be set before the user
                // taps; the activity sets it right after setItems.
                listener.onOfficeSelected(cityOffice);
            }
        });
    }

    /**
     * Nothing is needed at creation time; all setup happens on each bind.
     */
    @Override
    public void onViewHolderCreated(ScheduledAllOfficeItemHolders.ItemHolder holder, View view, ViewGroup parent) {
    }

    public interface OfficeSelectListener {
        void onOfficeSelected(ScheduledAllOffices.CityOffice cityOffice);
    }
}
