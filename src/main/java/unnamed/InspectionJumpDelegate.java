/*
 * Renders InspectionStandardJumpData items in an inspection detail list as a single line of text.
 * isForViewType claims a position when its item is of that type. For such positions,
 * onCreateViewHolder inflates the row with the activity's inflater and onBindViewHolder copies the
 * item's jumpContent into the holder's text view.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionStandardJumpData;

import java.util.List;

public class InspectionJumpDelegate extends AdapterDelegate<List<InspectionListItem>> {

    LayoutInflater inflater;


    static class JumpViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;

        public JumpViewHolder(View view) {
            super(view);
            contentText = (TextView) view.findViewById(R.id.tv_detail_jump_content);
        }
    }

    public InspectionJumpDelegate(Activity activity) {

        // The inflater is taken once from the activity and reused for every row.
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new JumpViewHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_head_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<InspectionListItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // This cast relies on isForViewType having matched this position. Payloads are ignored, so
        // every bind resets the whole text.
        InspectionStandardJumpData jumpData = (InspectionStandardJumpData) items.get(position);
        JumpViewHolder jumpViewHolder = (JumpViewHolder) holder;

        jumpViewHolder.contentText.setText(jumpData.jumpContent);
    }

    @Override
    protected boolean isForViewType(List<InspectionListItem> items, int position) {
        return items.get(position) instanceof InspectionStandardJumpData;
    }
}
