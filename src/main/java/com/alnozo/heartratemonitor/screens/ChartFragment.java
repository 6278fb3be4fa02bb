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
import com.github.mikephil.charting.c.o;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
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

/**
 * Chart tab. It loads heart rate records, draws one bar per record with min, average and max, and
 * refilters by date range and measure type.
 */
public class ChartFragment extends Fragment
  implements DatePickerDialog.OnDateSetListener, com.github.mikephil.charting.h.d,
  com.github.mikephil.charting.h.e{

  final String tag = ChartFragment.class.getSimpleName();


  private LinearLayout dateRangeContainer;
  private TextView fromDateText, toDateText;
  private IconTextView filterIcon;
  private CustomChartScrollView chartScroll;

  private TextView minValueText, averageValueText , maxValueText;

  private final RadioGroup.OnCheckedChangeListener radioListener = new ToggleCheckListener(this);

  private ArrayList records;

  // Chart Element
  private com.github.mikephil.charting.charts.BarChart barChart;
  private DecimalFormat decimalFormat;

  private int rangeType = 0;

  DatePickerDialog datePickerDialog;

  HistoryRepository recordStore;

  String measureType, fromDate, toDate;
  int selectedOption;
  String[] measureTypeOptions;

  public ChartFragment() {
    super();
    // One decimal place, used for both the average text and the average line label. For example,
    // 71.666 shows as "71.7".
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


    dateRangeContainer.setOnClickListener(new DateRangeClickListener(this));
    filterIcon.setOnClickListener(new FilterClickListener(this));

    // Chart Element
    barChart = (BarChart) rootView.findViewById(R.id.barchart);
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

    com.github.mikephil.charting.c.n xAxis = barChart.getXAxis();
    xAxis.a(o.BOTTOM);
    xAxis.a(false);
    xAxis.b(0f);
    xAxis.c(30f);
    xAxis.c(false);
    xAxis.d(true);
    xAxis.a(1f);
    xAxis.b(false);

    barChart.getAxisLeft().a(false);
    barChart.getAxisLeft().b(false);
    barChart.getAxisLeft().b(Color.WHITE);
    barChart.getAxisRight().f(false);

    barChart.a(1000);

    barChart.getLegend().f(false);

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

    // These defaults match option 0 of the filter dialog, which OkClickListener maps to "All".
    measureType = "All";
    selectedOption = 0;
    measureTypeOptions = getActivity().getResources().getStringArray(R.array.measure_type_options);
  }

  /**
   * Rebuilds the bars and stats from the given records in list order. Bar x values start at 1, and
   * ChartMarkerView relies on that when it subtracts 1.
   */
  void displayChart(ArrayList records) {
    Log.d(tag, "Inside display chart");
    barChart.getAxisLeft().m();
    barChart.invalidate();
    ArrayList<BarEntry> yVals = new ArrayList<>();
    if(records.size() > 0) {
      float averageValue = 0f;
      float totalSum = 0f;
      // Starts at 300 so that any lower reading replaces it. The maximum starts at 0.
      float minValue = 300.0f;
      float maxValue = 0.0f;
      for (int i = 0; i < records.size(); i++) {
        float curVal = ((HistoryRecord) records.get(i)).getBpm();
        totalSum += curVal;
        yVals.add(new BarEntry(i + 1, curVal));
        if (minValue > curVal) minValue = curVal;
        if (maxValue < curVal) maxValue = curVal;
      }

      averageValue = records.size() == 0 ? 0 : totalSum/records.size();

      minValueText.setText(Math.round(minValue) + "");
      averageValueText.setText("" + decimalFormat.format(averageValue));
      maxValueText.setText(Math.round(maxValue) + "");

      com.github.mikephil.charting.c.k ll1 =
        new com.github.mikephil.charting.c.k(averageValue,
          "avg " + decimalFormat.format(averageValue));

      ll1.a(getResources().getColor(R.color.average_color));
      ll1.a(1f);
      ll1.d();
      ll1.b(Color.WHITE);
      ll1.d(12f);

      barChart.getXAxis().b(0f);
      // The axis runs from 0 to count + 2, leaving space around bars 1..count. For example, 5
      // records give an axis of 0 to 7.
      barChart.getXAxis().c(yVals.size() + 2);
      barChart.getAxisLeft().b(0f);

      // The top of the y axis sits 10% above the highest reading, so 120 gives 132. All-zero
      // readings give a top of 5.
      float marginAddition = (maxValue/100f)*10;
      maxValue = maxValue != 0 ? maxValue : 5;
      barChart.getAxisLeft().c(maxValue + marginAddition);

      // The marker gets this same list, so its indexes line up with the bars.
      ChartMarkerView mv = new ChartMarkerView(getActivity(), records);
      barChart.setMarkerView(mv);

      // Existing chart data is reused by swapping in the new entries. Color, value drawing and the
      // rounded formatter are set only when the data set is first created.
      if (barChart.getData() != null &&
        ((com.github.mikephil.charting.data.a_2) barChart.getData()).d() > 0) {
        com.github.mikephil.charting.data.b set1 = (com.github.mikephil.charting.data.b) ((com.github.mikephil.charting.data.a_2) barChart.getData()).a(0);
        set1.a(yVals);
        barChart.h();
        barChart.invalidate();
      } else {
        com.github.mikephil.charting.data.b set1 = new com.github.mikephil.charting.data.b(yVals, "Data Set");
        set1.a(new int[]{getResources().getColor(R.color.colorAccent)});
        set1.a(true);
        set1.b(Color.WHITE);
        set1.a(new RoundedIntegerValueFormatter());

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(dataSets);

        barChart.setData(data);
      }

      ((com.github.mikephil.charting.data.a_2) barChart.getData()).a(0.800f);
      barChart.getAxisLeft().e(false);
      barChart.getAxisLeft().a(ll1);

      // With more than 10 entries, only 10 bars show at a time and the rest are reached by
      // dragging.
      if (((com.github.mikephil.charting.data.a_2) barChart.getData()).j() > 10) {

        Log.d(tag, "entry count > 10");
        barChart.setVisibleXRangeMaximum(10f);
        barChart.a((float) ((com.github.mikephil.charting.data.a_2) barChart.getData()).j());

      } else {
        Log.d(tag, "entry count < 10");
        barChart.j();
      }


      barChart.invalidate();

      barChart.a(1000);

    } else {
      // With no records, the min, average and max texts keep whatever they showed last.
      barChart.t();
    }

  }

  @Override
  public void a() {
    chartScroll.setEnableScrolling(true);
  }

  @Override
  public void a(Entry e, com.github.mikephil.charting.e.c h) {
    if(e != null) {
      // Turns off scrolling of the enclosing CustomChartScrollView while a bar is highlighted, so
      // the chart keeps the touch.
      chartScroll.setEnableScrolling(false);
    }

  }

  @Override
  public void a(MotionEvent me, com.github.mikephil.charting.h.c lastPerformedGesture) {
    // Scrolling of the enclosing view stays off while this chart gesture runs.
    chartScroll.setEnableScrolling(false);
  }

  @Override
  public void b(MotionEvent me, com.github.mikephil.charting.h.c lastPerformedGesture) {
    chartScroll.setEnableScrolling(true);
  }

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

    // Picker months are 0-based, matching the Calendar.MONTH value the picker was opened with,
    // hence the + 1. The visible text is unpadded, for example 2024/3/5.
    fromDateText.setText(yearStart + "/" + (monthStart + 1) + "/" + dayStart);
    toDateText.setText(yearEnd + "/" + (monthEnd + 1) + "/" + dayEnd);

    // Query dates use yyyy-MM-dd with zero padding, so month 0 and day 5 become -01-05.
    fromDate = yearStart + "-" + formatTwoDigits((monthStart + 1)) + "-" +
      formatTwoDigits(dayStart);
    toDate = yearEnd + "-" + formatTwoDigits((monthEnd + 1)) + "-" + formatTwoDigits(dayEnd);

    // The current measure type filter also applies to a newly chosen date range.
    ArrayList chartItems = recordStore.getRecordsInRange(fromDate, toDate, "ASC", measureType);
    Log.d(tag, "new records size - " + chartItems.size());
    displayChart(chartItems);
    Log.d(tag, "OnDateSet Callback Should have changed dates now");

  }

  @Override
  public void a(MotionEvent me) {

  }

  /**
   * Pads 0..9 to two digits, so 7 becomes "07". Values of 10 and up are printed as they are.
   */
  public String formatTwoDigits(int number) {
    String jstring = number < 10 ?
      new DecimalFormat("00").format(number) :
      Integer.toString(number);

    return jstring;
  }

  @Override
  public void b(MotionEvent me) {

  }

  @Override
  public void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

  }

  @Override
  public void a(MotionEvent me, float dX, float dY) {

  }

  @Override
  public void b(MotionEvent me, float dX, float dY) {

  }

  @Override
  public void c(MotionEvent me) {

  }


  /**
   * Always loads every measure type, ignoring the filter, and shows the first and last record
   * dates as the range. fromDate and toDate are not set here.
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
      // With no records, both date labels show today.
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
