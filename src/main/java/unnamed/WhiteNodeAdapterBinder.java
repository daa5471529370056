package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter callbacks for a single-type list. onInitViewHolder runs once when a holder is created,
 * and onBindViewHolder runs for each position.
 */
public interface WhiteNodeAdapterBinder {
    void onInitViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder viewHolder, View view,
                                  ViewGroup parent);

    void onBindViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder viewHolder,
                                int position);
}
