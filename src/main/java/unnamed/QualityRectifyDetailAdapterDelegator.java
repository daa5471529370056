/*
 * Creates and binds the rows of QualityRectifyDetailAdapter through the
 * QualityRectifyDetailAdapterBinder that the adapter must implement.
 * checkBinderInterfaceImplemented enforces that contract. onCreateViewHolder inflates
 * fragment_quality_rectify_detail_item into a QualityRectifyDetailViewHolder and hands it to
 * setupViewHolder, and onBindViewHolder passes each position to bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityRectifyDetailAdapterDelegator
  implements SupportRecyclerAdapterDelegator  {

  /**
   * Only view type 0 exists; any other value reaching onCreateViewHolder throws.
   */
  @Override
  public int getViewTypeCount() {
    // Count of different Holders with different layouts
    return 1;
  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Checked up front so a missing binder is reported by name rather than as a ClassCastException
    // in the casts below.
    if (!(adapter instanceof QualityRectifyDetailAdapterBinder)){
      throw new RuntimeException("The adapter class QualityRectifyDetailAdapter must implement the "
          + "binder interface " + QualityRectifyDetailAdapterBinder.class.getSimpleName() + " ");
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter,
      ViewGroup parent, int viewType) {
    // This cast requires the concrete QualityRectifyDetailAdapter, which supplies the inflater;
    // any other SupportAnnotatedAdapter fails here with a ClassCastException.
    QualityRectifyDetailAdapter myAdapter = (QualityRectifyDetailAdapter) adapter;

    switch (viewType) {
      case 0: {
        View view = myAdapter.getInflater()
          .inflate(com.belnevio.propertycommunity.R.layout.fragment_quality_rectify_detail_item, parent, false);
        QualityRectifyDetailHolders.QualityRectifyDetailViewHolder vh = new QualityRectifyDetailHolders.QualityRectifyDetailViewHolder(view);
        ((QualityRectifyDetailAdapterBinder) adapter).setupViewHolder(vh, view, parent);
        return vh;
      }

      default: {
        throw new IllegalArgumentException("Unknown view type " + viewType);
      }
    }

  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int offset) {
    QualityRectifyDetailAdapterBinder binder = (QualityRectifyDetailAdapterBinder) adapter;

    if (vh instanceof QualityRectifyDetailHolders.QualityRectifyDetailViewHolder) {
      binder.bindViewHolder((QualityRectifyDetailHolders.QualityRectifyDetailViewHolder) vh, offset);
      return;
    } else {
      // A holder of any other class cannot be bound, so binding stops with an exception naming the
      // holder.
      throw new IllegalArgumentException ("Binder method not found for unknown viewholder class "
        + vh.toString());
    }
  }

}
