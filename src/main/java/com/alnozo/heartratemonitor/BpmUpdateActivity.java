/*
 * Opens an existing history record for editing. Everything about the record arrives as intent
 * extras, the bpm is drawn on the same read-only gauge as BpmResultActivity, and the stored
 * measure type and mood are highlighted. Only measure type, mood and comment are handed to
 * HistoryRepository.updateRecord, together with the record id, so bpm and date stay as stored.
 * deleteHistoryRecord removes the row by id. The click listeners attached at the end of onCreate
 * each receive this activity and can reach its package-private fields.
 */
package com.alnozo.heartratemonitor;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnozo.heartratemonitor.comps.DateUtils;
import com.alnozo.heartratemonitor.comps.HistoryRepository;

import java.util.ArrayList;

public class BpmUpdateActivity extends AppCompatActivity {

    static final String TAG = BpmUpdateActivity.class.getSimpleName();
    private TextView bpmText;
    private SeekBar bpmSeekBar;
    private TextView dateText;
    /**
     * Package-private so the click listeners in this package, which get this activity, can reach
     * these views.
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
    EditText commentField;
    private Button deleteButton;
    private Button saveButton;
    /**
     * Loaded from the intent with no default, unlike in BpmResultActivity. measureType and
     * moodType must be non-null before the switches in onCreate run.
     */
    String measureType;
    String moodType;
    String comment;
    Activity hostActivity;
    /**
     * Row id taken from the "id" extra; it is 0 when the extra is missing.
     */
    int recordId;
    private int bpmValue;
    private String dateValue;

    /**
     * Gauge scale units: three tiers of 500 on a 1500-unit full scale. setupBpmGauge's formulas
     * depend on these values.
     */
    private float greenSpanSize = 1500f;
    private float yellowSpanSize = 500f;
    private float redSpanSize = 500f;
    private float maxBpm = 500f;
    private ArrayList spanList;
    private Reading spanInfo;

    int groupPosition;
    int itemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the layout is inflated with this theme.
        setTheme(R.style.AppThemeWithActionBarShadow);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bpm_update);

        hostActivity = this;

        groupPosition = getIntent().getIntExtra("group_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        recordId = getIntent().getIntExtra("id", 0);
        bpmValue = getIntent().getIntExtra("bpm", 0);
        // getStringExtra returns null for a missing key, and so do the three string reads below.
        dateValue = getIntent().getStringExtra("date");
        Log.d(TAG, "mDate - " + dateValue);
        measureType = getIntent().getStringExtra("measure_type");
        moodType = getIntent().getStringExtra("mood_type");
        comment = getIntent().getStringExtra("comment");

        Log.d(TAG, "bpm intent value - " + bpmValue);
        bpmText = (TextView) findViewById(R.id.bpm);
        bpmText.setText(Integer.toString(bpmValue));
        bpmSeekBar = (SeekBar) findViewById(R.id.seekBar);

        // Must come after bpmValue is read and bpmSeekBar is bound, because the gauge reads both.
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
        commentField.setText(comment);
        deleteButton = (Button) findViewById(R.id.delete_button);
        saveButton = (Button) findViewById(R.id.save_button);

        // The raw date string from the intent is reformatted for display by DateUtils, with a
        // meridiem; dateValue itself is left as received.
        dateText.setText(DateUtils.formatDateTimeWithMeridiem(dateValue));

        // Switching on a null String throws NullPointerException, so the measure_type extra must
        // be present. An unknown value matches no case: no icon is made active, and the three
        // labels keep their layout visibility.
        switch (measureType) {
            case "General":
                // setBackground exists only from API 16 (Jelly Bean), so older devices fall back
                // to setBackgroundDrawable. Only the stored type's icon gets the active drawable;
                // the other two keep the drawables from the layout.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    generalIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_general_active));
                } else {
                    generalIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_general_active));
                }
                // Only the chosen type's label is shown. INVISIBLE keeps the hidden labels' space,
                // so the row does not shift.
                generalText.setVisibility(View.VISIBLE);
                exercisingText.setVisibility(View.INVISIBLE);
                afterExerciseText.setVisibility(View.INVISIBLE);
                break;

            case "Exercising":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    exercisingIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_excercising_active));
                } else {
                    exercisingIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_excercising_active));
                }
                exercisingText.setVisibility(View.VISIBLE);
                generalText.setVisibility(View.INVISIBLE);
                afterExerciseText.setVisibility(View.INVISIBLE);
                break;

            case "AfterExercise":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    afterExerciseIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_afterexcercise_active));
                } else {
                    afterExerciseIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_afterexcercise_active));
                }
                afterExerciseText.setVisibility(View.VISIBLE);
                generalText.setVisibility(View.INVISIBLE);
                exercisingText.setVisibility(View.INVISIBLE);
                break;
        }

        // Same pattern for mood. mood_type must also be non-null, and an unknown value leaves
        // every mood icon and label as laid out.
        switch (moodType) {
            case "Happy":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    happyIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_happy_active));
                } else {
                    happyIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_happy_active));
                }
                happyText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.INVISIBLE);
                sadText.setVisibility(View.INVISIBLE);
                break;

            case "Content":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    contentIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_content_active));
                } else {
                    contentIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_content_active));
                }
                contentText.setVisibility(View.VISIBLE);
                happyText.setVisibility(View.INVISIBLE);
                sadText.setVisibility(View.INVISIBLE);
                break;

            case "Sad":
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    sadIcon.setBackgroundDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.ic_sad_active));
                } else {
                    sadIcon.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_sad_active));
                }
                sadText.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.INVISIBLE);
                happyText.setVisibility(View.INVISIBLE);
                break;
        }

        // Listeners are attached last, after the stored state has been drawn.
        generalIcon.setOnClickListener(new BpmUpdateGeneralClickListener(this));
        exercisingIcon.setOnClickListener(new BpmUpdateExercisingClickListener(this));
        afterExerciseIcon.setOnClickListener(new BpmUpdateAfterExerciseClickListener(this));
        happyIcon.setOnClickListener(new BpmUpdateHappyClickListener(this));
        contentIcon.setOnClickListener(new BpmUpdateContentClickListener(this));
        sadIcon.setOnClickListener(new BpmUpdateSadClickListener(this));
        deleteButton.setOnClickListener(new BpmUpdateDiscardClickListener(this));
        saveButton.setOnClickListener(new BpmUpdateSaveClickListener(this));

    }

    /**
     * The parameters shadow the fields of the same names, so the values written are the ones
     * passed in, not necessarily this.measureType or this.moodType. bpm and date are not passed,
     * so they stay as stored.
     */
    public void saveHistoryRecord(int id, String measureType, String moodType, String comment) {
        Log.d(TAG, "Inside saveAVGRestActivityToManifest");

        // A new repository is created on each call; nothing is kept between saves.
        HistoryRepository repo = new HistoryRepository(this);

        repo.updateRecord(id, measureType, moodType, comment);

    }

    /**
     * The count returned by deleteRecord is only logged; nothing else is done with it.
     */
    public void deleteHistoryRecord(int id) {
        HistoryRepository repo = new HistoryRepository(this);

        int deletedRowsCount = repo.deleteRecord(id);

        Log.d(TAG, "deletedRowsCount - " + deletedRowsCount);
    }

    /**
     * Same gauge as BpmResultActivity: three 500-unit tiers for 0–60, 60–90 and 90–200 bpm on a
     * 1500-unit full scale, with anything above 200 pinned at 1500.
     */
    private void setupBpmGauge() {
        spanList = new ArrayList();
        spanInfo = new Reading();
        // Each Reading pairs a colour resource with a percentage of greenSpanSize, here 500 / 1500
        // * 100 ≈ 33.3 for every tier.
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
            // Example: 30 bpm gives 30 / 60 * 500 = 250, and 0 from a missing extra gives 0.
            progress = bpmValue / (float) 60 * yellowSpanSize;
        } else if (bpmValue > 60 && bpmValue <= 90) {

            // PROGRESS TO FILL : PROGRESS PERCENT = VALUE TO USE : MAX VALUE FOR THIS TIER

            Log.d(TAG, "bpm 60 - 90");
            // Example: 90 bpm gives (30 / 30) * 500 + 500 = 1000, the boundary with the next tier.
            progress = ((bpmValue - 60) / (float) 30 * yellowSpanSize) + yellowSpanSize;
        } else if (bpmValue > 90 && bpmValue <= 200) {
            Log.d(TAG, "bpm 90 - 200 ");
            // Example: 200 bpm gives (110 / 110) * 500 + 1000 = 1500, the same value as the
            // over-200 case, so the scale has no jump at 200.
            progress = ((bpmValue - 90) / (float) 110 * redSpanSize) + (yellowSpanSize + yellowSpanSize);
        } else if (bpmValue > 200) {
            progress = yellowSpanSize + yellowSpanSize + redSpanSize; // 1500
        }
        Log.d(TAG, "progressValue - " + progress);
        // Rounded to an int. For example, 100 bpm gives 1000 + 10 / 110 * 500 ≈ 1045.45, which is
        // set as 1045.
        bpmSeekBar.setProgress(Math.round(progress));
        // Disabled so the gauge only displays the reading and cannot be dragged.
        bpmSeekBar.setEnabled(false);
    }
}
