// Stand-in for the play-services message serialiser: writes the message's k and r arrays, each with its length.
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class MessageSerializer {

    static byte[] toByteArray(LogEventParcelable.Message message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(message.k.length);
            out.write(message.k);
            out.writeInt(message.r.length);
            out.write(message.r);
        } catch (IOException e) {
            throw new IllegalStateException("writing to memory failed", e);
        }
        return bytes.toByteArray();
    }
}
