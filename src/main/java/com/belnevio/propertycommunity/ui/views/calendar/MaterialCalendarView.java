package com.belnevio.propertycommunity.ui.views.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.CalendarDay;
import unnamed.OnDateChangedListener;
import unnamed.OnMonthChangedListener;
import unnamed.SwipeableViewPager;

/**
 * Month calendar: a title with previous and next arrows, a weekday row, and a pager of MonthViews
 * that opens at the current month. A tapped day becomes the selected one unless selection is
 * turned off; either way the date UI listener is told.
 */
public class MaterialCalendarView extends LinearLayout {

    /** Months the pager holds before and after the current month. */
    private static final int MONTHS_AROUND = 1200;

    private final TextView title;
    private final SwipeableViewPager pager;
    private final Calendar firstMonth = Calendar.getInstance();
    private final SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年MM月");
    private MonthView currentMonthView;
    private CalendarDay selectedDate;
    private boolean selectEnable = true;
    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;
    private SwipeableViewPager.CurrentViewListener<MonthView> currentViewListener;
    private UpdateUiListener updateUiListener;

    /**
     * Told of each tapped day, whether or not selection is on.
     */
    public interface UpdateUiListener {
        void onDateSelected(CalendarDay date);
    }

    /**
     * Also told whether the tapped day is now selected; isLongPush is false for a tap.
     */
    public interface OnDateSelectedListener extends UpdateUiListener {
        void onDateSelected(CalendarDay date, boolean selected, boolean isLongPush);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstMonth.add(Calendar.MONTH, -MONTHS_AROUND);

        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("<", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", 1));
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        for (String weekday : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(weekday);
            label.setGravity(Gravity.CENTER);
            weekdays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);

        pager = new SwipeableViewPager(context);
        pager.setAdapter(new MonthAdapter());
        pager.setCurrentItem(MONTHS_AROUND);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (6 * 40 * getResources().getDisplayMetrics().density)));
    }

    private TextView arrow(String text, final int months) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setPadding(40, 20, 40, 20);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + months, true);
            }
        });
        return arrow;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void setCurrentViewListener(SwipeableViewPager.CurrentViewListener<MonthView> listener) {
        this.currentViewListener = listener;
    }

    public void setUpDateUiListener(UpdateUiListener listener) {
        this.updateUiListener = listener;
    }

    /**
     * A tapped day: with selection on it becomes the selected day of every month shown.
     */
    private final OnClickListener dayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            CalendarDay date = ((DayView) v).getDate();
            if (selectEnable) {
                selectedDate = date;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    check((MonthView) pager.getChildAt(i));
                }
                if (dateChangedListener != null) {
                    dateChangedListener.onDateChanged(MaterialCalendarView.this, date, true);
                }
            }
            if (updateUiListener instanceof OnDateSelectedListener) {
                ((OnDateSelectedListener) updateUiListener).onDateSelected(date, selectEnable, false);
            }
            if (updateUiListener != null) {
                updateUiListener.onDateSelected(date);
            }
        }
    };

    private void check(MonthView monthView) {
        for (DayView dayView : monthView.getDayViews()) {
            dayView.setChecked(dayView.getDate().equals(selectedDate));
        }
    }

    /**
     * Pages are months counted from firstMonth; the primary page is the month shown.
     */
    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2 * MONTHS_AROUND + 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Calendar month = (Calendar) firstMonth.clone();
            month.add(Calendar.MONTH, position);
            MonthView monthView = new MonthView(getContext(), month, dayClickListener);
            check(monthView);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (object == currentMonthView) {
                return;
            }
            boolean paged = currentMonthView != null;
            currentMonthView = (MonthView) object;
            CalendarDay first = currentMonthView.getDayViews().get(0).getDate();
            title.setText(titleFormat.format(first.getDate()));
            if (currentViewListener != null) {
                currentViewListener.onCurrentViewChanged(currentMonthView);
            }
            if (paged && monthChangedListener != null) {
                monthChangedListener.onMonthChanged(MaterialCalendarView.this, first);
            }
        }
    }
}
