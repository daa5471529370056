/*
 * Creates and binds rows for MyAuditSubListAdapter, which supplies the inflater and does the setup
 * and binding through MyAuditSubListAdapterBinder. Only view type 0 exists: a row is inflated,
 * wrapped in MyAuditSubViewHolder and passed to setupViewHolder, and binds are routed to bindItem.
 * checkBinderInterfaceImplemented rejects an adapter that lacks the binder interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditSubListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyAuditSubListDelegator
    implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    // Matches the single case in onCreateViewHolder; other view types throw there.
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

  // Throws ClassCastException unless the adapter is a MyAuditSubListAdapter; the cast is only for
  // getInflater.
  MyAuditSubListAdapter adapterAnnotated = (MyAuditSubListAdapter) adapter;

    switch (viewType) {
      case 0:
      {
         // attachToRoot is false because RecyclerView adds the row to parent itself; parent still
         // supplies the layout params.
         View view = adapterAnnotated.getInflater().inflate(R.layout.my_audit_sub_item, parent, false);
        MyAuditSubHolders.MyAuditSubViewHolder viewHolder = new MyAuditSubHolders.MyAuditSubViewHolder(view);
        ((MyAuditSubListAdapterBinder)adapter).setupViewHolder(viewHolder, view, parent);
          // setupViewHolder has already run, so one-time setup precedes the first bind.
          return viewHolder;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    // Cast before the holder test, so a non-binder adapter throws ClassCastException even for a
    // matching holder.
    final MyAuditSubListAdapterBinder binder = (MyAuditSubListAdapterBinder) adapter;
    if (vh instanceof MyAuditSubHolders.MyAuditSubViewHolder) {
      binder.bindItem((MyAuditSubHolders.MyAuditSubViewHolder)vh, position);
      return;
    }
    // Reached only when a holder of another class is passed in.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Readable failure for the condition that would otherwise be a ClassCastException in create or
    // bind.
    if (!(adapter instanceof  MyAuditSubListAdapterBinder)) {
    throw new RuntimeException("The adapter class MyAuditSubListAdapter must implement the binder interface MyAuditSubListAdapterBinder ");
    }
  }
}
