// Stand-in for the play-services clearcut log event: payload providers, the message they fill, its bytes.
package com.google.android.gms.clearcut;

public class LogEventParcelable {
    public PayloadProvider j;
    public PayloadProvider k;
    public Message i_2 = new Message();
    public byte[] c;

    /** Supplies a payload for the message. */
    public interface PayloadProvider {
        byte[] a();
    }

    /** The message serialised into c; its arrays start empty. */
    public static class Message {
        public byte[] k = new byte[0];
        public byte[] r = new byte[0];
    }
}
