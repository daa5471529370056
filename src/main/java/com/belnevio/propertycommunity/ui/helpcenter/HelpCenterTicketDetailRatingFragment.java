/*
 * Shows a screen where the user gives a support ticket a 1 to 5 satisfaction score and an optional
 * comment, then submits both through a presenter. newInstance stores the ticket id, any earlier
 * score and comment as arguments; onCreate reads them back, and initView preselects the matching
 * radio button and fills the comment box. The toolbar's action item starts the submit and swaps in
 * a progress view. The presenter later calls showError or showSubmitSuccess, and both clear that
 * progress view. On success the score and comment are posted on the event bus before the screen
 * closes.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.Map;

import javax.inject.Inject;

import unnamed.EventBusProvider;
import unnamed.TicketRatingPresenter;
import unnamed.TicketRatingView;
import unnamed.UiUtils;

import static unnamed.AppLogger.logDebug;

public class HelpCenterTicketDetailRatingFragment extends BaseFragment
    implements TicketRatingView {

  /**
   * These keys tie newInstance to onCreate and must stay equal in both places.
   */
  private static final String ARG_ID = "id";
  private static final String ARG_RATING_STATUS = "ratingStatus";
  private static final String ARG_RATING_CONTENT = "ratingContent";

  @Inject public EventBusProvider dataManager;
  @Inject public TicketRatingPresenter presenter;

  @Bind(R.id.tv_title) TextView mTvTitle;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.rg_help_ticket_detail_rating) RadioGroup mRadioGroup;
  @Bind(R.id.et_help_center_ticket_detail_rating_comment) EditText ratingComment;

  private int ticketId;
  /**
   * Holds the score from 1 to 5. It starts from the arguments and is then rewritten by
   * onRatingChecked each time the selection changes.
   */
  private int rating;
  private String ratingContent;
  private MenuItem submitMenuItem;

  public static Fragment newInstance(int id, int ratingStatus, String ratingContent) {
    Fragment fragment = new HelpCenterTicketDetailRatingFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_ID, id);
    args.putInt(ARG_RATING_STATUS, ratingStatus);
    args.putString(ARG_RATING_CONTENT, ratingContent);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_help_center_ticket_detail_rating;
  }

  @Override protected void initView(View view) {
    mTvTitle.setText("满意度评价");
    mToolbar.setTitle("");
    mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
    mToolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
    mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_control_edit_text_dialog_node){
          submitRating();
        }
        return false;
      }
    });

    submitMenuItem = mToolbar.getMenu().findItem(R.id.menu_control_edit_text_dialog_node);

    // The listener is registered before the initial check call. That call can then normalise the
    // score: a stored 0 maps to the fifth button, and if that button was not already checked the
    // listener sets rating to 5.
    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        onRatingChecked(radioGroup, i);
      }
    });

    mRadioGroup.check(getCheckedRatingId());
    // The presenter is attached only once the views are set up, so its callbacks find the form
    // ready.
    presenter.attachView(this);

    // TextUtils.isEmpty also covers a null argument, so a missing comment leaves the box empty.
    ratingComment.setText(TextUtils.isEmpty(ratingContent) ? "" : ratingContent);
  }

  /**
   * Maps each of the five button ids to a score from 1 to 5. Any other id, such as the -1
   * RadioGroup reports when the selection is cleared, leaves rating unchanged.
   */
  private void onRatingChecked(RadioGroup radioGroup, int id){
    switch (id) {
      case R.id.rb_help_ticket_detail_rating_01:
        logDebug("onRGCheckedChanged : %s", "不满意");
        rating = 1;
        break;
      case R.id.rb_help_ticket_detail_rating_02:
        logDebug("onRGCheckedChanged : %s", "不太满意");
        rating = 2;
        break;
      case R.id.rb_help_ticket_detail_rating_03:
        logDebug("onRGCheckedChanged : %s", "一般");
        rating = 3;
        break;
      case R.id.rb_help_ticket_detail_rating_04:
        logDebug("onRGCheckedChanged : %s", "满意");
        rating = 4;
        break;
      case R.id.rb_help_ticket_detail_rating_05:
        logDebug("onRGCheckedChanged : %s", "非常满意");
        rating = 5;
        break;
    }
  }

  @Override public void showError(String msg) {
    clearActionView();
    Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
    snackbar.getView().setBackgroundColor(
        ContextCompat.getColor(getContext(), R.color.colorPrimary));
    snackbar.show();
  }

  /**
   * Reuses showError to remove the progress view and show the success message in the same styled
   * snackbar.
   */
  @Override public void showSubmitSuccess() {
    showError("评价成功");

    // The keys match the argument names, so whoever listens on the bus gets the new score and
    // comment under the names newInstance takes. The comment is read from the text box, not from
    // the arguments.
    Map<String,String> map = new ArrayMap<>();
    map.put("ratingStatus", String.valueOf(rating));
    map.put("ratingContent", ratingComment.getText().toString());
    dataManager.getBus().post(map);

    // Posting happens before leaving, so the event goes out while the fragment still holds its
    // views.
    getActivity().onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getFragmentComponent().inject(this);
    // Without arguments, ticketId and rating stay 0 and ratingContent stays null.
    if (getArguments() != null) {
      ticketId = getArguments().getInt(ARG_ID);
      rating = getArguments().getInt(ARG_RATING_STATUS);
      ratingContent = getArguments().getString(ARG_RATING_CONTENT);
    }
  }

  @Override public void onDestroyView() {
    // The presenter is detached before the views are released, because its callbacks touch the
    // toolbar and text box.
    presenter.detachView();
    super.onDestroyView();
  }

  /**
   * Restores the plain menu icon that submitRating replaced with a progress layout. It does
   * nothing if no submit is in progress.
   */
  private void clearActionView(){
    if(submitMenuItem != null && submitMenuItem.getActionView() != null){
      submitMenuItem.setActionView(null);
    }
  }

  /**
   * Runs on each tap of the action item. Nothing here blocks a second tap, so each tap sends
   * another request.
   */
  private void submitRating(){
    UiUtils.hideKeyboardForView(ratingComment);

    if(submitMenuItem != null){
      submitMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
    }

    // All values go as strings. For example, ticket 42 rated 4 with an empty box sends ticket_id
    // "42", rating "4" and content "".
    Map<String, String> map = new ArrayMap<>();
    map.put("content", ratingComment.getText().toString());
    map.put("ticket_id", String.valueOf(ticketId));
    map.put("rating", String.valueOf(rating));
    presenter.submitRating(map);
  }

  /**
   * Reverse of onRatingChecked. Scores 1 to 4 pick their button, and every other value, including
   * 0, 5 and negatives, falls to the fifth button.
   */
  private int getCheckedRatingId(){
    int id = R.id.rb_help_ticket_detail_rating_05;
    switch (rating){
      case 1:
        id = R.id.rb_help_ticket_detail_rating_01;
        break;
      case 2:
        id = R.id.rb_help_ticket_detail_rating_02;
        break;
      case 3:
        id = R.id.rb_help_ticket_detail_rating_03;
        break;
      case 4:
        id = R.id.rb_help_ticket_detail_rating_04;
        break;
      default:
          break;
    }
    return id;
  }
}
