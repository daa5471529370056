/*
 * Connects the annotated adapter library to AddressHistoryAdapter for a single view type.
 * onCreateViewHolder inflates the address_history_item layout into an ItemViewHolder and lets the
 * adapter set it up, and onBindViewHolder forwards binding to the adapter's bindItem. Both cast
 * the adapter to AddressHistoryAdapterBinder, which checkBinderInterfaceImplemented verifies by
 * throwing a RuntimeException when it is missing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.addressbook.AddressHistoryAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Delegates the binder functions to the AddressHistoryAdapterBinder Class
 */
public class AddressHistoryAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof AddressHistoryAdapterBinder)){
          throw new RuntimeException("The adapter class AddressHistoryAdapter must implement the binder interface AddressHistoryAdapterBinder "
          );
        }

    }

    @Override
    public int getViewTypeCount() {
        // Only view type 0 exists, matching the single case in onCreateViewHolder.
        return 1;
    }


    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

        // Binder interface
        AddressHistoryAdapterBinder binder = (AddressHistoryAdapterBinder) adapter;

        // View Binding
        if (holder instanceof AddressHistoryViewHolders.ItemViewHolder) {
            // The adapter cast above is safe only because checkBinderInterfaceImplemented rejected
            // adapters without the binder interface.
            binder.bindItem((AddressHistoryViewHolders.ItemViewHolder) holder, position);
        } else {
            // A holder of any other class fails here instead of being left unbound.
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }


    }



    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        // Cast to the concrete adapter to reach getInflater; any other adapter class throws
        // ClassCastException here.
        AddressHistoryAdapter addressHistoryAdapter = (AddressHistoryAdapter) adapter;


            switch (viewType){
            case 0:
                // attachToRoot is false because RecyclerView attaches the item itself; parent is
                // still passed so its layout params are applied.
                View article = addressHistoryAdapter.getInflater().inflate(R.layout.address_history_item,parent, false);
                AddressHistoryViewHolders.ItemViewHolder articleHolder = new AddressHistoryViewHolders.ItemViewHolder(article);
                  ((AddressHistoryAdapterBinder) adapter).initViewHolder(articleHolder, article, parent);
                  return articleHolder;

        }

        // Any view type other than 0, for example 1, ends here.
        throw new IllegalArgumentException("Unknown view type "+viewType);
    }

}
