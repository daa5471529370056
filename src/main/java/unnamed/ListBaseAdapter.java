/*
 * Generic BaseAdapter base that holds a context and a list of items. Subclasses supply getView and
 * can use inflateView to create rows. A null list counts as zero items, positions double as item
 * ids, and clear empties the list and refreshes the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Holds the caller's list without copying it, so clear also empties the caller's list.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> items;
  
    public ListBaseAdapter(Context context, List<T> items){
        this.items = items;
        this.context = context;
    }

    public List<T> getItems() {
        return items;
    }

    protected View inflateView(int layoutId){
        // Inflates with no parent, so the root view's layout params from the XML are not applied.
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
    }

    @Override
    public int getCount() {
        // A null list reports zero items, so the list view shows nothing instead of failing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Needs a non-null list. It empties the list, then notifies so the rows disappear.
     */
    public void clear(){
    	items.clear();
    	notifyDataSetChanged();
    }
}
