/*
 * Creates and binds rows for MyAuditListAdapter, which supplies the inflater and does the setup
 * and binding through MyAuditListAdapterBinder. Only view type 0 exists: a row is inflated,
 * wrapped in MyAuditListViewHolder and passed to setupViewHolder, and later binds are routed to
 * bindItem. checkBinderInterfaceImplemented rejects an adapter that lacks the binder interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyAuditListDelegator
    implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    // Matches the single case in onCreateViewHolder; any other view type throws there.
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

  // Throws ClassCastException unless the adapter is a MyAuditListAdapter; the cast only serves
  // getInflater.
  MyAuditListAdapter adapterAnnotated = (MyAuditListAdapter) adapter;

    switch (viewType) {
      case 0:
      {
         // Inflates the same row layout as MyScheduledListDelegator, whose ids
         // MyAuditListViewHolder looks up; attachToRoot is false because RecyclerView attaches the
         // row itself.
         View view = adapterAnnotated.getInflater().inflate(R.layout.my_scheduled_item, parent, false);
        MyAuditHolders.MyAuditListViewHolder viewHolder = new MyAuditHolders.MyAuditListViewHolder(view);
        ((MyAuditListAdapterBinder)adapter).setupViewHolder(viewHolder, view, parent);
          // setupViewHolder has run by now, so one-time setup precedes the first bind.
          return viewHolder;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    // Cast before the holder test, so a non-binder adapter throws ClassCastException even for a
    // matching holder.
    final MyAuditListAdapterBinder binder = (MyAuditListAdapterBinder) adapter;
    if (vh instanceof MyAuditHolders.MyAuditListViewHolder) {
      binder.bindItem((MyAuditHolders.MyAuditListViewHolder)vh, position);
      return;
    }
    // Reached only when a holder of another class is passed in.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Readable failure for what would otherwise be a ClassCastException in the create or bind
    // methods.
    if (!(adapter instanceof  MyAuditListAdapterBinder)) {
    throw new RuntimeException("The adapter class MyAuditListAdapter must implement the binder interface MyAuditListAdapterBinder ");
    }
  }
}
