package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sticky headers of the grouped lists (address book letters, report and task days): one
 * header above each group, rebuilt once the list's data changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionDecorationTest {

    private final List<String> groups = new ArrayList<>(Arrays.asList("A", "A", "B", "B", "B", "C"));
    private final List<String> headerTexts = new ArrayList<>();
    private RecyclerView list;

    /** A sticky-header adapter as the list screens write them: rows 100 px, headers 40 px. */
    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements AdapterCallbacks<RecyclerView.ViewHolder> {
        @Override
        public long getHeaderId(int position) {
            return groups.get(position).charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            TextView header = new TextView(parent.getContext());
            header.setHeight(40);
            return new RecyclerView.ViewHolder(header) {
            };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(groups.get(position));
            headerTexts.add(groups.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    @Before
    public void setUp() {
        GroupAdapter adapter = new GroupAdapter();
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        final SectionDecoration decoration = new SectionDecoration(adapter);
        list.addItemDecoration(decoration);
        // As the list fragments do: a full data change clears the kept headers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        layOut();
    }

    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private int top(int position) {
        return list.getLayoutManager().findViewByPosition(position).getTop();
    }

    @Test
    public void itemsWithTheSameHeaderIdShareOneHeader() {
        assertEquals(Arrays.asList("A", "B", "C"), headerTexts);
        assertEquals(40, top(0));
        assertEquals(140, top(1));
        assertEquals(240 + 40, top(2));
        assertEquals(380, top(3));
        assertEquals(480, top(4));
        assertEquals(580 + 40, top(5));
    }

    @Test
    public void headersAreKeptUntilTheDataChanges() {
        list.requestLayout();
        layOut();
        assertEquals(3, headerTexts.size());

        groups.set(1, "B");
        list.getAdapter().notifyDataSetChanged();
        layOut();
        assertEquals(Arrays.asList("A", "B", "C", "A", "B", "C"), headerTexts);
        assertEquals(40, top(0));
        assertEquals(140 + 40, top(1));
        assertEquals(280, top(2));
    }
}
