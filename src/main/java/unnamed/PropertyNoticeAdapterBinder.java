/*
 * Callback that binds one notice row holder at a given position.
 */
package unnamed;

public interface PropertyNoticeAdapterBinder {


    void bindViewHolder(PropertyNoticeViewHolders.PropertyNoticeViewHolder v, int pos);
}
