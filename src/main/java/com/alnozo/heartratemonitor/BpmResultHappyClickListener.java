package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Selects the Happy mood on the result screen. Its icon becomes active, the other two become
 * inactive, and only its label is shown.
 */
class BpmResultHappyClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultHappyClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Happy Icon!");
        IconBackground.set(resultActivity.happyIcon, R.drawable.ic_happy_active);
        IconBackground.set(resultActivity.contentIcon, R.drawable.ic_content_inactive);
        IconBackground.set(resultActivity.sadIcon, R.drawable.ic_sad_inactive);

        resultActivity.happyText.setVisibility(View.VISIBLE);
        resultActivity.contentText.setVisibility(View.INVISIBLE);
        resultActivity.sadText.setVisibility(View.INVISIBLE);

        resultActivity.moodType = "Happy";
    }
}
