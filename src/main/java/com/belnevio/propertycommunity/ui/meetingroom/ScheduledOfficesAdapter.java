/*
 * Lists building offices as selectable rows and reports a tapped row to an OnCityClickListener.
 * The @ViewType annotation on viewType declares the row layout and its three views, which the
 * ScheduledOfficesItemHolders holder exposes as layout, cityName and cityCheck. bindViewHolder
 * fills each row from getItems() by position. A tap highlights the row's name, shows its check
 * mark and passes that office to the listener.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ScheduledOfficesAdapterBinder;
import unnamed.ScheduledOfficesItemHolders;

public class ScheduledOfficesAdapter extends ListAdapter<List<ScheduledAllOffices.CityOffice>>
        implements ScheduledOfficesAdapterBinder {

    /**
     * Must be set through setOnCityClickListener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    public OnCityClickListener listener;

    /**
     * Declares the row layout and the ids, names and types of the views the holder exposes.
     */
    @ViewType(
            layout = R.layout.scheduled_offices_item,
            views = {
                    @ViewField(id = R.id.llayout, name = "layout",type = RelativeLayout.class),
                    @ViewField(id = R.id.offices_item_city_name, name = "cityName", type = TextView.class),
                    @ViewField(id = R.id.offices_item_city_select, name = "cityCheck", type = ImageView.class)},
            initMethod = true
    )
    public final int viewType = 0;
    public Context context;

    public ScheduledOfficesAdapter(Context context){
        super(context);
        this.context = context;
    }


    public void setOnCityClickListener(OnCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(final ScheduledOfficesItemHolders.ItemHolder holder, int position) {

        final ScheduledAllOffices.CityOffice city = getItems().get(position);
        // Holders are reused, so each bind hides the check mark, which reappears only after a tap.
        holder.cityCheck.setVisibility(View.GONE);
        holder.cityName.setText( city.getBuildingName());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped holder is highlighted; other rows are not cleared here.
                holder.cityName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.cityCheck.setVisibility(View.VISIBLE);
                listener.onCitySelected(city);
            }
        });
    }

    @Override
    public void onViewHolderCreated(ScheduledOfficesItemHolders.ItemHolder itemHolder, View view, ViewGroup parent) {

    }


    public interface OnCityClickListener {
        void onCitySelected(ScheduledAllOffices.CityOffice city);
    }
}
