/*
 * Popup that shows a month calendar and colours each day by its quality-check plan state. The
 * pager callback set in init records the month view on screen and paints it from qualityDataList;
 * setData replaces that list and repaints the month already recorded. Both paths turn each day
 * into a yyyy-MM-dd string and, for a matching entry, let applyDayState pick a drawable from the
 * entry's finish state. setData paints nothing until the pager has reported a month, but the list
 * it stores is used by the next callback.
 */
package com.belnevio.propertycommunity.ui.views.popwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.ui.views.calendar.DayView;
import com.belnevio.propertycommunity.ui.views.calendar.MaterialCalendarView;
import com.belnevio.propertycommunity.ui.views.calendar.MonthView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CalendarDay;
import unnamed.SwipeableViewPager;
import unnamed.AppLogger;
import unnamed.OnDateChangedListener;
import unnamed.OnMonthChangedListener;


public class CalendarPopView extends BasePopWindow implements View.OnClickListener, OnDateChangedListener, OnMonthChangedListener {
  private List<QualityCheckTaskMonthData> qualityDataList;
  private MaterialCalendarView calendarView;
  /**
   * Holds the same context the base constructor already stored in context; init uses it only to
   * read display metrics.
   */
  private Context context2;
  private MaterialCalendarView.UpdateUiListener dateUiListener;
  private MonthView currentMonthView;
  private DisplayMetrics displayMetrics;

  public CalendarPopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context2 = context;
    init();
  }

  public CalendarPopView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context2 = context;
    init();
  }

  public CalendarPopView(
    Context context, List<QualityCheckTaskMonthData> qualityDataList, MaterialCalendarView.UpdateUiListener dateUiListener) {
    super(context);
    this.qualityDataList = qualityDataList;
    this.context2 = context;
    this.dateUiListener = dateUiListener;
    init();
  }

  private void init() {
    // Kept for setDayBackground, which turns screen density into a pixel margin.
    displayMetrics = context2.getResources().getDisplayMetrics();
    View child = LayoutInflater.from(context).inflate(R.layout.pop_calendar, null);
    calendarView = child.findViewById(R.id.pop_calendar_calendarView);
    calendarView.setOnDateChangedListener(this);
    calendarView.setOnMonthChangedListener(this);
    calendarView.setSelectEnable(false);
    // Runs whenever the pager shows a month. It remembers that month for setData and colours each
    // day whose yyyy-MM-dd key is in a map built from the current list.
    calendarView.setCurrentViewListener(new SwipeableViewPager.CurrentViewListener<MonthView>() {
      @Override
      public void onCurrentViewChanged(MonthView monthView) {
        currentMonthView = monthView;
        AppLogger.logDebug("dayviews----->" + monthView.getDayViews().size());
        if (qualityDataList != null && qualityDataList.size() != 0) {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          try {
            // The map is rebuilt on every callback, so it always reflects the list that setData
            // stored last.
            Map<String, QualityCheckTaskMonthData> currentDateMap = buildDateMap(qualityDataList);
            for (DayView dayView : monthView.getDayViews()) {
              // The lookup is an exact string match, so an entry matches only if its
              // planExecuteDay text is already in zero-padded yyyy-MM-dd form.
              if (currentDateMap.containsKey(sdf.format(dayView.getDate().getDate()))) {
                applyDayState(dayView, currentDateMap.get(sdf.format(dayView.getDate().getDate())));
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });

    calendarView.setUpDateUiListener(dateUiListener);

    setPopView(child);
    setOutsideTouchable(true);

  }

  /**
   * One drawable serves as both the normal and the selection background, so a marked day looks the
   * same whether or not it is selected. Density is cast to int before the multiply: a density of
   * 2.75 gives 2 * 3 = 6 px on every side. The margin is set only when the day view already has
   * margin-capable layout params.
   */
  @SuppressLint("NewApi")
  private void setDayBackground(DayView dayView, int resId) {
    // Context.getDrawable exists from API 21 (LOLLIPOP); older versions fall back to the Resources
    // call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      dayView.setCustomBackground(context.getDrawable(resId));
      dayView.setSelectionDrawable(context.getDrawable(resId));
    } else {
      dayView.setCustomBackground(context.getResources().getDrawable(resId));
      dayView.setSelectionDrawable(context.getResources().getDrawable(resId));
    }

    if (dayView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      AppLogger.logDebug("margin---->" + (int) displayMetrics.density * 3);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dayView.getLayoutParams();
      layoutParams.setMargins((int) displayMetrics.density * 3, (int) displayMetrics.density * 3, (int) displayMetrics.density * 3, (int) displayMetrics.density * 3);
      dayView.setLayoutParams(layoutParams);
      dayView.requestLayout();
    }
    dayView.setTextColor(context.getResources().getColor(R.color.white));
  }

  /**
   * Finish states "0", "1" and "2" map to the no-check, general and fail backgrounds. Any other
   * state leaves the day view untouched.
   */
  private void applyDayState(DayView dayView, QualityCheckTaskMonthData planMonthData) {
    switch (planMonthData.getPlanFinishState()) {
      case "0":
        setDayBackground(dayView, R.drawable.calendar_backgroud_nocheck);
        break;
      case "1":
        setDayBackground(dayView, R.drawable.calendar_backgroud_genaral);
        break;
      case "2":
        setDayBackground(dayView, R.drawable.calendar_backgroud_fail);
        break;
    }
  }

  /**
   * Entries are keyed by their planExecuteDay text. When two entries share a day, the first one in
   * the list is kept. A null or empty list gives an empty map.
   */
  public Map<String, QualityCheckTaskMonthData> buildDateMap(List<QualityCheckTaskMonthData> qualityDataList) {
    Map<String, QualityCheckTaskMonthData> dateMap = new HashMap<>();
    if (qualityDataList == null || qualityDataList.size() == 0) {
      return dateMap;
    }
    for (QualityCheckTaskMonthData qualityData : qualityDataList) {
      if (!dateMap.containsKey(qualityData.getPlanExecuteDay().toString())) {
        dateMap.put(qualityData.getPlanExecuteDay().toString(), qualityData);
      }
    }
    return dateMap;
  }

  public void setData(List<QualityCheckTaskMonthData> qualityDataList) {
    AppLogger.logDebug("monthView==null----->" + (currentMonthView == null));
    this.qualityDataList = qualityDataList;
    if (this.qualityDataList == null || this.qualityDataList.size() == 0 || currentMonthView == null) {
      return;
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    try {
      // Each entry is compared with every day view, and matches are applied in list order, so here
      // the last entry for a day sets its colour, unlike the pager callback. A ParseException on
      // one entry ends the loop, and later entries stay unpainted.
      for (QualityCheckTaskMonthData planMonthData : qualityDataList) {
        AppLogger.logDebug("date1=----------->" + sdf.parse(planMonthData.getPlanExecuteDay()));
        // Parsing and then formatting again normalises the text. An entry written without zero
        // padding still matches its day here, though the exact lookup in the pager callback would
        // miss it.
        Date time = sdf.parse(planMonthData.getPlanExecuteDay());
        for (DayView dayView : currentMonthView.getDayViews()) {
          AppLogger.logDebug("sdf.format(dayView.getDate())----->" + sdf.format(dayView.getDate().getDate()));
          AppLogger.logDebug("sdf.format(time)----->" + sdf.format(time));
          if (sdf.format(dayView.getDate().getDate()).equals(sdf.format(time))) {
            applyDayState(dayView, planMonthData);
          }
        }
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  /**
   * Registered in init but empty; month painting happens in the pager callback instead.
   */
  @Override
  public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
  }

  @Override
  public void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {

  }

  /**
   * No view in this popup is registered with this listener, and every id falls to the empty
   * default.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      default:
        break;
    }
  }
}
