/*
 * Creates and binds the rows of QualityRectifyAdapter by delegating to the
 * QualityRectifyAdapterBinder interface that the adapter must implement.
 * checkBinderInterfaceImplemented validates that contract. onCreateViewHolder inflates
 * fragment_quality_rectify_item into a QualityRectifyItemViewHolder and lets the adapter configure
 * it, and onBindViewHolder forwards each position to bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityRectifyAdapterDelegator
  implements SupportRecyclerAdapterDelegator  {

  /**
   * With a count of 1, view type 0 is the only type onCreateViewHolder accepts.
   */
  @Override
  public int getViewTypeCount() {
    // Count of different Holders with different layouts
    return 1;
  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Failing here gives a descriptive error instead of a ClassCastException from the binder casts
    // in the two methods below.
    if (!(adapter instanceof QualityRectifyAdapterBinder)){
      throw new RuntimeException("The adapter class QualityRectifyAdapter must implement the "
          + "binder interface " + QualityRectifyAdapterBinder.class.getSimpleName() + " ");
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter,
      ViewGroup parent, int viewType) {
    com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyAdapter myAdapter = (com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyAdapter) adapter;

    switch (viewType) {
      case 0: {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the layout params are resolved.
        View view = myAdapter.getInflater()
          .inflate(com.belnevio.propertycommunity.R.layout.fragment_quality_rectify_item, parent, false);
        QualityRectifyItemHolders.QualityRectifyItemViewHolder vh = new QualityRectifyItemHolders.QualityRectifyItemViewHolder(view);
        ((QualityRectifyAdapterBinder) adapter).setupViewHolder(vh, view, parent);
        return vh;
      }

      default: {
        throw new IllegalArgumentException("Unknown view type " + viewType);
      }
    }

  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int offset) {
    QualityRectifyAdapterBinder binder = (QualityRectifyAdapterBinder) adapter;

    if (vh instanceof QualityRectifyItemHolders.QualityRectifyItemViewHolder) {
      binder.bindViewHolder((QualityRectifyItemHolders.QualityRectifyItemViewHolder) vh, offset);
      return;
    } else {
      // Any other holder class means creation and binding disagree, so it fails instead of leaving
      // the row unbound.
      throw new IllegalArgumentException ("Binder method not found for unknown viewholder class "
        + vh.toString());
    }
  }

}
