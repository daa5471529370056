/*
 * Shows InspectionStandardTitleData items of an inspection detail list as title rows.
 * isForViewType picks positions whose item is of that type. onCreateViewHolder inflates the title
 * layout with the inflater taken from the activity, and onBindViewHolder fills the holder's text
 * view.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionStandardTitleData;

import java.util.List;

public class InspectionTitleDelegate extends AdapterDelegate<List<InspectionListItem>> {

    LayoutInflater inflater;

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public TitleViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_detail_sub_item_title);
        }
    }

    public InspectionTitleDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_standard_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<InspectionListItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds for positions that isForViewType accepted; an item of any other class
        // throws ClassCastException.
        InspectionStandardTitleData titleData = (InspectionStandardTitleData) items.get(position);
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

        // A null or empty title becomes "", so the text is replaced on every bind, including on
        // recycled rows.
        titleViewHolder.titleText.setText(TextUtils.isEmpty(titleData.title) ? "" : titleData.title);
    }

    @Override
    protected boolean isForViewType(List<InspectionListItem> items, int position) {
        return items.get(position) instanceof InspectionStandardTitleData;
    }
}
