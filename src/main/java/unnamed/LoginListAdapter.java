/*
 * Adapts a SparseArray of strings to RecyclerView rows that show one title each, and reports row
 * clicks to a listener set with setListener. The RecyclerView callbacks onCreateViewHolder and
 * onBindViewHolder hand straight over to createHolder and bindHolder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Each item value is expected in the form "title&rest". A row shows the part before '&' only when
 * the split gives exactly two parts; otherwise the title is left empty.
 */
public class LoginListAdapter extends RecyclerView.Adapter<LoginListAdapter.RowHolder> {

    /**
     * Read by index with valueAt, so rows follow the array's key order rather than the key values
     * themselves.
     */
    private final SparseArray<String> items;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(String value);
    }

    public static class RowHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public RowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textView);
        }

    }

    public LoginListAdapter(SparseArray<String> items) {
        this.items = items;
    }

    public RowHolder createHolder(ViewGroup viewGroup, int i ) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View itemView= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_login_list_row, viewGroup, false);
        return new RowHolder(itemView);
    }

    public void bindHolder(RowHolder rowHolder, final int position) {
        String value = items.valueAt(position);
        // String.split drops trailing empty parts, so "Home&" yields one part and an empty title,
        // while "Home&42" yields two parts and shows Home.
        String[] strs = value.split("&");
        if (strs.length == 2) {
            rowHolder.title.setText(strs[0]);
        } else {
            rowHolder.title.setText("");
        }

        rowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, and the whole item string, not just the
                // title, is handed to the listener.
                listener.onItemClick(items.valueAt(position));
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(RowHolder holder, int position) {
        bindHolder(holder, position);

    }

    @Override public RowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
