package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Content mood on the result screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmResultContentClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultContentClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Content Icon!");
        IconBackground.set(resultActivity.happyIcon, R.drawable.ic_happy_inactive);
        IconBackground.set(resultActivity.contentIcon, R.drawable.ic_content_active);
        IconBackground.set(resultActivity.sadIcon, R.drawable.ic_sad_inactive);

        resultActivity.happyText.setVisibility(View.INVISIBLE);
        resultActivity.contentText.setVisibility(View.VISIBLE);
        resultActivity.sadText.setVisibility(View.INVISIBLE);

        resultActivity.moodType = "Content";
    }
}
