package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky headers: leaves room above the first item of each header group and draws that group's
 * header there; the top group's header stays pinned until the next group's header pushes it up.
 * Header views are kept per header id until invalidateHeaders.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final AdapterCallbacks<RecyclerView.ViewHolder> adapter;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public SectionDecoration(AdapterCallbacks<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the kept headers, so they are made and bound again from the adapter's current data.
     */
    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        View header = startsGroup(position) ? getHeader(parent, position) : null;
        outRect.set(0, header == null ? 0 : header.getHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View pinned = null;
        int pinnedTop = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsGroup(position))) continue;
            View header = getHeader(parent, position);
            if (header == null) continue;
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                pinned = header;
                pinnedTop = Math.max(0, top);
                continue;
            }
            if (pinned != null) {
                pinnedTop = Math.min(pinnedTop, top - pinned.getHeight());
            }
            drawHeader(canvas, header, top);
        }
        if (pinned != null) drawHeader(canvas, pinned, pinnedTop);
    }

    private void drawHeader(Canvas canvas, View header, int top) {
        canvas.save();
        canvas.translate(0, top);
        header.draw(canvas);
        canvas.restore();
    }

    private boolean startsGroup(int position) {
        return position == 0 || (position > 0 && adapter.getHeaderId(position) != adapter.getHeaderId(position - 1));
    }

    private View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            if (holder == null) return null;
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }
}
