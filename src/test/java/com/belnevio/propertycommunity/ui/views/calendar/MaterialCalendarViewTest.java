package com.belnevio.propertycommunity.ui.views.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CalendarDay;
import unnamed.OnDateChangedListener;
import unnamed.OnMonthChangedListener;
import unnamed.SwipeableViewPager;

/**
 * The calendar pop-up's month paging and day selection, as CalendarPopView and
 * QualityCheckTaskFragment use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarViewTest {

    private MaterialCalendarView calendar;
    private final List<MonthView> shownMonths = new ArrayList<>();
    private final List<CalendarDay> changedMonths = new ArrayList<>();
    private final List<CalendarDay> changedDates = new ArrayList<>();
    private final List<String> selections = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendar = new MaterialCalendarView(activity, null);
        calendar.setCurrentViewListener(new SwipeableViewPager.CurrentViewListener<MonthView>() {
            @Override
            public void onCurrentViewChanged(MonthView view) {
                shownMonths.add(view);
            }
        });
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                changedMonths.add(date);
            }
        });
        calendar.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                changedDates.add(date);
            }
        });
        calendar.setUpDateUiListener(new MaterialCalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDay date, boolean selected, boolean isLongPush) {
                selections.add(date.getDate().getDate() + " " + selected);
            }

            @Override
            public void onDateSelected(CalendarDay date) {
                selections.add(String.valueOf(date.getDate().getDate()));
            }
        });
        activity.setContentView(calendar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CalendarDay firstDayOfMonth(int monthsFromNow) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, monthsFromNow);
        return new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
    }

    @Test
    public void opensAtThisMonthAndPagingShowsTheNextMonthAndTellsItsFirstDay() {
        assertEquals(1, shownMonths.size());
        List<DayView> days = shownMonths.get(0).getDayViews();
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.size());
        assertEquals(firstDayOfMonth(0), days.get(0).getDate());
        assertTrue(changedMonths.isEmpty());

        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, shownMonths.size());
        assertEquals(firstDayOfMonth(1), shownMonths.get(1).getDayViews().get(0).getDate());
        assertEquals(1, changedMonths.size());
        assertEquals(firstDayOfMonth(1), changedMonths.get(0));
    }

    @Test
    public void aTappedDayIsSelectedOverItsMarkUnlessSelectionIsOffButIsAlwaysReported() {
        List<DayView> days = shownMonths.get(0).getDayViews();
        Drawable planMark = new ColorDrawable(0xFFFF0000);
        days.get(4).setCustomBackground(planMark);
        assertSame(planMark, days.get(4).getBackground());

        days.get(4).performClick();
        assertTrue(days.get(4).isChecked());
        assertFalse(planMark == days.get(4).getBackground());
        assertEquals(1, changedDates.size());
        assertEquals(days.get(4).getDate(), changedDates.get(0));
        assertEquals("[5 true, 5]", selections.toString());

        days.get(9).performClick();
        assertTrue(days.get(9).isChecked());
        assertFalse(days.get(4).isChecked());
        assertSame("the mark shows again", planMark, days.get(4).getBackground());

        calendar.setSelectEnable(false);
        selections.clear();
        days.get(14).performClick();
        assertFalse(days.get(14).isChecked());
        assertNull(days.get(14).getBackground());
        assertEquals(2, changedDates.size());
        assertEquals("[15 false, 15]", selections.toString());
    }
}
