/*
 * Holds the view holder for the company list item. It caches four children of
 * fragment_company_item once, when the holder is built, so binding does not repeat findViewById.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class CompanyItemHolders {

  @SuppressLint("ResourceType")
  public static class CompanyViewHolder extends RecyclerView.ViewHolder {

    public TextView text;

    public RelativeLayout layout;

    public ImageView icon;

    public View line;

    public CompanyViewHolder(View itemView) {
      super(itemView);
      this.text = (TextView) itemView.findViewById(R.id.fragment_company_item_text);
      this.layout = (RelativeLayout) itemView.findViewById(R.id.fragment_company_item_layout);
      this.icon = (ImageView) itemView.findViewById(R.id.fragment_company_item_icon);
      // line is kept as a plain View. A missing id leaves its field null, and an id that belongs
      // to another widget type makes the cast throw ClassCastException.
      this.line = itemView.findViewById(R.id.fragment_company_item_line);
    }
  }
}
