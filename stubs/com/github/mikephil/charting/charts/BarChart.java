// Stand-in for the chart library's BarChart (a view that draws a bar chart), with a plain renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A plain bar chart. It keeps the data, the axes, the marker and the listeners it is given, and
 * draws one solid bar per entry in its data set's colour, the value labels through the data set's
 * formatter when value drawing is on, the left axis's limit lines with their labels, and the
 * marker over the highlighted bar. With no data, or after clear(), it draws the no-data text and
 * its description instead. It draws no description, grid background, axis lines, axis labels, grid
 * lines or legend, and it never zooms or animates.
 *
 * <p>Mapping: the whole view is the plotting area (no offsets); the visible x window starts at the
 * lowest visible x (the x axis minimum, or where moveViewToX(float) or a drag moved it, clamped so
 * the window stays within the axis) and spans min(xMax - xMin, the visible x range maximum when
 * set); x value v sits at pixel (v - lowestVisibleX) / span * getWidth(); y runs from the left axis
 * minimum at the bottom (pixel getHeight()) to its maximum at the top (pixel 0). A bar is the
 * data's bar width wide in x units (0.85 unless BarData.setBarWidth(float) sets it), centred on its
 * x, and runs from 0 (or the axis minimum when that is above 0) to its value.
 *
 * <p>Touch: ACTION_DOWN tells the gesture listener onChartGestureStart(me, NONE). Once the finger
 * moves past the touch slop with drag enabled, the window follows it. ACTION_UP tells the listener
 * onChartGestureEnd(me, gesture) (DRAG after a drag, SINGLE_TAP when it did not move) and
 * ACTION_CANCEL tells it onChartGestureEnd(me, gesture) too. A tap inside a bar's rectangle
 * highlights that entry: the marker is refreshed with refreshContent(entry, highlight), measured
 * and laid out, and the value-selected listener hears onValueSelected(entry, highlight); a tap on
 * no bar clears the highlight and the listener hears onNothingSelected().
 */
public class BarChart extends View {

  private static final float VALUE_TEXT_DP = 10f;
  private static final float NO_DATA_TEXT_DP = 14f;

  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private final Legend legend = new Legend();

  private BarData data;
  private MarkerView marker;
  private Highlight highlight;
  private OnChartValueSelectedListener valueSelectedListener;
  private OnChartGestureListener gestureListener;

  private String noDataText = "";
  private String noDataTextDescription;
  private int noDataTextColor = Color.BLACK;
  private boolean dragEnabled = true;
  /** The widest visible x range; 0 while unset. */
  private float visibleXRangeMaximum;
  /** The requested lowest visible x; NaN for the x axis minimum. */
  private float leftEdge = Float.NaN;

  // The frame measureFrame() works out: the visible x window and the y range.
  private float lowestVisibleX, visibleSpan, yMin, yMax;

  // The touch in progress.
  private float downX, downY, downLowestX, downSpan;
  private boolean moved;
  private boolean frameAtDown;
  private ChartGesture gesture = ChartGesture.NONE;

  private final Paint barPaint = new Paint();
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bar = new RectF();
  private final float density;
  private final int touchSlop;

  public BarChart(Context context) {
    this(context, null);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    density = context.getResources().getDisplayMetrics().density;
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    barPaint.setStyle(Paint.Style.FILL);
    linePaint.setStyle(Paint.Style.STROKE);
  }

  /** No grid background is drawn. */
  public void setDrawGridBackground(boolean drawGridBackground) {
  }

  /** No description is drawn. */
  public void setDescription(String description) {
  }

  public void setNoDataText(String noDataText) {
    this.noDataText = noDataText;
    invalidate();
  }

  /** Sets the line drawn under the no-data text. */
  public void setNoDataTextDescription(String noDataTextDescription) {
    this.noDataTextDescription = noDataTextDescription;
    invalidate();
  }

  public void setNoDataTextColor(int noDataTextColor) {
    this.noDataTextColor = noDataTextColor;
    invalidate();
  }

  /** This chart never zooms, so pinch zoom stays off whatever is asked. */
  public void setPinchZoom(boolean enabled) {
  }

  /** This chart never zooms, so x scaling stays off whatever is asked. */
  public void setScaleXEnabled(boolean enabled) {
  }

  /** This chart never zooms, so y scaling stays off whatever is asked. */
  public void setScaleYEnabled(boolean enabled) {
  }

  /** This chart never zooms, so double-tap zoom stays off whatever is asked. */
  public void setDoubleTapToZoomEnabled(boolean enabled) {
  }

  /** Lets a drag move the visible x window. */
  public void setDragEnabled(boolean dragEnabled) {
    this.dragEnabled = dragEnabled;
  }

  /** The visible window holds at most about ten bars, so their value labels always fit. */
  public void setMaxVisibleValueCount(int maxVisibleValueCount) {
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  public Legend getLegend() {
    return legend;
  }

  public BarData getData() {
    return data;
  }

  public void setData(BarData data) {
    this.data = data;
    highlight = null;
    invalidate();
  }

  /** The data changed: the old highlight may point at another entry now, so it goes. */
  public void notifyDataSetChanged() {
    highlight = null;
    invalidate();
  }

  /** Clears the chart: no data, no highlight, and the no-data text shows. */
  public void clear() {
    data = null;
    highlight = null;
    invalidate();
  }

  /** Animates over the given milliseconds: this chart does not animate, it redraws at once. */
  public void animateY(int durationMillis) {
    invalidate();
  }

  /** Sets the widest visible x range; wider data is reached by dragging. */
  public void setVisibleXRangeMaximum(float visibleXRangeMaximum) {
    this.visibleXRangeMaximum = visibleXRangeMaximum;
    invalidate();
  }

  /** Moves the visible window so that the given x is its left edge (clamped to the axis). */
  public void moveViewToX(float xValue) {
    leftEdge = xValue;
    invalidate();
  }

  /** Fits the screen: drops the visible range maximum and shows the whole x axis. */
  public void fitScreen() {
    visibleXRangeMaximum = 0f;
    leftEdge = Float.NaN;
    invalidate();
  }

  public void setMarkerView(MarkerView marker) {
    this.marker = marker;
    refreshMarker();
    invalidate();
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    valueSelectedListener = listener;
  }

  public void setOnChartGestureListener(OnChartGestureListener listener) {
    gestureListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!measureFrame()) {
      drawNoData(canvas);
      return;
    }
    drawBars(canvas);
    drawLimitLines(canvas);
    drawMarker(canvas);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        moved = false;
        gesture = ChartGesture.NONE;
        frameAtDown = measureFrame();
        downLowestX = lowestVisibleX;
        downSpan = visibleSpan;
        if (gestureListener != null) {
          gestureListener.onChartGestureStart(event, gesture);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
          moved = true;
          if (dragEnabled) {
            gesture = ChartGesture.DRAG;
          }
        }
        if (moved && dragEnabled && frameAtDown && getWidth() > 0) {
          leftEdge = downLowestX - (event.getX() - downX) / getWidth() * downSpan;
          invalidate();
        }
        break;
      case MotionEvent.ACTION_UP:
        if (!moved) {
          gesture = ChartGesture.SINGLE_TAP;
        }
        if (gestureListener != null) {
          gestureListener.onChartGestureEnd(event, gesture);
        }
        if (!moved) {
          tap(event.getX(), event.getY());
        }
        break;
      case MotionEvent.ACTION_CANCEL:
        if (gestureListener != null) {
          gestureListener.onChartGestureEnd(event, gesture);
        }
        break;
      default:
        break;
    }
    return true;
  }

  /** Highlights the bar under the tap, or clears the highlight when there is none. */
  private void tap(float px, float py) {
    if (measureFrame()) {
      for (int i = 0; i < data.getDataSetCount(); i++) {
        for (BarEntry entry : data.getDataSetByIndex(i).getEntries()) {
          barRect(entry);
          if (bar.contains(px, py)) {
            highlight = new Highlight(entry.getX(), i);
            refreshMarker();
            invalidate();
            if (valueSelectedListener != null) {
              valueSelectedListener.onValueSelected(entry, highlight);
            }
            return;
          }
        }
      }
    }
    highlight = null;
    invalidate();
    if (valueSelectedListener != null) {
      valueSelectedListener.onNothingSelected();
    }
  }

  /** Refreshes the marker for the highlighted entry and measures and lays it out. */
  private void refreshMarker() {
    Entry entry = highlightedEntry();
    if (marker == null || entry == null) {
      return;
    }
    marker.refreshContent(entry, highlight);
    int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    marker.measure(unspecified, unspecified);
    marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
  }

  /** The entry the highlight names, or null. */
  private Entry highlightedEntry() {
    if (highlight == null || data == null
        || highlight.getDataSetIndex() >= data.getDataSetCount()) {
      return null;
    }
    for (BarEntry entry : data.getDataSetByIndex(highlight.getDataSetIndex()).getEntries()) {
      if (entry.getX() == highlight.getX()) {
        return entry;
      }
    }
    return null;
  }

  /**
   * Works out the visible x window and the y range from the axes and the requested left edge.
   * Returns false when there is nothing to draw: no data, no entries, or an empty range.
   */
  private boolean measureFrame() {
    if (data == null || data.getEntryCount() == 0) {
      return false;
    }
    float xMin = xAxis.getMinimum();
    float xMax = xAxis.getMaximum();
    yMin = axisLeft.getMinimum();
    yMax = axisLeft.getMaximum();
    float range = xMax - xMin;
    visibleSpan = visibleXRangeMaximum > 0 ? Math.min(range, visibleXRangeMaximum) : range;
    float left = Float.isNaN(leftEdge) ? xMin : leftEdge;
    lowestVisibleX = Math.max(xMin, Math.min(left, xMax - visibleSpan));
    return visibleSpan > 0 && yMax > yMin;
  }

  private float pixelX(float x) {
    return (x - lowestVisibleX) / visibleSpan * getWidth();
  }

  private float pixelY(float y) {
    return getHeight() - (y - yMin) / (yMax - yMin) * getHeight();
  }

  /** Puts the entry's bar rectangle, in pixels, into {@link #bar}. */
  private void barRect(Entry entry) {
    float halfBar = data.getBarWidth() / 2f;
    float base = Math.max(0f, yMin);
    float top = pixelY(Math.max(base, entry.getY()));
    float bottom = pixelY(Math.min(base, entry.getY()));
    bar.set(pixelX(entry.getX() - halfBar), top, pixelX(entry.getX() + halfBar), bottom);
  }

  private void drawBars(Canvas canvas) {
    textPaint.setTextSize(VALUE_TEXT_DP * density);
    textPaint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < data.getDataSetCount(); i++) {
      BarDataSet set = data.getDataSetByIndex(i);
      List<BarEntry> entries = set.getEntries();
      for (int j = 0; j < entries.size(); j++) {
        BarEntry entry = entries.get(j);
        barRect(entry);
        barPaint.setColor(set.getColor(j));
        canvas.drawRect(bar, barPaint);
        if (set.isDrawValues()) {
          textPaint.setColor(set.getValueTextColor());
          canvas.drawText(set.getValueLabel(entry.getY()), bar.centerX(),
              pixelY(entry.getY()) - 3 * density, textPaint);
        }
      }
    }
  }

  /** Draws the left axis's limit lines across the view, each label at the right above its line. */
  private void drawLimitLines(Canvas canvas) {
    if (!axisLeft.isEnabled()) {
      return;
    }
    for (LimitLine line : axisLeft.getLimitLines()) {
      float y = pixelY(line.getLimit());
      linePaint.setColor(line.getLineColor());
      linePaint.setStrokeWidth(line.getLineWidth() * density);
      canvas.drawLine(0, y, getWidth(), y, linePaint);
      textPaint.setColor(line.getTextColor());
      textPaint.setTextSize(line.getTextSize() * density);
      textPaint.setTextAlign(Paint.Align.RIGHT);
      canvas.drawText(line.getLabel(), getWidth() - 4 * density, y - 4 * density, textPaint);
    }
  }

  /** Draws the marker at the highlighted bar's top centre, moved by its offsets. */
  private void drawMarker(Canvas canvas) {
    Entry entry = highlightedEntry();
    if (marker == null || entry == null) {
      return;
    }
    float px = pixelX(entry.getX());
    float py = pixelY(entry.getY());
    canvas.save();
    canvas.translate(px + marker.getXOffset(px), py + marker.getYOffset(py));
    marker.draw(canvas);
    canvas.restore();
  }

  private void drawNoData(Canvas canvas) {
    textPaint.setColor(noDataTextColor);
    textPaint.setTextSize(NO_DATA_TEXT_DP * density);
    textPaint.setTextAlign(Paint.Align.CENTER);
    float centreY = getHeight() / 2f;
    canvas.drawText(noDataText, getWidth() / 2f, centreY, textPaint);
    if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
      canvas.drawText(noDataTextDescription, getWidth() / 2f,
          centreY + textPaint.getFontSpacing(), textPaint);
    }
  }
}
