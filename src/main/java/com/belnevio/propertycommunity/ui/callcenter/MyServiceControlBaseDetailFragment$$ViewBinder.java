/*
 * Wires MyServiceControlBaseDetailFragment's fields to views in its layout and installs its click
 * handlers, then clears those fields on unbind. bind looks up each required id, casts the view to
 * the field's type and assigns it. The play image and the edit label both send clicks to
 * target.play, which switches on the clicked view's id. unbind nulls the same thirteen fields so
 * the fragment no longer holds the views. Both methods must match the fragment's @Bind and
 * @OnClick annotations.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class MyServiceControlBaseDetailFragment$$ViewBinder<T extends MyServiceControlBaseDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing from the layout, and the quoted text names the
     * field in the message, so a layout without a matching id fails at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.personInfoName = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_name, "field 'personInfoName'"), R.id.tv_call_person_name, "field 'personInfoName'");
        target.personInfoNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_num, "field 'personInfoNum'"), R.id.tv_call_person_num, "field 'personInfoNum'");
        target.personInfoAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_address, "field 'personInfoAddress'"), R.id.tv_call_person_address, "field 'personInfoAddress'");
        target.personInfoType = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_type, "field 'personInfoType'"), R.id.tv_call_person_type, "field 'personInfoType'");
        target.personCallContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_content, "field 'personCallContent'"), R.id.tv_call_person_content, "field 'personCallContent'");
        target.recordTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_record_time_total, "field 'recordTime'"), R.id.tv_call_person_record_time_total, "field 'recordTime'");
        // Kept in a local so a single lookup serves both the field assignment and the click
        // listener.
        view = (View) finder.findRequiredView(source, R.id.iv_call_person_play, "field 'play' and method 'play'");
        target.play = finder.castView(view, R.id.iv_call_person_play, "field 'play'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap does not toggle playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.play(clickedView);
            }
        });
        target.callInCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_in_tips, "field 'callInCount'"), R.id.tv_call_person_in_tips, "field 'callInCount'");
        target.callGoCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_go_tips, "field 'callGoCount'"), R.id.tv_call_person_go_tips, "field 'callGoCount'");
        target.callRefuseCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_refuse_tips, "field 'callRefuseCount'"), R.id.tv_call_person_refuse_tips, "field 'callRefuseCount'");
        target.otherArrearsTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_arrears_total, "field 'otherArrearsTotal'"), R.id.tv_call_person_arrears_total, "field 'otherArrearsTotal'");
        target.otherComplaintTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_complaint_count, "field 'otherComplaintTotal'"), R.id.tv_call_person_complaint_count, "field 'otherComplaintTotal'");
        target.otherRepairTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_call_person_repair_count, "field 'otherRepairTotal'"), R.id.tv_call_person_repair_count, "field 'otherRepairTotal'");
        // The edit label gets a click route but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_call_person_edit, "method 'play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.play(clickedView);
            }
        });
    }

    /**
     * Only field references are cleared here; the click listeners are left on the views.
     */
    @Override public void unbind(T target) {
        target.personInfoName = null;
        target.personInfoNum = null;
        target.personInfoAddress = null;
        target.personInfoType = null;
        target.personCallContent = null;
        target.recordTime = null;
        target.play = null;
        target.callInCount = null;
        target.callGoCount = null;
        target.callRefuseCount = null;
        target.otherArrearsTotal = null;
        target.otherComplaintTotal = null;
        target.otherRepairTotal = null;
    }
}
