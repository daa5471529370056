package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The meter-reading task list: a head with the task's title and subtitle, then the recently used
 * buildings (at most three), then one row per building and meter type. Tapping a building row
 * reports its item.
 */
public class MeterReadTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater inflater;
    private final OnTaskClickListener listener;
    private final DecimalFormat percentFormat = new DecimalFormat("###");
    private String headTitle, headSubtitle;
    private List<MeterReadTaskItemInfo> headItems = new ArrayList<>();
    private List<MeterReadTaskItemInfo> taskItems = new ArrayList<>();

    public interface OnTaskClickListener {
        void onTaskSelected(MeterReadTaskItemInfo item);
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        TextView title, subtitle, recent;

        HeadHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.meterread_task_head_title);
            subtitle = (TextView) view.findViewById(R.id.meterread_task_head_subtitle);
            recent = (TextView) view.findViewById(R.id.meterread_task_head_recent);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView building, meterType, percent;

        ItemHolder(View view) {
            super(view);
            building = (TextView) view.findViewById(R.id.meterread_task_item_building);
            meterType = (TextView) view.findViewById(R.id.meterread_task_item_metertype);
            percent = (TextView) view.findViewById(R.id.meterread_task_item_percent);
        }
    }

    public MeterReadTaskAdapter(Context context, OnTaskClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setHeadTitle(String taskName) {
        this.headTitle = taskName;
        notifyDataSetChanged();
    }

    public void setHeadSubtitle(String taskId) {
        this.headSubtitle = taskId;
        notifyDataSetChanged();
    }

    public void setHeadItems(List<MeterReadTaskItemInfo> recent) {
        this.headItems = recent;
        notifyDataSetChanged();
    }

    public void setTaskItems(List<MeterReadTaskItemInfo> items) {
        this.taskItems = items;
        notifyDataSetChanged();
    }

    private int recentCount() {
        return Math.min(3, headItems.size());
    }

    /**
     * Position 0 is the head; the recent buildings follow, then the task's items.
     */
    private MeterReadTaskItemInfo getItem(int position) {
        int index = position - 1;
        return index < recentCount() ? headItems.get(index) : taskItems.get(index - recentCount());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return 1 + recentCount() + taskItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.meterread_task_head, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.meterread_task_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            head.title.setText(headTitle);
            head.subtitle.setText(headSubtitle);
            head.recent.setVisibility(headItems.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        final MeterReadTaskItemInfo item = getItem(position);
        ItemHolder row = (ItemHolder) holder;
        row.building.setText(item.buildingName);
        row.meterType.setText(item.meterTypeName);
        row.percent.setText(percentFormat.format(Float.parseFloat(item.finishPercent)) + "%");
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskSelected(item);
            }
        });
    }
}
