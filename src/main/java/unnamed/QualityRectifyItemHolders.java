/*
 * Caches the views of one fragment_quality_rectify_item row, the container layout plus the name
 * and time texts, looked up once at creation so each bind reuses them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class QualityRectifyItemHolders {

  @SuppressLint("ResourceType")
  public static class QualityRectifyItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView timeText;
    public LinearLayout layout;


    public QualityRectifyItemViewHolder(View itemView) {
      super(itemView);

      // A missing id yields null, which the cast accepts, so the error surfaces only when the
      // field is first used.
      this.layout = (LinearLayout) itemView.findViewById(R.id.fragment_quality_rectify_item_layout);
      nameText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_item_name);
      timeText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_item_time);
    }
  }
}
