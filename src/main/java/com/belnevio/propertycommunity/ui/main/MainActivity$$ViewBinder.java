/*
 * Connects MainActivity to its layout. bind looks up fifteen views by resource id, casts each to
 * its field's type and stores it in the target's field. It also routes clicks on the notice
 * description and the notice "next" control to target.onClick. unbind sets the same fifteen fields
 * back to null. bind must run before the activity touches any of these fields.
 */
package com.belnevio.propertycommunity.ui.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.expandable.ExpandableRelativeLayout;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MainActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is stored in the target's field before the
    // next one overwrites it.
    View view;
    // findRequiredView fails with an exception if the id is absent from the layout. The quoted
    // text names the field, so that error points to what could not be bound.
    view = finder.findRequiredView(source, R.id.activity_main_expand_text, "field 'expandtext'");
    // castView casts the found view to the field's declared type, here TextView. A layout view of
    // another type makes this step fail instead of a later use.
    target.expandtext = finder.castView(view, R.id.activity_main_expand_text, "field 'expandtext'");
    view = finder.findRequiredView(source, R.id.activity_main_expandableLayout, "field 'expandScrollLayout'");
    target.expandScrollLayout = finder.castView(view, R.id.activity_main_expandableLayout, "field 'expandScrollLayout'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'title'");
    target.title = finder.castView(view, R.id.main_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.signin, "field 'signin'");
    target.signin = finder.castView(view, R.id.signin, "field 'signin'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.activity_main_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.activity_main_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_transparent_layout, "field 'translayout'");
    target.translayout = finder.castView(view, R.id.activity_transparent_layout, "field 'translayout'");
    view = finder.findRequiredView(source, R.id.activity_transparent_icon2, "field 'ihnow'");
    target.ihnow = finder.castView(view, R.id.activity_transparent_icon2, "field 'ihnow'");
    view = finder.findRequiredView(source, R.id.activity_main_message_btn, "field 'messageBtn'");
    target.messageBtn = finder.castView(view, R.id.activity_main_message_btn, "field 'messageBtn'");
    view = finder.findRequiredView(source, R.id.activity_main_message_count, "field 'messageCountTv'");
    target.messageCountTv = finder.castView(view, R.id.activity_main_message_count, "field 'messageCountTv'");
    view = finder.findRequiredView(source, R.id.activity_main_signbtn, "field 'sign_btn'");
    target.sign_btn = finder.castView(view, R.id.activity_main_signbtn, "field 'sign_btn'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.activity_main_notice_remind_rl, "field 'noticeRemindRl'");
    target.noticeRemindRl = finder.castView(view, R.id.activity_main_notice_remind_rl, "field 'noticeRemindRl'");
    // This view backs both a field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.activity_main_notice_remind_des_tv, "field 'noticeRemindDes' and method 'onClick'");
    target.noticeRemindDes = finder.castView(view, R.id.activity_main_notice_remind_des_tv, "field 'noticeRemindDes'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then passes the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The "next" control has no field, only the onClick binding, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.activity_main_notice_remind_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only fields. The click listeners set in bind stay on their views.
    target.expandtext = null;
    target.expandScrollLayout = null;
    target.title = null;
    target.toolbar = null;
    target.signin = null;
    target.drawerLayout = null;
    target.recyclerView = null;
    target.translayout = null;
    target.ihnow = null;
    target.messageBtn = null;
    target.messageCountTv = null;
    target.sign_btn = null;
    target.loadingView = null;
    target.noticeRemindRl = null;
    target.noticeRemindDes = null;
  }
}
