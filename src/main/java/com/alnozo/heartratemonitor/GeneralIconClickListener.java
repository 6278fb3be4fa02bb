/*
 * Handles a tap on the General measure-type icon of BpmResultActivity. It makes General the single
 * active choice on screen and records it in the activity's measureType, which saveHistoryRecord
 * later stores.
 */
package com.alnozo.heartratemonitor;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

class GeneralIconClickListener implements View.OnClickListener {

    /**
     * Kept so the listener can reach the activity's package-private views, hostActivity and
     * measureType.
     */
    final BpmResultActivity resultActivity;

    GeneralIconClickListener(BpmResultActivity ba) {
        this.resultActivity = ba;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the General Icon!");
        // setBackground needs API 16 (Jelly Bean), so older versions use setBackgroundDrawable.
        // Both branches set the same three drawables: General active, the other two inactive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            resultActivity.generalIcon.setBackgroundDrawable(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_general_active));
            resultActivity.exercisingIcon.setBackgroundDrawable(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_excercising_inactive));
            resultActivity.afterExerciseIcon.setBackgroundDrawable(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_afterexcersice_inactive));
        } else {
            resultActivity.generalIcon.setBackground(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_general_active));
            resultActivity.exercisingIcon.setBackground(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_excercising_inactive));
            resultActivity.afterExerciseIcon.setBackground(ContextCompat.getDrawable(resultActivity.hostActivity, R.drawable.ic_afterexcersice_inactive));
        }

        // Only General's label is shown. INVISIBLE keeps the other labels' space, so the row
        // layout does not shift.
        resultActivity.generalText.setVisibility(View.VISIBLE);
        resultActivity.exercisingText.setVisibility(View.INVISIBLE);
        resultActivity.afterExerciseText.setVisibility(View.INVISIBLE);

        // BpmUpdateActivity highlights a measure type only for the exact strings "General",
        // "Exercising" and "AfterExercise", so this value must keep that spelling.
        resultActivity.measureType = "General";
    }
}
