package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Saves the reading with the chosen measure type, mood and comment, then closes the result screen.
 */
class BpmResultSaveClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultSaveClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Save Button!");
        resultActivity.saveHistoryRecord();
        resultActivity.finish();
    }
}
