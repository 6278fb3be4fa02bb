package com.alnozo.heartratemonitor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Stores the chosen measure type, mood and comment for the record, then replies "updated" with the
 * row's positions and the new values, which HistoryFragment applies to its list, and closes.
 */
class BpmUpdateSaveClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateSaveClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Save Button!");
        String comment = updateActivity.commentField.getText().toString();
        updateActivity.saveHistoryRecord(updateActivity.recordId, updateActivity.measureType,
                updateActivity.moodType, comment);

        Intent reply = new Intent();
        reply.putExtra("result", "updated");
        reply.putExtra("group_position", updateActivity.groupPosition);
        reply.putExtra("item_position", updateActivity.itemPosition);
        reply.putExtra("measure_type", updateActivity.measureType);
        reply.putExtra("mood_type", updateActivity.moodType);
        reply.putExtra("comment", comment);
        updateActivity.setResult(Activity.RESULT_OK, reply);
        updateActivity.finish();
    }
}
