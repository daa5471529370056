/*
 * Binds the fragment's two total-count text views and its type label, and wires two clickable
 * areas to the fragment's switchOnClick handler. The parent binder runs first so the inherited
 * recycler fields are ready. Unbinding clears the same three text fields again. Both click areas
 * share one handler, which tells them apart by view id.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

@SuppressWarnings("unchecked")
public class MyServiceControlRepairAndComplaintFragment$$ViewBinder<T extends MyServiceControlRepairAndComplaintFragment>
        extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds the shared recycler fields first. findRequiredView fails when an id is
        // absent from the layout, and the string names the field for that error.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_my_service_control_repair_total_num, "field 'repairNum'");
        target.repairNum = finder.castView(view, R.id.tv_my_service_control_repair_total_num, "field 'repairNum'");
        view = finder.findRequiredView(source, R.id.tv_my_service_control_complaint_total_num, "field 'complaintNum'");
        target.complaintNum = finder.castView(view, R.id.tv_my_service_control_complaint_total_num, "field 'complaintNum'");
        view = finder.findRequiredView(source, R.id.tv_my_service_control_repair_complaint_type, "field 'textViewType'");
        target.textViewType = finder.castView(view, R.id.tv_my_service_control_repair_complaint_type, "field 'textViewType'");
        view = finder.findRequiredView(source, R.id.ll_my_service_control_repair_onclick, "method 'switchOnClick'");
        // ButterKnife's debouncing listener drops quick repeated taps before they reach
        // switchOnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.switchOnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_service_control_complaint_onclick, "method 'switchOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.switchOnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the text view fields are nulled here; the click listeners set in bind remain on
        // their views.
        target.repairNum = null;
        target.complaintNum = null;
        target.textViewType = null;
    }
}
