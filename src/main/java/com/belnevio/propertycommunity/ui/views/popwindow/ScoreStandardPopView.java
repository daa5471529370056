/*
 * Popup that shows a quality-check item's check standard, score lines, deduction rule and standard
 * pictures. init inflates the shared score-standard layout, loads thumbnail URLs into a
 * three-column image grid and fills the text views from the detail given to the third constructor.
 * Tapping a thumbnail opens the photo viewer at that position with the stored picture list.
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
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter;
import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreStandardPopView extends BasePopWindow implements MyReportImageViewRecyclerViewAdapter.OnImageActionListener {
	private QualityCheckTaskScoreData detail;
	/**
	 * Holds the same context the base class keeps in context; inflation and the viewer intent both
	 * use this copy.
	 */
	private Context context4;
	private TextView checkStandardView;
	private TextView scoreView;
	private TextView scoreStandardView;
	private RecyclerView picRecyclerView;
	private List<QualityCheckScorePictureData> picList;
	MyReportImageViewRecyclerViewAdapter imageAdapter;
	public ScoreStandardPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
        context4 = context;
		init();
	}

	public ScoreStandardPopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        context4 = context;
		init();
	}

	public ScoreStandardPopView(Context context,QualityCheckTaskScoreData dat) {
		super(context);
        context4 = context;
		this.detail = dat;
		init();
	}
	
	/**
	 * Returns thumbnail URLs in picList order, or an empty list for null, so the grid can still be
	 * filled when the detail has no pictures.
	 */
	private List<String> toSmallUrls(List<QualityCheckScorePictureData> picList) {
		List<String> urls = new ArrayList<>();
		if (picList == null) {
			return urls;
		}
		for (QualityCheckScorePictureData data:picList) {
			urls.add(data.getPictureSmallUrl());
		}
		return urls;
	}
	

	/**
	 * Requires a non-null detail; it is used before the detail null check below. A null standard
	 * picture list shows no thumbnails.
	 */
	private void init(){
		View child = LayoutInflater.from(context4).inflate(R.layout.pop_score_standard, null);
		checkStandardView = (TextView) child.findViewById(R.id.pop_score_standard_checkstandard);
		scoreView = (TextView) child.findViewById(R.id.pop_score_standard_score);
		scoreStandardView = (TextView)child.findViewById(R.id.pop_score_standard_scorestandard);
        // Kept in a field because onImageClick sends this list to the viewer.
        picList = detail.getStandardPicList();
		picRecyclerView = child.findViewById(R.id.pop_score_standard_picrecyclerview);
		imageAdapter = new MyReportImageViewRecyclerViewAdapter(context4, 0, null, picRecyclerView);
		// Image taps from the grid arrive at onImageClick.
		imageAdapter.setItemListener(this);
		picRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context4, 3));
		picRecyclerView.setAdapter(imageAdapter);
		imageAdapter.setItems(toSmallUrls(picList));
		if(detail != null) {
			// check standard entries are joined with "#@#", show one per line
			String[] scores = detail.getCheckStandard().split("#@#");
			StringBuilder sb = new StringBuilder();
			for (String s:scores) {
				// Each entry ends with a newline, so the last line also has a trailing break.
				sb.append(s + "\n");
			}
			checkStandardView.setText(sb.toString());
			// Joins the full score, the pass line and the good line into one line.
			scoreView.setText("满分:" + detail.getFullScore() + "分;及格线:" + detail.getFailLine() + "良好线:" + detail.getGoodLine());
			scoreStandardView.setText(detail.getReduceStandard());
		}
        setPopView(child);
		setOutsideTouchable(true);
	}

	@Override
	public void onImageClick(int type, int position) {
		Intent intent = new Intent(context4,PhotoViewPagerActivity.class);
		if (picList != null && picList.size() != 0) {
			intent.putExtra("picList", (Serializable) picList);
		} else {
			intent.putExtra("picList", (Serializable) picList);
		}
        // position is the tapped thumbnail's index; toSmallUrls keeps picList order, so it lines
        // up with picList.
        intent.putExtra("position",position);
        // This popup sends type 1; RectifyStandardPopView sends 4.
        intent.putExtra("type",1);
        context4.startActivity(intent);
	}

	/**
	 * Long presses are ignored.
	 */
	@Override public void onImageLongClick(int type, int position) {

	}
}
