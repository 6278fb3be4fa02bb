// Stand-in for the play-services clearcut log event: payload providers, the message they fill, its bytes.
package com.google.android.gms.clearcut;

public class LogEventParcelable {
    public PayloadProvider j;
    public PayloadProvider k;
    public Message message = new Message();
    public byte[] messageBytes;

    /** Supplies a payload for the message. */
    public interface PayloadProvider {
        byte[] provide();
    }

    /** The message serialised into messageBytes; its arrays start empty. */
    public static class Message {
        public byte[] k = new byte[0];
        public byte[] r = new byte[0];
    }
}
