/*
 * Links an annotated RecyclerView adapter to the address book binding code. It first checks that
 * the adapter implements AddressBookBinder and reports a single view type. For view type 0 it
 * inflates the address book item layout into a contact ViewHolder and lets the adapter finish
 * setting it up. Binding is handed to the adapter's bindViewHolder. The adapter must be an
 * AddressBookAdapter, for its inflater, and an AddressBookBinder, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.addressbook.AddressBookAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * 用于生成所有Address Book Adapters的邦定方法
 * <p>
 *
 */

public class AddressBookDelegator implements SupportRecyclerAdapterDelegator {
    /**
     * Run before the other methods so they can cast the adapter to AddressBookBinder; any adapter
     * without the interface fails here with a RuntimeException.
     */
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof AddressBookBinder)) {
            throw new RuntimeException("The adapter class " + "AddressBookAdapter" + " must implement the binder interface " + "AddressBookAdapterBinder" + " ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Adds one for each declared view type; with only the contact type the count is 1, which
        // matches the single case in onCreateViewHolder.
        int result = 0;

        result += 1;

        return result;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        AddressBookBinder bindingClass = (AddressBookBinder) adapter;

        // Only contact holders can be bound. Any other holder class skips the return and reaches
        // the IllegalArgumentException below.
        if (holder instanceof ContactsViewHolders.ContactViewHolder) {
            bindingClass.bindViewHolder((ContactsViewHolders.ContactViewHolder) holder, position);
            return;
        }

        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // This cast is needed for getInflater(). An adapter that is not an AddressBookAdapter
        // throws ClassCastException here, even if it passed the binder check.
        AddressBookAdapter bindingClass = (AddressBookAdapter) adapter;
        RecyclerView.ViewHolder result = null;

        View itemView;
        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the item view itself; the
                // parent is still used to resolve the layout params.
                itemView = bindingClass.getInflater().inflate(R.layout.address_book_item, parent, false);
                // After the holder is built, the adapter gets one onViewHolderCreated call in
                // which it can cache view references.
                result = new ContactsViewHolders.ContactViewHolder(itemView);
                ((AddressBookBinder) adapter).onViewHolderCreated(((ContactsViewHolders.ContactViewHolder) result), itemView, parent);
                break;
            // Every view type other than 0 is rejected, in line with a view type count of 1.
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return result;
    }

}
