package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Exercising measure type on the result screen. Its icon becomes active, the other two
 * become inactive, and only its label is shown.
 */
class BpmResultExerciseClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultExerciseClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Exercising Icon!");
        IconBackground.set(resultActivity.generalIcon, R.drawable.ic_general_inactive);
        IconBackground.set(resultActivity.exercisingIcon, R.drawable.ic_excercising_active);
        IconBackground.set(resultActivity.afterExerciseIcon, R.drawable.ic_afterexcersice_inactive);

        resultActivity.generalText.setVisibility(View.INVISIBLE);
        resultActivity.exercisingText.setVisibility(View.VISIBLE);
        resultActivity.afterExerciseText.setVisibility(View.INVISIBLE);

        resultActivity.measureType = "Exercising";
    }
}
