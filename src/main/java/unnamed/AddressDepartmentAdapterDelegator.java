/*
 * Routes view holder work for an AddressDepartmentAdapter. onCreateViewHolder inflates the
 * address_book_item layout for view type 0, wraps it in an AddressDepartmentViewHolder and hands
 * it to the adapter's initViewHolder. onBindViewHolder passes each holder and position to the
 * adapter's bindViewHolder. Both calls go through the AddressDepartmentAdapterBinder interface,
 * and checkBinderInterfaceImplemented reports a missing implementation with a descriptive
 * RuntimeException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds the view holders of the AddressDepartmentAdapter through its
 * binder interface.
 */
public class AddressDepartmentAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * There is only one view type, so 0 is the only type that onCreateViewHolder accepts.
     */
    @Override public int getViewTypeCount() {
        return 1;
    }

    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterTarget) {
        if (!(adapterTarget instanceof AddressDepartmentAdapterBinder)) {
          throw new RuntimeException("The adapter class AddressDepartmentAdapter must implement the binder interface AddressDepartmentAdapterBinder ");
        }
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapterTarget,
        RecyclerView.ViewHolder holder, int position) {

        // The adapter is cast before the holder is checked, so an adapter that does not implement
        // the binder interface throws ClassCastException here even when the holder is valid.
        AddressDepartmentAdapterBinder adapter = (AddressDepartmentAdapterBinder) adapterTarget;
        if (!(holder instanceof AddressDepartmentViewHolders.AddressDepartmentViewHolder)) {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + holder.toString());
        }
        adapter.bindViewHolder((AddressDepartmentViewHolders.AddressDepartmentViewHolder) holder, position);
    }

    @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapterTarget,
        ViewGroup parent, int viewType) {

        // This cast needs the concrete adapter for getInflater; a second cast to the binder
        // interface follows once the holder exists.
        AddressDepartmentAdapter adapter = (AddressDepartmentAdapter) adapterTarget;
        AddressDepartmentViewHolders.AddressDepartmentViewHolder viewHolder;
        View view;
        switch(viewType) {
            case 0: {
                // attachToRoot is false because the RecyclerView attaches the item view itself;
                // parent is still passed so the item's layout params resolve against it.
                view = adapter.getInflater().inflate(R.layout.address_book_item, parent, false);
                viewHolder = new AddressDepartmentViewHolders.AddressDepartmentViewHolder(view);
                break;
            }
            // Any other viewType, for example 1, ends here with an IllegalArgumentException.
            default: throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        AddressDepartmentAdapterBinder binder = (AddressDepartmentAdapterBinder) adapterTarget;
        // Let the adapter finish setting up the newly created holder
        binder.initViewHolder(viewHolder, view, parent);
        return viewHolder;
        
    }

}
