/*
 * Holds the views of one fragment_quality_rectify_detail_item row, looked up once in the
 * constructor so binding can reuse them without repeated findViewById calls. A row pairs a score
 * item (name, score text and its layout) with an expandable section of three edit fields and two
 * nested photo RecyclerViews.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class QualityRectifyDetailHolders {

  @SuppressLint("ResourceType")
  public static class QualityRectifyDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView scoreNameText;//评分项
    public RelativeLayout scoreLayout;//评分项布局
    public TextView scoreText;//评分
    public RelativeLayout expandLayout;//收缩布局

    public EditText causeEdit;//不合格或说明编辑框
    public RecyclerView photoRecyclerView;//照片RecyclerView，显示不合格或说明的照片
    public EditText opinionEdit;//意见编辑框
    public EditText feedbackEdit;//反馈编辑框
    public RecyclerView feedbackPhotoRecyclerView;//照片RecyclerView，显示反馈的照片


    /**
     * Each lookup is cast without a null check; if the inflated layout lacks an id, the field
     * stays null and the problem appears only when that field is first used.
     */
    public QualityRectifyDetailViewHolder(View itemView) {
      super(itemView);

      scoreNameText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_scorename);
      scoreLayout = (RelativeLayout) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_scorelayout);
      scoreText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_scoretext);
      // expandLayout uses the shared id expand rather than an item-prefixed one.
      expandLayout = (RelativeLayout) itemView.findViewById(R.id.expand);

      causeEdit = (EditText) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_cause_edit);
      opinionEdit = (EditText) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_yijian_edit);
      photoRecyclerView = (RecyclerView) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_photo_recyclerview);
      feedbackEdit = (EditText) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_fankui_edit);
      feedbackPhotoRecyclerView = (RecyclerView) itemView.findViewById(R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
    }
  }
}
