/*
 * Holds the choose-list row view holder, which looks up the row's text view once, when the holder
 * is built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ChooseItemViewHolders
{
    public static class ChooseItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView pop_choose_item_text;

        @SuppressLint("ResourceType")
        public ChooseItemViewHolder(View view)
        {
            super(view);
            // Caching the view here means binding does not repeat findViewById for each row.
            pop_choose_item_text = ((TextView)view.findViewById(R.id.pop_choose_item_text));
        }
    }
}
