// Stand-in for the play-services clearcut completion listener: once a request completes, zk disconnects zj's managed client.
package com.google.android.gms.b;

class zo implements zr.Listener {
    private final zj owner;

    zo(zj owner) {
        this.owner = owner;
    }

    @Override
    public void completed() {
        new zk(owner).run();
    }
}
