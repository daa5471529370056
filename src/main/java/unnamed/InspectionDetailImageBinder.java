package unnamed;

import android.view.View;
import android.view.ViewGroup;

/*
Binder methods the image adapter implements for binding and creating its view holders.
*/
public interface InspectionDetailImageBinder {


    /**
     * Called on every bind of an image holder.
     */
    void bindImage(InspectionDetailImageHolders.ImageViewHolder holder, int position);
    /**
     * Called once per holder, right after creation and before its first bind.
     */
    void onImageItemCreated(InspectionDetailImageHolders.ImageViewHolder holder, View itemView, ViewGroup parent);

}
