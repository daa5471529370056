package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binder interface that the navigation adapter implements to set up and bind its view holders.
 */
public interface QualityRectifyNavigationBinder {

  /**
   * Binds the detail item at the given position.
   *
   * @param viewHolder The ViewHolder
   * @param position The adapter position
   */
  void bindDetailHolder(QualityRectifyViewHolders.DetailViewHolder viewHolder, int position);

  /**
   * Called after a detail item holder has been created, with its view and parent viewgroup.
   */
  void onDetailHolderCreated(QualityRectifyViewHolders.DetailViewHolder viewHolder, View view, ViewGroup parent);

  /**
   * Binds the icon item at the given position.
   *
   * @param viewHolder The ViewHolder
   * @param position The adapter position
   */
  void bindIconHolder(QualityRectifyViewHolders.IconViewHolder viewHolder, int position);

  /**
   * Called after an icon item holder has been created, with its view and parent viewgroup.
   */
  void onIconHolderCreated(QualityRectifyViewHolders.IconViewHolder viewHolder, View view, ViewGroup parent);


}
