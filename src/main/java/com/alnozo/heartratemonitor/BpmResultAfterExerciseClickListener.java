package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the After Exercise measure type on the result screen. Its icon becomes active, the other
 * two become inactive, and only its label is shown.
 */
class BpmResultAfterExerciseClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultAfterExerciseClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the After Exercise Icon!");
        IconBackground.set(resultActivity.generalIcon, R.drawable.ic_general_inactive);
        IconBackground.set(resultActivity.exercisingIcon, R.drawable.ic_excercising_inactive);
        IconBackground.set(resultActivity.afterExerciseIcon, R.drawable.ic_afterexcercise_active);

        resultActivity.generalText.setVisibility(View.INVISIBLE);
        resultActivity.exercisingText.setVisibility(View.INVISIBLE);
        resultActivity.afterExerciseText.setVisibility(View.VISIBLE);

        resultActivity.measureType = "AfterExercise";
    }
}
