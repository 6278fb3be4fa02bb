package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Sad mood on the update screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmUpdateSadClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateSadClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Sad Icon!");
        IconBackground.set(updateActivity.happyIcon, R.drawable.ic_happy_inactive);
        IconBackground.set(updateActivity.contentIcon, R.drawable.ic_content_inactive);
        IconBackground.set(updateActivity.sadIcon, R.drawable.ic_sad_active);

        updateActivity.happyText.setVisibility(View.INVISIBLE);
        updateActivity.contentText.setVisibility(View.INVISIBLE);
        updateActivity.sadText.setVisibility(View.VISIBLE);

        updateActivity.moodType = "Sad";
    }
}
