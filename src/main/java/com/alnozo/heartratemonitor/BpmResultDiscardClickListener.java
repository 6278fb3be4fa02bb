/*
 * Logs the discard click and finishes BpmResultActivity without calling saveHistoryRecord.
 */
package com.alnozo.heartratemonitor;

import android.util.Log;
import android.view.View;

/**
 * Closes the result screen without storing the reading.
 */
class BpmResultDiscardClickListener implements View.OnClickListener {

    final BpmResultActivity resultActivity;

    BpmResultDiscardClickListener(BpmResultActivity activity) {
        this.resultActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmResultActivity.TAG, "Clicked on the Discard Button!");
        // No result intent is set here, unlike the update screen's delete button.
        resultActivity.finish();
    }
}
