/*
 * Routes the company list adapter's RecyclerView work. It has one view type, 0, which inflates
 * fragment_company_item into a CompanyViewHolder, and it forwards binding to the adapter's
 * bindViewHolder. The adapter is cast to CompanyAdapter for its inflater and to
 * CompanyAdapterBinder for the callbacks, so any other adapter class fails with
 * ClassCastException. checkBinderInterfaceImplemented, when it is called first, reports a missing
 * binder interface with a clearer RuntimeException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.ui.main.CompanyAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.CompanyItemHolders.CompanyViewHolder;

public class CompanyAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(
      SupportAnnotatedAdapter supportHoldersAdapter) {
    if (!(supportHoldersAdapter instanceof CompanyAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class CompanyAdapter must implement the binder interface CompanyAdapterBinder ");
     }
  }

  @Override
  public int getViewTypeCount() {
    // Only view type 0 exists, so the count is one. This count must match the switch in
    // onCreateViewHolder.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter supportHoldersAdapter, ViewHolder holder,
      int position) {
    CompanyAdapterBinder binder = (CompanyAdapterBinder) supportHoldersAdapter;
    // Any holder other than CompanyViewHolder cannot be bound and throws IllegalArgumentException.
    if (holder instanceof CompanyViewHolder) {
      CompanyViewHolder item1 = (CompanyViewHolder) holder;
      binder.bindViewHolder(item1, position);
    } else {
      throw new IllegalArgumentException(
          "Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @SuppressLint("ResourceType")
  @Override
  public ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportHoldersAdapter,
      ViewGroup parent, int viewType) {
    CompanyAdapter gen = (CompanyAdapter) supportHoldersAdapter;
    ViewHolder holder;
    View view;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        view = gen.getInflater().inflate(com.belnevio.propertycommunity.R.layout.fragment_company_item, parent, false);
        CompanyViewHolder item1 = new CompanyViewHolder(view);
        // onViewHolderCreated runs once for each new holder, before that holder is bound, so
        // one-time setup such as listeners belongs there.
        holder = item1;
        ((CompanyAdapterBinder) supportHoldersAdapter).onViewHolderCreated(item1, view, parent);
        break;
      // Any type other than 0 throws, so the adapter's getItemViewType must return only 0.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
    return holder;
  }
}
