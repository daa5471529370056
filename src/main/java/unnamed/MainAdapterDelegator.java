/*
 * Routes the main list adapter's RecyclerView work across two item types. Type 0 inflates
 * main_recyclerview_item into a FirstItemViewHolder, and type 1 inflates main_recyclerview_item_2
 * into a SecondItemViewHolder, each followed by the adapter's matching create hook. Binding
 * chooses bindFirstItem or bindSecondItem by the holder's class, not by its view type. The adapter
 * is cast to MainAdapter for its inflater and to MainAdapterBinder for the callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.ui.main.MainAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.MainItemHolders.FirstItemViewHolder;
import unnamed.MainItemHolders.SecondItemViewHolder;

public class MainAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(
      SupportAnnotatedAdapter supportHoldersAdapter) {
    if (!(supportHoldersAdapter instanceof MainAdapterBinder)) {
      throw new RuntimeException(
          "The adapter class MainAdapter must implement the binder interface MainAdapterBinder ");
     }
  }

  @Override
  public int getViewTypeCount() {
    // Two types, 0 and 1, match the switch cases below. Adding a type means changing this count,
    // the switch, the bind chain and MainAdapterBinder together.
    return 2;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter supportHoldersAdapter, ViewHolder holder,
      int position) {
    MainAdapterBinder binder = (MainAdapterBinder) supportHoldersAdapter;
    // Dispatch is by holder class. For example, a holder made for type 1 at position 5 goes to
    // bindSecondItem(holder, 5).
    if (holder instanceof FirstItemViewHolder) {
      FirstItemViewHolder item1 = (FirstItemViewHolder) holder;
      binder.bindFirstItem(item1, position);
    } else if (holder instanceof SecondItemViewHolder) {
      SecondItemViewHolder item2 = (SecondItemViewHolder) holder;
      binder.bindSecondItem(item2, position);
    } else {
      // Any holder class that this delegator did not create throws here.
      throw new IllegalArgumentException(
          "Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @SuppressLint("ResourceType")
  @Override
  public ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportHoldersAdapter,
      ViewGroup parent, int viewType) {
    MainAdapter gen = (MainAdapter) supportHoldersAdapter;
    ViewHolder holder;
    View view;
    switch (viewType) {
      case 0:
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        view = gen.getInflater().inflate(com.belnevio.propertycommunity.R.layout.main_recyclerview_item, parent, false);
        FirstItemViewHolder item1 = new FirstItemViewHolder(view);
        holder = item1;
        ((MainAdapterBinder) supportHoldersAdapter).onFirstItemCreated(item1, view, parent);
        break;
      case 1:
        view = gen.getInflater().inflate(com.belnevio.propertycommunity.R.layout.main_recyclerview_item_2, parent, false);
        SecondItemViewHolder item2 = new SecondItemViewHolder(view);
        holder = item2;
        ((MainAdapterBinder) supportHoldersAdapter).onSecondItemCreated(item2, view, parent);
        break;
      // Any type outside 0 and 1 throws, so the adapter's getItemViewType must return only these.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
    return holder;
  }
}
