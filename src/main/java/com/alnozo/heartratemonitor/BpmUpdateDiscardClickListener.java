package com.alnozo.heartratemonitor;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * The delete button: deletes the record, then replies "deleted" with the row's positions, which
 * HistoryFragment removes from its list, and closes.
 */
class BpmUpdateDiscardClickListener implements View.OnClickListener {

    final BpmUpdateActivity updateActivity;

    BpmUpdateDiscardClickListener(BpmUpdateActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.d(BpmUpdateActivity.TAG, "Clicked on the Delete Button!");
        updateActivity.deleteHistoryRecord(updateActivity.recordId);

        Intent reply = new Intent();
        reply.putExtra("result", "deleted");
        reply.putExtra("group_position", updateActivity.groupPosition);
        reply.putExtra("item_position", updateActivity.itemPosition);
        updateActivity.setResult(Activity.RESULT_OK, reply);
        updateActivity.finish();
    }
}
