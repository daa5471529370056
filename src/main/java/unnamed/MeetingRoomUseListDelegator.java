/*
 * Creates and binds rows for MeetingRoomUseListAdapter, which supplies the inflater and does the
 * setup and binding itself through MeetingRoomUseListAdapterBinder. Only view type 0 exists:
 * onCreateViewHolder inflates a row, wraps it in a holder and hands it to setupViewHolder, and
 * onBindViewHolder routes each holder to bindItem. checkBinderInterfaceImplemented rejects an
 * adapter that lacks the binder interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.MeetingRoomUseListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MeetingRoomUseListDelegator
    implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    // Matches the single case in onCreateViewHolder; any other view type reaching it throws.
    return 1;
  }

  @Override
  @SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

  // Throws ClassCastException unless the adapter is a MeetingRoomUseListAdapter; the cast is
  // needed only for getInflater.
  MeetingRoomUseListAdapter adapterAnnotated = (MeetingRoomUseListAdapter) adapter;

    switch (viewType) {
      case 0:
      {
         // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
         // still passed so the row's layout params are resolved against it.
         View view = adapterAnnotated.getInflater().inflate(R.layout.meeting_rom_item, parent, false);
        MeetingRoomHolders.MeetingRoomItemViewHolder viewHolder = new MeetingRoomHolders.MeetingRoomItemViewHolder(view);
        ((MeetingRoomUseListAdapterBinder)adapter).setupViewHolder(viewHolder, view, parent);
          // setupViewHolder has already run at this point, so one-time setup is done before the
          // first bind.
          return viewHolder;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
    // The cast comes before the holder test, so an adapter without the binder interface throws
    // ClassCastException even for a matching holder.
    final MeetingRoomUseListAdapterBinder binder = (MeetingRoomUseListAdapterBinder) adapter;
    if (vh instanceof MeetingRoomHolders.MeetingRoomItemViewHolder) {
      binder.bindItem((MeetingRoomHolders.MeetingRoomItemViewHolder)vh, position);
      return;
    }
    // Reached only when a holder of another class is passed in.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
  }

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Gives a readable message for the condition that would otherwise surface as a
    // ClassCastException in the create or bind methods.
    if (!(adapter instanceof  MeetingRoomUseListAdapterBinder)) {
    throw new RuntimeException("The adapter class MeetingRoomUseListAdapter must implement the binder interface MeetingRoomUseListAdapterBinder ");
    }
  }
}
