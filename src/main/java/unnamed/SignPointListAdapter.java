/*
 * Shows sign points in a RecyclerView and turns button taps into OnItemActionListener calls with a
 * string action code. Each bind chooses icon, text color and which buttons are visible from the
 * item's valid flag. Every click handler captures the item and the position it was bound at, which
 * is why removeItem refreshes the rows after the removed one. setItems swaps in the caller's list
 * and redraws everything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter showing list of sign points.
 */
public class SignPointListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemActionListener listener;

    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<SignPointListData> items = new ArrayList<SignPointListData>();

    public SignPointListAdapter(Context context, OnItemActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns the adapter's own list, not a copy; changing it does not notify the RecyclerView.
     */
    public List<SignPointListData> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders and always returns
        // ItemHolder.
        bindItemHolder((ItemHolder) holder, position);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_signpoint_list_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * With 5 items, removing position 2 leaves 4. Rows 3 and 4 move to 2 and 3, so
     * notifyItemRangeChanged(2, 2) rebinds them and their click handlers capture the new
     * positions. Removing the last item, position 4, leaves size 4 equal to position, so there is
     * nothing after it to refresh.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        if (items.size() != position) { // Don't need to refresh last item
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * Add all items to the list.
     *
     * @param newItems
     */
    public void setItems(List<SignPointListData> newItems) {
        // Keeps the caller's list object itself, so later edits by the caller show up only after
        // another notify call.
        items = newItems;
        notifyDataSetChanged();
    }

    /**
     * Update view holder with information taken from data object.
     *
     * @param holder
     * @param position
     */
    public void bindItemHolder(final ItemHolder holder, final int position) {
        // Every listener below captures this item and position at bind time. They stay correct
        // only while the adapter rebinds rows after their positions shift.
        final SignPointListData item = items.get(position);

        // Set name
        holder.address.setText(item.getName());
        // A valid value of "0" shows the stop button and reset button. Any other value shows the
        // start button and the inactive reset view, with the alternate icon and text color.
        if (item.getValid().equals("0")) {
            holder.locationIcon.setImageResource(R.drawable.airpms_qd_add);
            holder.startButton.setVisibility(View.GONE);
            holder.stopButton.setVisibility(View.VISIBLE);
            holder.stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Action "4" comes only from the stop button, which is shown only for
                        // valid "0".
                        listener.onItemAction(item, position, "4");
                    }
                }
            });
            holder.address.setTextColor(Color.parseColor("#333333"));
            holder.resetButton.setVisibility(View.VISIBLE);
            holder.resetUnButton.setVisibility(View.GONE);
        } else {
            holder.locationIcon.setImageResource(R.drawable.airpms_qd_add_no);
            holder.startButton.setVisibility(View.VISIBLE);
            holder.stopButton.setVisibility(View.GONE);
            holder.startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Action "3" comes only from the start button, shown when valid is not
                        // "0".
                        listener.onItemAction(item, position, "3");
                    }
                }
            });
            holder.address.setTextColor(Color.parseColor("#DBDBDB"));
            holder.resetButton.setVisibility(View.GONE);
            holder.resetUnButton.setVisibility(View.VISIBLE);
        }

        //重置按钮
        holder.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(item, position, "2");
                }
            }
        });

        //删除按钮
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Delete reports action "5" whatever the valid flag.
                    listener.onItemAction(item, position, "5");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped item, its position at bind time and one of the action codes "2", "3",
     * "4" or "5".
     */
    public interface OnItemActionListener {
        void onItemAction(SignPointListData item, int position, String action);
    }

    /**
     * View holder for the list.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView locationIcon;
        public TextView address;
        public TextView resetButton, resetUnButton, startButton, stopButton, deleteButton;

        /**
         * All views are looked up once here, so binding can reuse them without further
         * findViewById calls.
         */
        public ItemHolder(View view) {
            super(view);

            locationIcon = (ImageView) view.findViewById(R.id.fragment_signpoint_list_item_locationicon);
            address = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_address);
            resetButton = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_reset);
            resetUnButton = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_reset_un);
            startButton = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_start);
            stopButton = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_stop);
            deleteButton = (TextView) view.findViewById(R.id.fragment_signpoint_list_item_delete);
        }
    }
}
