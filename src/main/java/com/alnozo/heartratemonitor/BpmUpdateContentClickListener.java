package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Content mood on the update screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmUpdateContentClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateContentClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Content Icon!");
        IconBackground.set(updateActivity.happyIcon, R.drawable.ic_happy_inactive);
        IconBackground.set(updateActivity.contentIcon, R.drawable.ic_content_active);
        IconBackground.set(updateActivity.sadIcon, R.drawable.ic_sad_inactive);

        updateActivity.happyText.setVisibility(View.INVISIBLE);
        updateActivity.contentText.setVisibility(View.VISIBLE);
        updateActivity.sadText.setVisibility(View.INVISIBLE);

        updateActivity.moodType = "Content";
    }
}
