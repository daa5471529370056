/*
 * Attaches the six view fields of the room problem list screen to their views by resource id, and
 * clears them in unbind. Every lookup is required, so a layout missing any id stops binding with
 * an error that names the field.
 */
package com.belnevio.propertycommunity.ui.house;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class RoomProblemListActivity$$ViewBinder<T extends RoomProblemListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the toolbar, title, list view, the complete and add-problem buttons, and the empty-data
   * image, in that order. Each is cast to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.hi_room_pro_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.hi_tg, "field 'completeBtn'");
    target.completeBtn = finder.castView(view, R.id.hi_tg, "field 'completeBtn'");
    view = finder.findRequiredView(source, R.id.hi_find_pro_btn, "field 'findProBtn'");
    target.findProBtn = finder.castView(view, R.id.hi_find_pro_btn, "field 'findProBtn'");
    view = finder.findRequiredView(source, R.id.hi_ho_data_img, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.hi_ho_data_img, "field 'imageView'");
  }

  /**
   * Clears the same six fields that bind set, so the activity drops its references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.title_text = null;
    target.listView = null;
    target.completeBtn = null;
    target.findProBtn = null;
    target.imageView = null;
  }
}
