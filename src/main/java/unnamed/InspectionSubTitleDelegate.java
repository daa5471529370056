/*
 * Shows InspectionStandardSubTitleData items of an inspection detail list as sub-title rows.
 * isForViewType selects positions holding that type. onCreateViewHolder inflates the sub-title
 * layout with the activity's inflater, and onBindViewHolder writes the item's title into the row's
 * text view.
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
import com.belnevio.propertycommunity.data.model.response.InspectionStandardSubTitleData;

import java.util.List;

public class InspectionSubTitleDelegate extends AdapterDelegate<List<InspectionListItem>> {

    LayoutInflater inflater;

    static class SubTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public SubTitleViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_detail_sub_standard_sub_sub_title);
        }
    }

    public InspectionSubTitleDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false, so RecyclerView attaches the row and the parent only supplies
        // layout params.
        return new SubTitleViewHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_standard_sub_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<InspectionListItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        InspectionStandardSubTitleData subTitleData = (InspectionStandardSubTitleData) items.get(position);
        SubTitleViewHolder subTitleViewHolder = (SubTitleViewHolder) holder;

        // TextUtils.isEmpty is true for null or "", so a null title shows as empty text and a
        // recycled row never keeps an old title.
        subTitleViewHolder.titleText.setText(TextUtils.isEmpty(subTitleData.title) ? "" : subTitleData.title);
    }

    @Override
    protected boolean isForViewType(List<InspectionListItem> items, int position) {
        return items.get(position) instanceof InspectionStandardSubTitleData;
    }
}
