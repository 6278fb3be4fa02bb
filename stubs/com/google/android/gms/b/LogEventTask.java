// Stand-in for the play-services clearcut task: fills the payload, runs the request on the client, completes it.
package com.google.android.gms.b;

import com.google.android.gms.common.api.GoogleApiClient;

class LogEventTask implements Runnable {
    private final GoogleApiClient client;
    private final LogEventResult request;

    /** zj.fillPayload is static, so the owner is not kept. */
    LogEventTask(zj owner, GoogleApiClient client, LogEventResult request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        zj.fillPayload(request.event());
        client.run(request);
        request.complete();
    }
}
