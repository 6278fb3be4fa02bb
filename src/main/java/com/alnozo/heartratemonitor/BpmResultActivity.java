/*
 * Shows a freshly measured heart rate passed in the intent extra "bpm" and draws it on a read-only
 * three-tier seek bar gauge. The user can tag it with a measure type, a mood and a comment, and
 * saveHistoryRecord then stores it in history. The click listeners created in onCreate each
 * receive this activity. GeneralIconClickListener, for one, restyles its icons and texts and
 * writes measureType directly. So saveHistoryRecord stores whatever measureType and moodType hold
 * at that moment, together with the current time, its week of year, the bpm and the comment text,
 * through HistoryRepository.insertRecord.
 */
package com.alnozo.heartratemonitor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;

import java.util.ArrayList;
import java.util.Date;

public class BpmResultActivity extends AppCompatActivity {

    /**
     * Static and package-visible so GeneralIconClickListener can log under the same tag.
     */
    static final String TAG = BpmResultActivity.class.getSimpleName();
    private TextView bpmText;
    private SeekBar bpmSeekBar;
    private TextView dateText;
    /**
     * Package-private so the click listeners in this package, which get this activity, can restyle
     * these views and set measureType and moodType.
     */
    ImageView generalIcon;
    ImageView exercisingIcon;
    ImageView afterExerciseIcon;
    TextView generalText;
    TextView exercisingText;
    TextView afterExerciseText;
    ImageView happyIcon;
    ImageView contentIcon;
    ImageView sadIcon;
    TextView happyText;
    TextView contentText;
    TextView sadText;
    private EditText commentField;
    private Button discardButton;
    private Button saveButton;
    /**
     * These defaults are what gets stored if the user never taps a type or mood icon.
     */
    String measureType = "General";
    String moodType = "Happy";
    /**
     * Same object as this; GeneralIconClickListener passes it as the Context when it loads
     * drawables.
     */
    Activity hostActivity;

    /**
     * Gauge scale units: each of the three tiers takes 500 of a 1500-unit full scale. The progress
     * formulas in setupBpmGauge depend on these values.
     */
    private float greenSpanSize = 1500f;
    private float yellowSpanSize = 500f;
    private float redSpanSize = 500f;
    private float maxBpm = 500f;
    private ArrayList spanList;
    private Reading spanInfo;
    /**
     * Set once from the intent in onCreate; it is 0 when the extra is missing.
     */
    private int bpmValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout and
        // the action bar are built with it.
        setTheme(R.style.AppThemeWithActionBarShadow);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpm_result);

        hostActivity = this;

        // A missing extra gives 0, which puts the gauge at its start.
        bpmValue = getIntent().getIntExtra("bpm", 0);
        Log.d(TAG, "bpm intent value - " + bpmValue);
        bpmText = (TextView) findViewById(R.id.bpm);
        bpmText.setText(Integer.toString(bpmValue));
        bpmSeekBar = (SeekBar) findViewById(R.id.seekBar);

        // Must run after bpmValue is read and bpmSeekBar is bound, because the gauge reads both.
        setupBpmGauge();

        dateText = (TextView) findViewById(R.id.date);
        generalIcon = (ImageView) findViewById(R.id.measure_type_general_icon);
        exercisingIcon = (ImageView) findViewById(R.id.measure_type_excercising_icon);
        afterExerciseIcon = (ImageView) findViewById(R.id.measure_type_after_excercise_icon);
        generalText = (TextView) findViewById(R.id.measure_type_general_text);
        exercisingText = (TextView) findViewById(R.id.measure_type_exercising_text);
        afterExerciseText = (TextView) findViewById(R.id.measure_type_after_exercise_text);
        happyIcon = (ImageView) findViewById(R.id.mood_type_happy_icon);
        contentIcon = (ImageView) findViewById(R.id.mood_type_content_icon);
        sadIcon = (ImageView) findViewById(R.id.mood_type_sad_icon);
        happyText = (TextView) findViewById(R.id.mood_type_happy_text);
        contentText = (TextView) findViewById(R.id.mood_type_content_text);
        sadText = (TextView) findViewById(R.id.mood_type_sad_text);
        commentField = (EditText) findViewById(R.id.comment);
        discardButton = (Button) findViewById(R.id.discard_button);
        saveButton = (Button) findViewById(R.id.save_button);

        // Each listener gets this activity so it can change the views and the chosen types held in
        // the fields above.
        generalIcon.setOnClickListener(new GeneralIconClickListener(this));
        exercisingIcon.setOnClickListener(new BpmResultExerciseClickListener(this));
        afterExerciseIcon.setOnClickListener(new BpmResultAfterExerciseClickListener(this));
        happyIcon.setOnClickListener(new BpmResultHappyClickListener(this));
        contentIcon.setOnClickListener(new BpmResultContentClickListener(this));
        sadIcon.setOnClickListener(new BpmResultSadClickListener(this));
        discardButton.setOnClickListener(new BpmResultDiscardClickListener(this));
        saveButton.setOnClickListener(new BpmResultSaveClickListener(this));

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Builds and inserts one history row. date is the current time formatted by
     * DateUtils.formatDateTime, and week_no is the week of year of that same Date object, so both
     * describe one instant.
     */
    public void saveHistoryRecord() {
        Log.d(TAG, "Inside saveAVGRestActivityToManifest");

        HistoryRepository repo = new HistoryRepository(this);

        Date currentDate = new Date(System.currentTimeMillis());
        String date = DateUtils.formatDateTime(currentDate);
        int week_no = DateUtils.getWeekOfYear(currentDate);

        Log.d(TAG, "Inside saveHistoryRecord - week_no - " + week_no);

        String comment = commentField.getText().toString();

        Log.d(TAG, "Inside saveHistoryRecord - current recent bpm - " + bpmValue);
        // This check only logs; the insert below runs for any bpmValue, 0 included.
        if (bpmValue > 0) {
            Log.d(TAG, "Inside saveHistoryRecord - current recent bpm > 0");
        }

        repo.insertRecord(date, bpmValue, week_no, measureType, moodType, comment);
    }

    /**
     * Maps bpmValue onto a piecewise-linear gauge of three equal tiers. 0–60 bpm fills 0–500,
     * 60–90 fills 500–1000 and 90–200 fills 1000–1500; anything above 200 is pinned at 1500. Every
     * tier has the same width however many bpm it covers, so one bpm moves the gauge about 8.3
     * units below 60, 16.7 between 60 and 90, and 4.5 between 90 and 200.
     */
    private void setupBpmGauge() {
        spanList = new ArrayList();
        spanInfo = new Reading();
        // Each Reading pairs a colour resource with a percentage of greenSpanSize. With every size
        // at 500 against 1500, each value is 500 / 1500 * 100 ≈ 33.3.
        spanInfo.value = (yellowSpanSize / greenSpanSize) * 100;
        Log.d(TAG, "green span percentage - " + (yellowSpanSize / greenSpanSize) * 100);
        spanInfo.index = R.color.green;
        spanList.add(spanInfo);
        spanInfo = new Reading();
        spanInfo.value = (redSpanSize / greenSpanSize) * 100;
        Log.d(TAG, "yellow span percentage - " + (redSpanSize / greenSpanSize) * 100);
        spanInfo.index = R.color.yellow;
        spanList.add(spanInfo);
        spanInfo = new Reading();
        spanInfo.value = (maxBpm / greenSpanSize) * 100;
        Log.d(TAG, "red span percentage - " + (maxBpm / greenSpanSize) * 100);
        spanInfo.index = R.color.red;
        spanList.add(spanInfo);

        String[] custom_spans = {"0 - 60", " 60 - 90", "90 - 200"};

        bpmSeekBar.invalidate();

        float progress = 0;

        Log.d(TAG, "mBpm - " + bpmValue);
        if (bpmValue <= 60) {
            Log.d(TAG, "bpm 0 - 60");
            // Example: 45 bpm gives 45 / 60 * 500 = 375. A negative value would give a negative
            // progress.
            progress = bpmValue / (float) 60 * yellowSpanSize;
        } else if (bpmValue > 60 && bpmValue <= 90) {

            // PROGRESS TO FILL : PROGRESS PERCENT = VALUE TO USE : MAX VALUE FOR THIS TIER

            Log.d(TAG, "bpm 60 - 90");
            // Example: 75 bpm gives (15 / 30) * 500 + 500 = 750, the middle of the second tier.
            progress = ((bpmValue - 60) / (float) 30 * yellowSpanSize) + yellowSpanSize;
        } else if (bpmValue > 90 && bpmValue <= 200) {
            Log.d(TAG, "bpm 90 - 200 ");
            // The offset is the two 500-unit tiers below this one. Example: 145 bpm gives (55 /
            // 110) * 500 + 1000 = 1250.
            progress = ((bpmValue - 90) / (float) 110 * redSpanSize) + (yellowSpanSize + yellowSpanSize);
        } else if (bpmValue > 200) {
            progress = yellowSpanSize + yellowSpanSize + redSpanSize; // 1500
        }
        Log.d(TAG, "progressValue - " + progress);
        // SeekBar progress is an int, so the value is rounded to the nearest unit. For example, 61
        // bpm gives 516.67, which is stored as 517.
        bpmSeekBar.setProgress(Math.round(progress));
        // Disabled so the user cannot drag the gauge; it only displays the reading.
        bpmSeekBar.setEnabled(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            // The Up button enabled in onCreate arrives as android.R.id.home, and it closes this
            // screen.
            case android.R.id.home:
                finish();
                Log.d(TAG, "Clicked on back button");
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }
}
