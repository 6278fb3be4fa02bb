package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the After Exercise measure type on the update screen. Its icon becomes active, the other
 * two become inactive, and only its label is shown.
 */
class BpmUpdateAfterExerciseClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateAfterExerciseClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the After Exercise Icon!");
        IconBackground.set(updateActivity.generalIcon, R.drawable.ic_general_inactive);
        IconBackground.set(updateActivity.exercisingIcon, R.drawable.ic_excercising_inactive);
        IconBackground.set(updateActivity.afterExerciseIcon, R.drawable.ic_afterexcercise_active);

        updateActivity.generalText.setVisibility(View.INVISIBLE);
        updateActivity.exercisingText.setVisibility(View.INVISIBLE);
        updateActivity.afterExerciseText.setVisibility(View.VISIBLE);

        updateActivity.measureType = "AfterExercise";
    }
}
