package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Sad mood on the result screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmResultSadClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultSadClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Sad Icon!");
        IconBackground.set(resultActivity.happyIcon, R.drawable.ic_happy_inactive);
        IconBackground.set(resultActivity.contentIcon, R.drawable.ic_content_inactive);
        IconBackground.set(resultActivity.sadIcon, R.drawable.ic_sad_active);

        resultActivity.happyText.setVisibility(View.INVISIBLE);
        resultActivity.contentText.setVisibility(View.INVISIBLE);
        resultActivity.sadText.setVisibility(View.VISIBLE);

        resultActivity.moodType = "Sad";
    }
}
