/*
 * Runs a camera-based pulse measurement screen and shows the latest saved record. The button
 * listener calls startMeasurement, which opens the camera with the torch on, picks a preview size
 * that fits the surface, and registers HeartRateFrameCallback for preview frames. stopMeasurement
 * releases the camera, zeroes the shared sums and windows, and resets the display. The camera,
 * surface and sampling state are static, so they are shared across instances. When a measurement
 * ends, onMeasurementDone stops it and then shows either the loaded interstitial or the result
 * screen with the BPM.
 */
package com.alnozo.heartratemonitor.screens;

import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.alnozo.heartratemonitor.BpmResultActivity;
import com.alnozo.heartratemonitor.R;
import com.alnozo.heartratemonitor.comps.CircleProgressBar;
import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;
import com.alnozo.heartratemonitor.model.HistoryRecord;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasureFragment extends Fragment {

    /**
     * Set to the latest fragment in onCreate(Bundle). stopMeasurement updates the progress bar, BPM text
     * and background through this field rather than this.
     */
    public static MeasureFragment instance;
    /**
     * Package-visible so MeasureButtonListener logs under the same tag.
     */
    static final String tag = MeasureFragment.class.getSimpleName();
    private static int sampleCount = 0;

    /**
     * Surface, camera and both callbacks are static. Each callback object is created once with the
     * class and reused for every measurement.
     */
    private static SurfaceView previewView = null;
    private static SurfaceHolder previewHolder = null;
    private static Camera camera = null;
    private static Camera.PreviewCallback previewCallback = new HeartRateFrameCallback();
    private static SurfaceHolder.Callback surfaceCallback = new SurfaceStateCallback();

    private final int fragmentId = 1;
    static final AtomicBoolean measureFlag = new AtomicBoolean(false);
    /**
     * Created in onCreate. MeasureAdListener requests a new ad after each close.
     */
    InterstitialAd interstitialAd;
    /**
     * Set false in onCreate, true by startMeasurement and false by stopMeasurement.
     * MeasureButtonListener reads it to choose between stop and start.
     */
    Boolean measuring;
    FrameLayout previewFrame = null;
    private TextView bpmText = null;
    private TextView graphValueText = null;
    private TextView graphAvgText = null;
    CircleProgressBar progressBar = null;
    private LineChart graphChart = null;
    private Button measureButton;
    private RelativeLayout lastMeasurementSection;
    private TextView recentBpmView;
    private TextView recentTypeView;
    private TextView recentDateView;
    TextView noticeView;
    /**
     * showResult sends whatever value this holds at the time it is called.
     */
    int lastBpm = 0;

    static int sampleIndex = 0;
    /**
     * Cleared to zeros by stopMeasurement, as averageWindow is. Being static, they are cleared for
     * every instance at once.
     */
    static final int[] valueWindow = new int[4];
    static int surfaceWidth;
    static int surfaceHeight;
    static Trend channelMode = Trend.GREEN;


    static int averageIndex = 0;

    static final int[] averageWindow = new int[3];


    static double pulseSum = 0;
    static long startTime = 0;
    static long lastFrameTime = 0;
    static float progress = 0.0F;


    /**
     * Returns the smallest supported preview size that fits within the given bounds.
     */
    private static Camera.Size pickPreviewSize(int width, int height, Camera.Parameters params) {
        Camera.Size bestSize = null;
        for (Camera.Size previewSize : params.getSupportedPreviewSizes()) {
            if (previewSize.width <= width && previewSize.height <= height) {
                if (bestSize == null) {
                    bestSize = previewSize;
                } else if (previewSize.width * previewSize.height < bestSize.width * bestSize.height) {
                    bestSize = previewSize;
                }
            }
        }

        return bestSize;
    }

    /**
     * loadAd works asynchronously, so isLoaded may still be false when a measurement ends.
     */
    final void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Stops first so the camera and torch are released before another screen opens. Depending on
     * interstitialAd.isLoaded(), either interstitialAd.show() runs or the result shows at once.
     * MeasureAdListener also calls showResult.
     */
    public void onMeasurementDone() {
        Log.d(tag, "inside measurementDone");
        stopMeasurement(true);

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showResult();
        }
    }


    /**
     * Opens BpmResultActivity with lastBpm under the key bpm.
     */
    public void showResult() {
        Intent intent = new Intent(getActivity(), BpmResultActivity.class);
        Log.d(tag, "current recent bpm sent to intent - " + lastBpm);
        intent.putExtra("bpm", lastBpm);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_measure, container, false);
        Log.d(tag, "On Create View");

        previewFrame = (FrameLayout) rootView.findViewById(R.id.frameLayout);
        bpmText = (TextView) rootView.findViewById(R.id.txt_bpm);
        graphValueText = (TextView) rootView.findViewById(R.id.txt_graph_value);
        graphAvgText = (TextView) rootView.findViewById(R.id.txt_graph_avg);
        progressBar = (CircleProgressBar) rootView.findViewById(R.id.circle_progress);
        // Progress starts at zero each time the view is built.
        progressBar.setProgress(0.0F);


        lastMeasurementSection = (RelativeLayout) rootView.findViewById(R.id.last_measurement_section);
        recentBpmView = (TextView) rootView.findViewById(R.id.bpm_value);
        recentTypeView = (TextView) rootView.findViewById(R.id.measure_type);
        recentDateView = (TextView) rootView.findViewById(R.id.date);
        noticeView = (TextView) rootView.findViewById(R.id.notice);
        measureButton = (Button) rootView.findViewById(R.id.measure_button);
        measureButton.setOnClickListener(new MeasureButtonListener(this));

        // The surface fields are static, so each new view replaces them, and surfaceCallback is
        // added to the new holder. setType matters only on old platform versions, which required
        // push buffers for camera preview.
        previewView = (SurfaceView) rootView.findViewById(R.id.preview);
        previewHolder = previewView.getHolder();
        previewHolder.addCallback(surfaceCallback);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        return rootView;
    }

    /**
     * Stops the camera preview and resets the measurement state.
     */
    public void stopMeasurement(boolean showDialog) {
        Log.d(tag, "stop measurement");
        try {
            Log.d(tag, "inside stop measurement try");
            // Set before the camera calls, so the flag and button text change even if releasing
            // the camera throws.
            measuring = false;

            measureButton.setText("Start");

            // The callback is cleared before stopping and releasing so no frame reaches
            // HeartRateFrameCallback afterwards. Nulling camera means the next start opens it
            // afresh.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;

            pulseSum = 0;
            progress = 0.0F;
            instance.progressBar.setProgress(progress);
            // showBpm(0) displays 000.
            instance.showBpm(0);
            for (int i = 0; i < valueWindow.length; ++i) {
                valueWindow[i] = 0;
            }

            for (int i = 0; i < averageWindow.length; ++i) {
                averageWindow[i] = 0;
            }

            if (showDialog) {
                noticeView.setText("");
            } else {
                noticeView.setText("");
            }
            instance.previewFrame.setBackgroundDrawable(instance.getResources().getDrawable(R.drawable.img2));
        } catch (Exception e) {
            Log.d(tag, "stop measurement - exception - " + e.getMessage());
        }

    }

    /**
     * Called when a BPM value is ready to be displayed.
     *
     * @param bpm The BPM.
     */
    public void showBpm(int bpm) {
        // Zero-pads to three digits, so 72 becomes 072 and 0 becomes 000. Values over 999 print in
        // full.
        String val = String.format("%03d", bpm);
        bpmText.setText(val);
    }

    /**
     * The flag and button text change before the camera opens. If Camera.open or a parameter call
     * throws, the exception is only logged and measuring stays true, so the next button tap runs
     * stopMeasurement.
     */
    public void startMeasurement() {
        Log.d(tag, "start measurement");
        try {
            Log.d(tag, "inside start measurement try");
            measuring = true;

            measureButton.setText("Stop");

            // Camera.open() with no argument opens the first back-facing camera, whose flash the
            // torch mode below turns on.
            camera = Camera.open();
            camera.setPreviewDisplay(previewHolder);
            camera.setPreviewCallback(previewCallback);

            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            // surfaceWidth and surfaceHeight are static fields that default to 0. With no size
            // fitting, pickPreviewSize returns null and the camera keeps its default preview size.
            Camera.Size size = pickPreviewSize(surfaceWidth, surfaceHeight, params);
            if (size != null) {
                params.setPreviewSize(size.width, size.height);
                Log.d("HeartRateMonitor", "Using width=" + size.width + " height=" + size.height);
            }

            // Parameters are applied before startPreview so the torch and preview size are in
            // effect when frames start arriving.
            camera.setParameters(params);
            camera.startPreview();
            // startTime records the moment the preview began.
            startTime = System.currentTimeMillis();

        } catch (Exception e) {
            Log.d(tag, "wake log NOT acquired ! - " + e.getMessage());
        }
    }

    /**
     * Queries the repository on each resume and hides the section when there is no record. A
     * stored AfterExercise type is shown as After Exercise, and any other type is shown as stored.
     */
    public void showRecentRecord() {

        Log.d(tag, "inside set recent record info");
        final HistoryRecord record = new HistoryRepository(getActivity().getApplicationContext())
                .getLatestRecord();

        if (record != null) {
            lastMeasurementSection.setVisibility(View.VISIBLE);
            Log.d(tag, "recent record bpm" + record.getBpm());
            Log.d(tag, "recent record measure type" + record.getMeasureType());
            Log.d(tag, "recent record date" + record.getDate());

            recentBpmView.setText(Integer.toString(record.getBpm()));

            if (record.getMeasureType().equals("AfterExercise")) {
                recentTypeView.setText("After Exercise");
            } else {
                recentTypeView.setText(record.getMeasureType());
            }

            recentDateView.setText(DateUtils.formatUsDateTime(record
                    .getDate()));
        } else {
            Log.d(tag, "setRecentRecordInfo - visivility gone");
            lastMeasurementSection.setVisibility(View.GONE);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the ad setup so stopMeasurement can reach this instance's views through
        // the static field.
        instance = this;
        measuring = false;

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_measure_done_ad_unit_id));
        // The listener is attached before requestAd so the ad's close event reaches
        // MeasureAdListener.
        interstitialAd.setAdListener(new MeasureAdListener(this));
        requestAd();


    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "onStart");
    }

    /**
     * Both onStop() and onDestroy() stop the measurement so the camera and torch are released whichever runs. A
     * repeat stop only logs an exception.
     */
    @Override
    public void onStop() {
        Log.d(tag, "onStop");
        super.onStop();
        stopMeasurement(false);
    }

    @Override
    public void onResume() {
        Log.d(tag, "onResume");
        super.onResume();
        showRecentRecord();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "onDestroy");
        super.onDestroy();
        stopMeasurement(false);

    }


}//CLASS
