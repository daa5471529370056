/*
 * Caches the child views of one score detail row, so binding code can reach them without repeated
 * lookups. The DetailItemViewHolder constructor resolves every field once, by id, from the
 * inflated row. The ids must exist in the detail item layout that
 * QualityCheckTaskDetailAdapterDelegator inflates. findViewById returns null for a missing id, and
 * a view of the wrong type fails its cast with a ClassCastException during construction.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.LongClickButton;

public class QualityCheckTaskDetailViewHolders {

  @SuppressLint("ResourceType")
  public static class DetailItemViewHolder extends RecyclerView.ViewHolder {

    public TextView scoreName;

    public RelativeLayout scoreLayout;

    public TextView scoreText;

    public TextView scoreText2;

    public EditText causeEdit;

    public EditText opinionEdit;

    /**
     * The layout must declare LongClickButton or a subclass at this id, or the cast in the
     * constructor fails.
     */
    public LongClickButton addScoreButton;

    public LinearLayout addScoreLayout;

    public TextView addScoreText;

    public RelativeLayout expandLayout;

    public RecyclerView photoRecyclerView;

    public LongClickButton limitScoreButton;

    /**
     * Lookups are independent of each other, so the assignment order here does not matter. Each
     * field is set once and then reused for every position this holder is bound to.
     */
    public DetailItemViewHolder(View view) {
      super(view);
      this.scoreName = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scorename);
      this.scoreLayout = (RelativeLayout) view.findViewById(R.id.fragment_quality_detail_item_scorelayout);
      this.addScoreButton = (LongClickButton) view.findViewById(R.id.fragment_quality_detail_item_addscore);
      this.addScoreLayout = (LinearLayout) view.findViewById(R.id.fragment_quality_detail_item_addscore_layout);
      this.addScoreText = (TextView) view.findViewById(R.id.fragment_quality_detail_item_addscore_text);
      this.scoreText = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scoretext);
      this.scoreText2 = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scoretext_2);
      this.limitScoreButton = (LongClickButton) view.findViewById(R.id.fragment_quality_detail_item_limitscore);
      // Unlike the other fields, this one is looked up by the plain id expand, so the row layout
      // must contain a view with that id.
      this.expandLayout = (RelativeLayout) view.findViewById(R.id.expand);
      this.causeEdit = (EditText) view.findViewById(R.id.fragment_quality_detail_item_cause_edit);
      this.opinionEdit = (EditText) view.findViewById(R.id.fragment_quality_detail_item_yijian_edit);
      this.photoRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_quality_detail_item_photo_recyclerview);
    }
  }
}
