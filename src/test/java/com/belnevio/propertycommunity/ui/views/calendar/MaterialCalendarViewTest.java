package com.belnevio.propertycommunity.ui.views.calendar;

import static com.belnevio.propertycommunity.AppDriver.dayView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.ui.views.popwindow.CalendarPopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CalendarDay;
import unnamed.OnMonthChangedListener;

/**
 * The quality-check calendar pop-up: plan days marked in each month it pages to, and a tapped day
 * reported while selection is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarViewTest {

    private final List<String> selections = new ArrayList<>();
    private final List<CalendarDay> changedMonths = new ArrayList<>();
    private MaterialCalendarView calendar;

    private static CalendarDay day(int monthsFromNow, int dayOfMonth) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, monthsFromNow);
        return new CalendarDay(month.get(Calendar.YEAR), month.get(Calendar.MONTH), dayOfMonth);
    }

    private static QualityCheckTaskMonthData plan(CalendarDay day, String finishState) {
        QualityCheckTaskMonthData data = new QualityCheckTaskMonthData();
        data.setPlanExecuteDay(new SimpleDateFormat("yyyy-MM-dd").format(day.getDate()));
        data.setPlanFinishState(finishState);
        return data;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarPopView popView = new CalendarPopView(activity,
                Arrays.asList(plan(day(0, 5), "2"), plan(day(0, 6), "0"), plan(day(1, 3), "1")),
                new MaterialCalendarView.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(CalendarDay date, boolean selected, boolean isLongPush) {
                        selections.add(date.getDate().getDate() + " " + selected);
                    }

                    @Override
                    public void onDateSelected(CalendarDay date) {
                        selections.add(String.valueOf(date.getDate().getDate()));
                    }
                });
        calendar = (MaterialCalendarView) popView.getContentView().findViewById(R.id.pop_calendar_calendarView);
        calendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                changedMonths.add(date);
            }
        });
        popView.showAsDropDown(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void planDaysAreMarkedInEachMonthShown() {
        assertNotNull(dayView(calendar, day(0, 5)).getBackground());
        assertNotNull(dayView(calendar, day(0, 6)).getBackground());
        assertNull(dayView(calendar, day(0, 7)).getBackground());
        assertTrue(changedMonths.isEmpty());

        ((ViewGroup) calendar.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(day(1, 1)), changedMonths);
        assertNotNull(dayView(calendar, day(1, 3)).getBackground());
        assertNull(dayView(calendar, day(1, 4)).getBackground());
    }

    @Test
    public void aTappedDayIsReportedButNotSelected() {
        DayView tapped = dayView(calendar, day(0, 10));
        tapped.performClick();

        assertEquals("[10 false, 10]", selections.toString());
        assertFalse(tapped.isChecked());
    }
}
