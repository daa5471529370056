/*
 * Creates and binds the image cells of QualityRectifyDetailImageViewRecyclerViewAdapter by casting
 * it to QualityRectifyDetailImageAdapterBinder. checkBinderInterfaceImplemented confirms the
 * adapter implements that binder. onCreateViewHolder inflates
 * fragment_quality_detail_sub_list_image_item into a QualityRectifyDetailImageViewHolder and lets
 * the adapter set it up, and onBindViewHolder forwards each position to bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityRectifyDetailImageAdapterDelegator
  implements SupportRecyclerAdapterDelegator  {

  /**
   * A count of 1 means view type 0 is the only valid type.
   */
  @Override
  public int getViewTypeCount() {
    // Count of different Holders with different layouts
    return 1;
  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof QualityRectifyDetailImageAdapterBinder)){
      throw new RuntimeException("The adapter class QualityRectifyDetailImageViewRecyclerViewAdapter must implement the "
          + "binder interface QualityRectifyDetailImageViewRecyclerViewAdapterBinder ");
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter,
      ViewGroup parent, int viewType) {
    // The concrete adapter type is needed for getInflater(); any other adapter class throws a
    // ClassCastException here.
    QualityRectifyDetailImageViewRecyclerViewAdapter myAdapter = (QualityRectifyDetailImageViewRecyclerViewAdapter) adapter;

    switch (viewType) {
      case 0: {
        View view = myAdapter.getInflater()
          .inflate(R.layout.fragment_quality_detail_sub_list_image_item, parent, false);
        QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder vh = new QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder(view);
        ((QualityRectifyDetailImageAdapterBinder) adapter).setupViewHolder(vh, view, parent);
        return vh;
      }

      default: {
        throw new IllegalArgumentException("Unknown view type " + viewType);
      }
    }

  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int offset) {
    // Unlike the instanceof test below, this cast is unchecked; an adapter without the binder
    // fails here with a ClassCastException.
    QualityRectifyDetailImageAdapterBinder binder = (QualityRectifyDetailImageAdapterBinder) adapter;

    if (vh instanceof QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder) {
      binder.bindViewHolder((QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder) vh, offset);
      return;
    } else {
      throw new IllegalArgumentException ("Binder method not found for unknown viewholder class "
        + vh.toString());
    }
  }

}
