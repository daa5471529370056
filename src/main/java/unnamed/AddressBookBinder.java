package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The AddressBookAdapter binding class
 * <p>
 * 
 */
public interface AddressBookBinder {
    /**
     * The bindXXXViewHolder() method is called when the ViewHolder must be bind to a model position .
     * You must implement theses methods according to the viewholder and your model object you want to display
     * at the given position.
     *
     * @param holder   The viewholder to bind
     * @param position The position of the viewholder
     */
    void bindViewHolder(ContactsViewHolders.ContactViewHolder holder, int position);


    /**
     * Your can implement this method to do a "one time" initialisation after the view holder has been created
     * (for example get view references etc)
     *
     * @param holder      The created viewholder
     * @param itemView    The created view for the viewholder
     * @param parent      The parent ViewGroup of the itemView
     */

    void onViewHolderCreated(ContactsViewHolders.ContactViewHolder holder, View itemView,
                             ViewGroup parent);

}
