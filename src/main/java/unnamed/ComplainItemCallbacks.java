package unnamed;

/**
 * ComplainDealAdapter must implement this; onBindViewHolder runs on every bind.
 */
public interface ComplainItemCallbacks {

    void onBindViewHolder(ComplainItemViewHolders.ViewHolder holder, int position);
}
