/*
 * Creates and binds rows for MyScheduledSubListAdapter, which supplies the inflater and does the
 * setup and binding through MyScheduledSubListAdapterBinder. Only view type 0 exists: a row is
 * inflated, wrapped in MyScheduledSubViewHolder and passed to setupViewHolder, and binds are
 * routed to bindItem. checkBinderInterfaceImplemented rejects an adapter that lacks the binder
 * interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.MyScheduledSubListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyScheduledSubListDelegator
    implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    // Matches the single case in onCreateViewHolder; other view types throw there.
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

  // Throws ClassCastException unless the adapter is a MyScheduledSubListAdapter; the cast is
  // needed only for getInflater.
  MyScheduledSubListAdapter adapterAnnotated = (MyScheduledSubListAdapter) adapter;

    switch (viewType) {
      case 0:
      {
         // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
         // still passed so layout params resolve.
         View view = adapterAnnotated.getInflater().inflate(R.layout.my_scheduled_sub_item, parent, false);
        MyScheduledSubHolders.MyScheduledSubViewHolder viewHolder = new MyScheduledSubHolders.MyScheduledSubViewHolder(view);
        ((MyScheduledSubListAdapterBinder)adapter).setupViewHolder(viewHolder, view, parent);
          // setupViewHolder has already run, so one-time setup precedes the first bind.
          return viewHolder;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    // The cast comes before the holder test, so a non-binder adapter throws ClassCastException
    // even for a matching holder.
    final MyScheduledSubListAdapterBinder binder = (MyScheduledSubListAdapterBinder) adapter;
    if (vh instanceof MyScheduledSubHolders.MyScheduledSubViewHolder) {
      binder.bindItem((MyScheduledSubHolders.MyScheduledSubViewHolder)vh, position);
      return;
    }
    // Reached only when a holder of another class is passed in.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Readable failure for the condition that would otherwise be a ClassCastException in create or
    // bind.
    if (!(adapter instanceof  MyScheduledSubListAdapterBinder)) {
    throw new RuntimeException("The adapter class MyScheduledSubListAdapter must implement the binder interface MyScheduledSubListAdapterBinder ");
    }
  }
}
