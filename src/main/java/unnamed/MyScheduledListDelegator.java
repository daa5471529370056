/*
 * Creates and binds rows for MyScheduledListAdapter, which supplies the inflater and does the
 * setup and binding through MyScheduledListAdapterBinder. Only view type 0 exists: a row is
 * inflated, wrapped in MyScheduledListViewHolder and passed to setupViewHolder, and binds are
 * routed to bindItem. checkBinderInterfaceImplemented rejects an adapter that lacks the binder
 * interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.MyScheduledListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyScheduledListDelegator
    implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    // Matches the single case in onCreateViewHolder; other view types throw there.
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

  // Throws ClassCastException unless the adapter is a MyScheduledListAdapter; the cast only serves
  // getInflater.
  MyScheduledListAdapter adapterAnnotated = (MyScheduledListAdapter) adapter;

    switch (viewType) {
      case 0:
      {
         // attachToRoot is false because RecyclerView attaches the row itself; parent still
         // resolves the row's layout params.
         View view = adapterAnnotated.getInflater().inflate(R.layout.my_scheduled_item, parent, false);
        MyScheduledHolders.MyScheduledListViewHolder viewHolder = new MyScheduledHolders.MyScheduledListViewHolder(view);
        ((MyScheduledListAdapterBinder)adapter).setupViewHolder(viewHolder, view, parent);
          // setupViewHolder has already run, so one-time setup happens before the first bind.
          return viewHolder;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    // Cast before the holder test, so a non-binder adapter throws ClassCastException even for a
    // matching holder.
    final MyScheduledListAdapterBinder binder = (MyScheduledListAdapterBinder) adapter;
    if (vh instanceof MyScheduledHolders.MyScheduledListViewHolder) {
      binder.bindItem((MyScheduledHolders.MyScheduledListViewHolder)vh, position);
      return;
    }
    // Reached only when a holder of another class is passed in.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Readable failure for what would otherwise be a ClassCastException in create or bind.
    if (!(adapter instanceof  MyScheduledListAdapterBinder)) {
    throw new RuntimeException("The adapter class MyScheduledListAdapter must implement the binder interface MyScheduledListAdapterBinder ");
    }
  }
}
