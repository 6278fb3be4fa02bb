package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Exercising measure type on the update screen. Its icon becomes active, the other two
 * become inactive, and only its label is shown.
 */
class BpmUpdateExercisingClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateExercisingClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Exercising Icon!");
        IconBackground.set(updateActivity.generalIcon, R.drawable.ic_general_inactive);
        IconBackground.set(updateActivity.exercisingIcon, R.drawable.ic_excercising_active);
        IconBackground.set(updateActivity.afterExerciseIcon, R.drawable.ic_afterexcersice_inactive);

        updateActivity.generalText.setVisibility(View.INVISIBLE);
        updateActivity.exercisingText.setVisibility(View.VISIBLE);
        updateActivity.afterExerciseText.setVisibility(View.INVISIBLE);

        updateActivity.measureType = "Exercising";
    }
}
