package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Happy mood on the update screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmUpdateHappyClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateHappyClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Happy Icon!");
        IconBackground.set(updateActivity.happyIcon, R.drawable.ic_happy_active);
        IconBackground.set(updateActivity.contentIcon, R.drawable.ic_content_inactive);
        IconBackground.set(updateActivity.sadIcon, R.drawable.ic_sad_inactive);

        updateActivity.happyText.setVisibility(View.VISIBLE);
        updateActivity.contentText.setVisibility(View.INVISIBLE);
        updateActivity.sadText.setVisibility(View.INVISIBLE);

        updateActivity.moodType = "Happy";
    }
}
