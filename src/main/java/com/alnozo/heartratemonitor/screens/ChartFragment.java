/*
 * Shows stored heart-rate records as a bar chart with min, average and max figures, and lets the
 * user narrow them by date range and measure type. onCreate prepares the date-range picker and the
 * default "All" filter before onCreateView builds the chart and the repository. onResume then
 * calls loadRecords, which draws every record. Picking a range triggers onDateSet, and the filter
 * dialog's OK button queries again; both pass the result to displayChart. measureType,
 * selectedOption, fromDate and toDate are package-visible so the click listeners in this package
 * can read and change them.
 */
package com.alnozo.heartratemonitor.screens;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.joanzapata.iconify.widget.IconTextView;
import com.alnozo.heartratemonitor.ChartMarkerView;
import com.alnozo.heartratemonitor.CustomChartScrollView;
import com.alnozo.heartratemonitor.R;
import com.alnozo.heartratemonitor.RoundedIntegerValueFormatter;
import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ChartFragment extends Fragment
  implements DatePickerDialog.OnDateSetListener, OnChartValueSelectedListener,
  OnChartGestureListener {

  final String tag = ChartFragment.class.getSimpleName();


  private LinearLayout dateRangeContainer;
  private TextView fromDateText, toDateText;
  private IconTextView filterIcon;
  private CustomChartScrollView chartScroll;

  private TextView minValueText, averageValueText , maxValueText;

  private final RadioGroup.OnCheckedChangeListener radioListener = new ToggleCheckListener(this);

  /**
   * Set only by loadRecords, which loads all measure types.
   */
  private ArrayList records;

  // Chart Element
  private BarChart barChart;
  /**
   * Shared one-decimal format for the average, e.g. 72.333 is shown as "72.3".
   */
  private DecimalFormat decimalFormat;

  private int rangeType = 0;

  /**
   * Built once in onCreate and shown by DateRangeClickListener; the chosen range comes back
   * through onDateSet.
   */
  DatePickerDialog datePickerDialog;

  HistoryRepository recordStore;

  /**
   * Current filter: measureType starts as "All"; fromDate and toDate are year-month-day strings
   * with two-digit month and day, and stay null until a range is chosen.
   */
  String measureType, fromDate, toDate;
  /**
   * Index into measureTypeOptions chosen in the filter dialog; OkClickListener turns it into
   * measureType.
   */
  int selectedOption;
  String[] measureTypeOptions;

  public ChartFragment() {
    super();
    decimalFormat = new DecimalFormat("0.0");
  }

  /** {@inheritDoc} */
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    View rootView = inflater.inflate(R.layout.fragment_chart_view, container, false);

    Log.d(tag, "Inside chart view fragment");

    chartScroll = (CustomChartScrollView) rootView.findViewById(R.id.customScroll);

    minValueText = (TextView) rootView.findViewById(R.id.min_value);
    averageValueText = (TextView) rootView.findViewById(R.id.average_value);
    maxValueText = (TextView) rootView.findViewById(R.id.max_value);

    dateRangeContainer = (LinearLayout) rootView.findViewById(R.id.date_range_container);
    fromDateText = (TextView) rootView.findViewById(R.id.from_date);
    toDateText = (TextView) rootView.findViewById(R.id.to_date);
    filterIcon = (IconTextView) rootView.findViewById(R.id.filter);


    // Both listeners keep this fragment so their dialogs can read and update its filter fields.
    dateRangeContainer.setOnClickListener(new DateRangeClickListener(this));
    filterIcon.setOnClickListener(new FilterClickListener(this));

    // Chart Element
    barChart = (BarChart) rootView.findViewById(R.id.barchart);
    // The fragment itself handles value selection and gestures, and uses them to switch scrolling
    // of chartScroll on and off.
    barChart.setOnChartValueSelectedListener(this);
    barChart.setOnChartGestureListener(this);
    barChart.setDrawGridBackground(false);
    barChart.setDescription("");
    barChart.setNoDataText("No records available.");
    barChart.setNoDataTextDescription("Please take a measurement or select the right date range.");
    barChart.setNoDataTextColor(getResources().getColor(R.color.colorAccent));
    barChart.setPinchZoom(false);
    barChart.setScaleXEnabled(false);
    barChart.setScaleYEnabled(false);
    barChart.setDoubleTapToZoomEnabled(false);
    barChart.setDragEnabled(true);
    barChart.setMaxVisibleValueCount(30);

    // Initial x range is 0 to 30; displayChart replaces it with bounds based on the number of
    // records.
    XAxis xAxis = barChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    xAxis.setAxisMinimum(0f);
    xAxis.setAxisMaximum(30f);
    xAxis.setDrawLabels(false);
    xAxis.setGranularityEnabled(true);
    xAxis.setGranularity(1f);
    xAxis.setDrawAxisLine(false);

    barChart.getAxisLeft().setDrawGridLines(false);
    barChart.getAxisLeft().setDrawAxisLine(false);
    barChart.getAxisLeft().setTextColor(Color.WHITE);
    barChart.getAxisRight().setEnabled(false);

    barChart.animateY(1000);

    barChart.getLegend().setEnabled(false);

    // Created here rather than in onCreate; loadRecords, called from onResume after this runs,
    // needs it to be set.
    recordStore = new HistoryRepository(getActivity().getApplicationContext());

    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    rangeType = DateUtils.TYPE_DAY;

    // code in here to perform other initialization
    Calendar now = Calendar.getInstance();
    // The picker opens on today's date. This fragment is passed as its listener, so a chosen range
    // arrives in onDateSet below.
    datePickerDialog = DatePickerDialog.newInstance(this,
      now.get(Calendar.YEAR),
      now.get(Calendar.MONTH),
      now.get(Calendar.DAY_OF_MONTH)
    );

    measureType = "All";
    selectedOption = 0;
    // Labels of the filter dialog's choices; OkClickListener reads them for indexes above 3.
    measureTypeOptions = getActivity().getResources().getStringArray(R.array.measure_type_options);
  }

  /**
   * Redraws the chart from the given HistoryRecord list, one bar per record at x = 1, 2, 3 and so
   * on, and updates the min, average and max labels. An empty list clears the chart.
   */
  void displayChart(ArrayList records) {
    Log.d(tag, "Inside display chart");
    // Drops the previous average line so that repeated calls don't stack them.
    barChart.getAxisLeft().removeAllLimitLines();
    barChart.invalidate();
    ArrayList<BarEntry> yVals = new ArrayList<>();
    if(records.size() > 0) {
      float averageValue = 0f;
      float totalSum = 0f;
      // The minimum starts at 300, so any bpm under 300 replaces it. The maximum starts at 0.
      float minValue = 300.0f;
      float maxValue = 0.0f;
      for (int i = 0; i < records.size(); i++) {
        float curVal = ((HistoryRecord) records.get(i)).getBpm();
        totalSum += curVal;
        // Bar x starts at 1, so bar x minus one is the list index that ChartMarkerView looks up.
        yVals.add(new BarEntry(i + 1, curVal));
        if (minValue > curVal) minValue = curVal;
        if (maxValue < curVal) maxValue = curVal;
      }

      // E.g. bpm 60, 70 and 90 give a sum of 220 and an average of 73.333, shown as "73.3".
      averageValue = records.size() == 0 ? 0 : totalSum/records.size();

      minValueText.setText(Math.round(minValue) + "");
      averageValueText.setText("" + decimalFormat.format(averageValue));
      maxValueText.setText(Math.round(maxValue) + "");

      LimitLine averageLine =
        new LimitLine(averageValue,
          "avg " + decimalFormat.format(averageValue));

      averageLine.setLineColor(getResources().getColor(R.color.average_color));
      averageLine.setLineWidth(1f);
      averageLine.disableDashedLine();
      averageLine.setTextColor(Color.WHITE);
      averageLine.setTextSize(12f);

      barChart.getXAxis().setAxisMinimum(0f);
      // Leaves room after the last bar: 5 records put bars at 1 to 5 on an axis from 0 to 7.
      barChart.getXAxis().setAxisMaximum(yVals.size() + 2);
      barChart.getAxisLeft().setAxisMinimum(0f);

      // Adds 10% headroom above the tallest bar, e.g. max 120 gives a margin of 12 and a top of
      // 132. An all-zero set gets margin 0 and a top of 5.
      float marginAddition = (maxValue/100f)*10;
      maxValue = maxValue != 0 ? maxValue : 5;
      barChart.getAxisLeft().setAxisMaximum(maxValue + marginAddition);

      // A new marker is made on each call, so it indexes the same list the bars were built from.
      ChartMarkerView markerView = new ChartMarkerView(getActivity(), records);
      barChart.setMarkerView(markerView);

      // Existing chart data is reused by swapping the first data set's values, and
      // notifyDataSetChanged makes the chart recompute from them. Colour and value formatter are
      // set only when the data is first built.
      if (barChart.getData() != null &&
        barChart.getData().getDataSetCount() > 0) {
        BarDataSet dataSet = barChart.getData().getDataSetByIndex(0);
        dataSet.setValues(yVals);
        barChart.notifyDataSetChanged();
        barChart.invalidate();
      } else {
        BarDataSet dataSet = new BarDataSet(yVals, "Data Set");
        dataSet.setColors(new int[]{getResources().getColor(R.color.colorAccent)});
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueFormatter(new RoundedIntegerValueFormatter());

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        // create a data object with the datasets
        BarData data = new BarData(dataSets);

        barChart.setData(data);
      }

      // A bar width of 0.8 x units leaves a 0.2 gap between neighbouring bars.
      barChart.getData().setBarWidth(0.800f);
      barChart.getAxisLeft().setDrawLimitLinesBehindData(false);
      barChart.getAxisLeft().addLimitLine(averageLine);

      // With more than 10 bars, only 10 are visible at a time and the view moves toward the last
      // bars. With 10 or fewer, fitScreen resets the view to the full range.
      if (barChart.getData().getEntryCount() > 10) {

        Log.d(tag, "entry count > 10");
        barChart.setVisibleXRangeMaximum(10f);
        barChart.moveViewToX(barChart.getData().getEntryCount());

      } else {
        Log.d(tag, "entry count < 10");
        barChart.fitScreen();
      }


      barChart.invalidate();

      barChart.animateY(1000);

    } else {
      // With no records, clear removes the data so the chart shows the no-data text set in
      // onCreateView.
      barChart.clear();
    }

  }

  /**
   * Selection and gesture callbacks toggle chartScroll: scrolling is off while a bar is selected
   * or a chart gesture runs, and back on when nothing is selected or the gesture ends.
   */
  @Override
  public void onNothingSelected() {
    chartScroll.setEnableScrolling(true);
  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {
    if(e != null) {
      chartScroll.setEnableScrolling(false);
    }

  }

  @Override
  public void onChartGestureStart(MotionEvent me, ChartGesture lastPerformedGesture) {
    chartScroll.setEnableScrolling(false);
  }

  @Override
  public void onChartGestureEnd(MotionEvent me, ChartGesture lastPerformedGesture) {
    chartScroll.setEnableScrolling(true);
  }

  /**
   * Receives the picked range. Months arrive zero-based and are shifted by one. The labels are
   * unpadded (month 0, day 5 gives "/1/5"), while fromDate and toDate are padded for the query
   * ("-01-05").
   */
  @Override
  public void onDateSet(
    DatePickerDialog view, int yearStart, int monthStart,
    int dayStart, int yearEnd, int monthEnd,
    int dayEnd) {
    Log.d(tag, "OnDateSet Callback");
    Log.d(tag, "OnDateSet Callback from year - " + yearStart);
    Log.d(tag, "OnDateSet Callback from month - " + monthStart);
    Log.d(tag, "OnDateSet Callback from day - " + dayStart);
    Log.d(tag, "OnDateSet Callback to year - " + yearEnd);
    Log.d(tag, "OnDateSet Callback to month - " + monthEnd);
    Log.d(tag, "OnDateSet Callback to day - " + dayEnd);

    fromDateText.setText(yearStart + "/" + (monthStart + 1) + "/" + dayStart);
    toDateText.setText(yearEnd + "/" + (monthEnd + 1) + "/" + dayEnd);

    fromDate = yearStart + "-" + formatTwoDigits((monthStart + 1)) + "-" +
      formatTwoDigits(dayStart);
    toDate = yearEnd + "-" + formatTwoDigits((monthEnd + 1)) + "-" + formatTwoDigits(dayEnd);

    // Passes the current measureType so an earlier filter choice still applies, and asks for
    // ascending order.
    ArrayList chartItems = recordStore.getRecordsInRange(fromDate, toDate, "ASC", measureType);
    Log.d(tag, "new records size - " + chartItems.size());
    displayChart(chartItems);
    Log.d(tag, "OnDateSet Callback Should have changed dates now");

  }

  @Override
  public void onChartLongPressed(MotionEvent me) {

  }

  /**
   * Pads single digits with a leading zero, e.g. 7 gives "07" and 12 stays "12".
   */
  public String formatTwoDigits(int number) {
    return number < 10 ?
      new DecimalFormat("00").format(number) :
      Integer.toString(number);
  }

  @Override
  public void onChartDoubleTapped(MotionEvent me) {

  }

  @Override
  public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

  }

  @Override
  public void onChartScale(MotionEvent me, float dX, float dY) {

  }

  @Override
  public void onChartTranslate(MotionEvent me, float dX, float dY) {

  }

  @Override
  public void onChartSingleTapped(MotionEvent me) {

  }


  /**
   * Loads every stored record whatever the current filter, sets the date labels from the first and
   * last record (or from the current time when there are none), and then draws them.
   */
  public void loadRecords() {
    records = recordStore.getRecordsByMeasureType("All");

    Log.d(tag, "history records size - " + records.size());

    if (records.size() > 0) {
      HistoryRecord first = (HistoryRecord) records.get(0);
      HistoryRecord last = (HistoryRecord) records.get(records.size() - 1);

      String firstDate = first.getDate();
      fromDateText.setText(DateUtils.formatDateSlashes(firstDate));
      String lastDate = last.getDate();
      toDateText.setText(DateUtils.formatDateSlashes(lastDate));
    } else if (records.size() == 0) {
      String defaultDate = DateUtils.formatDateTime(new Date(System.currentTimeMillis()));
      fromDateText.setText(DateUtils.formatDateSlashes(defaultDate));
      toDateText.setText(DateUtils.formatDateSlashes(defaultDate));
    }

    displayChart(records);
  }

  @Override
  public void onResume() {
    // Runs on each call of onResume(), so the chart is reloaded with all records every time.
    loadRecords();
    super.onResume();
  }

}
