package unnamed;

/**
 * ComplainCheckAdapter must implement this; onBindViewHolder runs on every bind.
 */
public interface ComplainCheckBinder {

    void onBindViewHolder(ComplainCheckViewHolders.ViewHolder holder, int position);
}
