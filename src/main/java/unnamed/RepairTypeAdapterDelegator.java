/*
 * Links RecyclerView callbacks for the repair type list to the adapter's bindItem method.
 * onCreateViewHolder inflates the repair type row and wraps it in a RepairTypeViewHolder.
 * onBindViewHolder forwards each position to the adapter. The adapter must be a RepairTypeAdapter
 * implementing RepairTypeAdapterBinder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.repair.RepairTypeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class RepairTypeAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // The interface check runs up front, so a missing binder fails with a clear message.
    if (!(adapter instanceof RepairTypeAdapterBinder)) {
      throw new RuntimeException("The adapter class RepairTypeAdapter must implement the binder interface RepairTypeAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Only view type 0 exists.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

    RepairTypeAdapterBinder binder = (RepairTypeAdapterBinder) adapter;

    // A holder of any other class did not come from this delegator and is rejected.
    if (holder instanceof RepairTypeViewHolders.RepairTypeViewHolder) {
      binder.bindItem((RepairTypeViewHolders.RepairTypeViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @Override
  @android.annotation.SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {



    // The cast is used to reach getInflater(); any other adapter class throws ClassCastException.
    RepairTypeAdapter repairTypeAdapter = (RepairTypeAdapter) adapter;

    switch (viewType) {

      case 0:{
        // attachToRoot is false; RecyclerView adds the row to the list itself.
        View v0 = repairTypeAdapter.getInflater().inflate(R.layout.repair_type_list_item, parent, false);
        RepairTypeViewHolders.RepairTypeViewHolder viewHolder = new RepairTypeViewHolders.RepairTypeViewHolder(v0);
        // The holder is returned without an initItemView step, so all per-row setup happens in
        // bindItem.
        return viewHolder;
      }


      // Any view type other than 0 is rejected.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
