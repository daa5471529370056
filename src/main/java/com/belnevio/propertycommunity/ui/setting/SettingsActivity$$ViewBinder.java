/*
 * Binds the settings screen's views into the fields of a SettingsActivity and releases them again.
 * bind finds each view in the source by its resource id, casts it to the field's widget type and
 * assigns it to the matching package-visible field of the target. unbind sets the same fourteen
 * fields back to null. The ids and field names here must stay in step with the @Bind annotations
 * in SettingsActivity. Until bind has run, and again after unbind, those fields hold null.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView throws if the id is absent from the source. castView throws
     * if the view is not of the expected widget type. Each exception message quotes the field
     * description, so a layout missing any of these ids, or using a different widget type, stops
     * binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.userName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.settings_user_name, "field 'userName'"), R.id.settings_user_name, "field 'userName'");
        target.userTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.settings_user_tel, "field 'userTel'"), R.id.settings_user_tel, "field 'userTel'");
        target.userDepart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.settings_user_depart, "field 'userDepart'"), R.id.settings_user_depart, "field 'userDepart'");
        target.version = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_new_versions, "field 'version'"), R.id.setting_new_versions, "field 'version'");
        target.newVersionsDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.setting_new_versions_des, "field 'newVersionsDes'"), R.id.setting_new_versions_des, "field 'newVersionsDes'");
        target.head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.settings_user_head, "field 'head'"), R.id.settings_user_head, "field 'head'");
        target.xlBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_lx_rl, "field 'xlBtn'"), R.id.setting_lx_rl, "field 'xlBtn'");
        target.clBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_cl_rl, "field 'clBtn'"), R.id.setting_cl_rl, "field 'clBtn'");
        target.feedbackBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_feedback_rl, "field 'feedbackBtn'"), R.id.setting_feedback_rl, "field 'feedbackBtn'");
        target.copyrightBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_copyright_rl, "field 'copyrightBtn'"), R.id.setting_copyright_rl, "field 'copyrightBtn'");
        target.settingLl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.setting_content, "field 'settingLl'"), R.id.setting_content, "field 'settingLl'");
        target.logout = (Button) finder.castView((View) finder.findRequiredView(source, R.id.setting_logout_btn, "field 'logout'"), R.id.setting_logout_btn, "field 'logout'");
    }

    /**
     * Clears exactly the fields that bind set, so the target no longer holds its views. A field
     * added to bind must also be cleared here, or the reference outlives the unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.toolbarTitle = null;
        target.userName = null;
        target.userTel = null;
        target.userDepart = null;
        target.version = null;
        target.newVersionsDes = null;
        target.head = null;
        target.xlBtn = null;
        target.clBtn = null;
        target.feedbackBtn = null;
        target.copyrightBtn = null;
        target.settingLl = null;
        target.logout = null;
    }
}
