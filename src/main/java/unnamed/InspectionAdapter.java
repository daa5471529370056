/*
 * Shows a list of InspectionTypes.InspectionType entries in a RecyclerView, each row an icon
 * loaded with Glide plus a name, and reports taps to an InspectionFragment.OnItemClickListener.
 * The raw onCreateViewHolder and onBindViewHolder overrides only forward to createItemViewHolder
 * and bindViewHolder, which work on the typed InspectionItemViewHolder. The column count given at
 * construction picks one row layout for every row.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.InspectionFragment;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link InspectionTypes.InspectionType} and makes a call to the
 * specified {@link InspectionFragment.OnItemClickListener}.
 */
public class InspectionAdapter extends RecyclerView.Adapter {

    /**
     * Values of 1 or less pick the single-column row layout and anything larger picks the
     * landscape layout; the constructor always replaces this default.
     */
    private int columnCount = 1; // 横竖屏

    private final List<InspectionTypes.InspectionType> items;
    private final InspectionFragment.OnItemClickListener listener;

    public InspectionAdapter(int columnCount,List<InspectionTypes.InspectionType> items, InspectionFragment.OnItemClickListener listener) {
        // 横竖屏

        this.items = items;
        this.listener = listener;
        this.columnCount = columnCount;
    }

    /**
     * viewType is ignored, so every row of one adapter uses the same layout; attachToRoot is false
     * because the RecyclerView adds the row itself.
     */
    public InspectionItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        if (columnCount <= 1){

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_inspection, parent, false);
        } else {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_inspection_land, parent, false);
        }
        return new InspectionItemViewHolder(view);
    }

    public void bindViewHolder(final InspectionItemViewHolder holder, int position) {
        // The click handler reads holder.item only when tapped, so it reports the item most
        // recently bound to this holder.
        holder.item = items.get(position);

        Glide.with(holder.iconView.getContext())
                .load(items.get(position).iconRes)
                .into(holder.iconView);
        holder.contentView.setText(items.get(position).name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (null != listener) {
                    // Notify the listener that an item has been selected.
                    listener.onItemClick(holder.item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public class InspectionItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view the superclass keeps as itemView; this field hides the inherited one.
         */
        public final View itemView;
        public final ImageView iconView;
        public final TextView contentView;


        public InspectionTypes.InspectionType item;

        public InspectionItemViewHolder(View view) {
            super(view);
            itemView = view;
            iconView = (ImageView) view.findViewById(R.id.lv_icon);
            contentView = (TextView) view.findViewById(R.id.content);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + contentView.getText() + "'";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns InspectionItemViewHolder
        // instances.
        bindViewHolder((InspectionItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }
}
