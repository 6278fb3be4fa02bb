package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the General measure type on the update screen. Its icon becomes active, the other two
 * become inactive, and only its label is shown.
 */
class BpmUpdateGeneralClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateGeneralClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the General Icon!");
        IconBackground.set(updateActivity.generalIcon, R.drawable.ic_general_active);
        IconBackground.set(updateActivity.exercisingIcon, R.drawable.ic_excercising_inactive);
        IconBackground.set(updateActivity.afterExerciseIcon, R.drawable.ic_afterexcersice_inactive);

        updateActivity.generalText.setVisibility(View.VISIBLE);
        updateActivity.exercisingText.setVisibility(View.INVISIBLE);
        updateActivity.afterExerciseText.setVisibility(View.INVISIBLE);

        updateActivity.measureType = "General";
    }
}
