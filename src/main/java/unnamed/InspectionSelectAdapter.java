/*
 * Shows a selectable list where each row is a map holding a name and an isSelected flag; tapping a
 * row toggles its view's selected state, writes the new flag back into the map and tells the
 * optional listener. The items stay null until setItems is called, and the item count treats null
 * as an empty list.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

import java.util.List;
import java.util.Map;

public class InspectionSelectAdapter extends RecyclerView.Adapter<InspectionSelectAdapter.SelectViewHolder> {

    private List<Map<String, String>> items;
    private LayoutInflater inflater;
    private OnItemCheckedListener listener;


    public InspectionSelectAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_inspection_recyclerview_select_item, parent, false);
        return new SelectViewHolder(view);
    }

    public List<Map<String, String>> getItems() {
        return items;
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).get("name"));
        // isSelected uses "0" for selected; any other value, or no value, shows the row
        // unselected.
        holder.itemView.setSelected("0".equals(items.get(position).get("isSelected")));
    }

    public void setItems(List<Map<String, String>> items) {
        // The previous list is emptied in place before the reference is replaced, so other code
        // still holding that list sees it empty.
        if (this.items != null && !this.items.isEmpty())
            this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView titleView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_recycler_item_title);
            // The holder is its own click listener, set once at creation, so binding does not
            // register it again.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.setSelected(!v.isSelected());
            int position = getAdapterPosition();
            // Writes "0" when the row is now selected and "1" otherwise, keeping the map in step
            // with the view so a later bind shows the same state.
            items.get(position).put("isSelected", v.isSelected() ? "0" : "1");
            if (listener != null)
                listener.onItemChecked(position, v.isSelected());
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
