/*
 * Popup that shows a rectification item's check standard, score lines, deduction rule and standard
 * pictures. init fills the text views from the detail given to the third constructor and loads
 * thumbnail URLs into a three-column image grid. Tapping a thumbnail opens the photo viewer with
 * full-size URLs and the tapped position. The detail must be set before init runs, because init
 * reads its picture list before the null check.
 */
package com.belnevio.propertycommunity.ui.views.popwindow;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RectifyStandardPopView extends BasePopWindow implements MyReportImageViewRecyclerViewAdapter.OnImageActionListener {
  /**
   * Shows the thumbnails from toSmallUrls; onImageClick falls back to its items when there are no
   * pictures.
   */
  MyReportImageViewRecyclerViewAdapter imageAdapter;
  private QualityRectifyDetailData detail;
  private Context context3;
  private TextView checkStandardView;
  private TextView scoreView;
  private TextView scoreStandardView;
  private RecyclerView picRecyclerView;
  private List<QualityRectifyPictureData> picList;

  public RectifyStandardPopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    context3 = context;
    init();
  }

  public RectifyStandardPopView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    context3 = context;
    init();
  }

  public RectifyStandardPopView(Context context, QualityRectifyDetailData dat) {
    super(context);
    context3 = context;
    this.detail = dat;
    init();
  }

  /**
   * Keeps picList order, so a grid position points to the same picture in the list that toUrls
   * builds.
   */
  private List<String> toSmallUrls(List<QualityRectifyPictureData> picList) {
    List<String> urls = new ArrayList<>();
    for (QualityRectifyPictureData data : picList) {
      urls.add(data.getPictureSmallUrl());
    }
    return urls;
  }

  private void init() {
    View child = LayoutInflater.from(context3).inflate(R.layout.pop_score_standard, null);
    checkStandardView = child.findViewById(R.id.pop_score_standard_checkstandard);
    scoreView = child.findViewById(R.id.pop_score_standard_score);
    scoreStandardView = child.findViewById(R.id.pop_score_standard_scorestandard);
    picList = detail.getStandardPicList();
    // A missing picture list becomes an empty one, so the grid shows nothing and both URL helpers
    // can still loop over it.
    if (picList == null) {
      picList = new ArrayList<>();
    }
    picRecyclerView = child.findViewById(R.id.pop_score_standard_picrecyclerview);
    imageAdapter = new MyReportImageViewRecyclerViewAdapter(context3, 0, null, picRecyclerView);
    // This popup is the adapter's image listener, so taps on the grid arrive at onImageClick.
    imageAdapter.setItemListener(RectifyStandardPopView.this);
    picRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context3, 3));
    picRecyclerView.setAdapter(imageAdapter);
    imageAdapter.setItems(toSmallUrls(picList));
    if (detail != null) {
      // check standard entries are joined with "#@#", show one per line
      String[] scores = detail.getCheckStandard().split("#@#");
      StringBuilder sb = new StringBuilder();
      for (String s : scores) {
        // An input of A#@#B becomes the two lines A and B, each ending in a newline.
        sb.append(s + "\n");
      }
      checkStandardView.setText(sb.toString());
      // One line made of the full score, the pass line and the good line from the detail.
      scoreView.setText("满分:" + detail.getFullScore() + "分;及格线:" + detail.getFailLine() + "良好先:" + detail.getGoodLine());
      scoreStandardView.setText(detail.getReduceStandard());
    }
    setPopView(child);
    setOutsideTouchable(true);
  }

  /**
   * Full-size counterpart of toSmallUrls, used only when the viewer opens.
   */
  private List<String> toUrls(List<QualityRectifyPictureData> picList) {
    List<String> urls = new ArrayList<>();
    for (QualityRectifyPictureData data : picList) {
      urls.add(data.getPictureUrl());
    }
    return urls;
  }

  @Override
  public void onImageClick(int type, int position) {
    Intent intent = new Intent(context3, PhotoViewPagerActivity.class);
    // With pictures present the viewer gets full-size URLs; otherwise it gets the grid's own
    // items.
    if (picList != null && picList.size() != 0) {
      intent.putExtra("picList", (Serializable) toUrls(picList));
    } else {
      intent.putExtra("picList", (Serializable) imageAdapter.getItems());
    }
    // position is the tapped grid index, which follows the order toUrls builds.
    intent.putExtra("position", position);
    // This popup sends type 4; ScoreStandardPopView sends 1.
    intent.putExtra("type", 4);
    context3.startActivity(intent);
  }

  /**
   * Long presses are ignored.
   */
  @Override
  public void onImageLongClick(int type, int position) {

  }
}
