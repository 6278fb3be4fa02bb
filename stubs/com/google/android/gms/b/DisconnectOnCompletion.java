// Stand-in for the play-services clearcut completion listener: once a request completes, zk disconnects zj's managed client.
package com.google.android.gms.b;

class DisconnectOnCompletion implements LogEventResult.Listener {
    private final zj owner;

    DisconnectOnCompletion(zj owner) {
        this.owner = owner;
    }

    @Override
    public void completed() {
        new zk(owner).run();
    }
}
