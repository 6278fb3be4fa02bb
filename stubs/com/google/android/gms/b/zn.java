// Stand-in for the play-services clearcut task: fills the payload, runs the request on the client, completes it.
package com.google.android.gms.b;

import com.google.android.gms.common.api.q;

class zn implements Runnable {
    private final q client;
    private final zr request;

    /** zj.b is static, so the owner is not kept. */
    zn(zj owner, q client, zr request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        zj.b(request.event());
        client.run(request);
        request.complete();
    }
}
