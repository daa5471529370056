package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoom;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per meeting room. Each page is a ScheduledMRoomListFragment filtered by the shared
 * keyword and date range.
 */
public class MeetingRoomPagerAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    List<MeetingRoom> meetingRooms;
    String keyword;
    public String startDate;
    public String endDate;
    /**
     * Tags of the pages instantiated so far, in the order they were first created. Used to find
     * fragments, attached or detached, when refreshing.
     */
    private List<String> fragmentTags = new ArrayList<>();

    public MeetingRoomPagerAdapter(FragmentManager fm, List<MeetingRoom> meetingRooms, String startDate, String endDate) {
        super(fm);
        this.fragmentManager = fm;
        this.meetingRooms = meetingRooms;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // The detached fragment stays in the FragmentManager and is reattached later, so its tag
        // is kept for refreshAll.
    }

    @Override
    public int getCount() {
        // A null room list shows an empty pager instead of throwing.
        return meetingRooms == null ? 0 : meetingRooms.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Runs only when no fragment exists yet for this position, so it captures the filter
        // values current at that moment. Later changes reach the page only through refreshAll.
        return ScheduledMRoomListFragment.newInstance(meetingRooms.get(position).getId(), keyword, startDate, endDate);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return meetingRooms.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = buildFragmentTag(container.getId(), getItemId(position));
        if (!fragmentTags.contains(tag)) {
            fragmentTags.add(tag);
        }
        return super.instantiateItem(container, position);
    }

    // Same tag format that FragmentPagerAdapter uses for its fragments
    private static String buildFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * setKeyword and setDates only store values. Call this afterwards to push them to fragments
     * already created.
     */
    public void refreshAll() {
        if (meetingRooms != null && meetingRooms.size() > 0) {
            for (int i = 0; i < meetingRooms.size(); i++) {
                refreshFragment(i);
            }
        }
    }

    public void refreshFragment(int index) {
        // Indexes with no recorded tag are skipped, and so are tags whose fragment is no longer
        // found.
        if (index < fragmentTags.size()) {
            ScheduledMRoomListFragment fragment = (ScheduledMRoomListFragment) fragmentManager.findFragmentByTag(fragmentTags.get(index));
            if (fragment != null && fragment.getView() != null) {
                fragment.reloadWithFilter(keyword, startDate, endDate);
            } else if (fragment != null) {
                // A detached page has no views to reload; it loads from these fields when the
                // pager attaches it again. Blank times keep its previous filter, as in
                // reloadWithFilter.
                fragment.buildingId = keyword;
                if (startDate != null && !startDate.isEmpty()) {
                    fragment.startTime = startDate;
                    fragment.startDate = fragment.toDateOnly(startDate);
                }
                if (endDate != null && !endDate.isEmpty()) {
                    fragment.endTime = endDate;
                }
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDates(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
