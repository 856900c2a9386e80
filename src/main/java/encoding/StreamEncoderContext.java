/*
 * Writes values to an output stream and hands everything other than raw bytes and plain values to
 * an encoder, which gets this context back and writes its parts by calling add again. Encoders are
 * found by the value's exact class: first in the object encoders, then in the value encoders, then
 * the fallback. No superclass or interface is tried. add returns this so writes can be chained.
 */
package encoding;

import encoders.BaseEncoder;
import encoders.EncoderMissingException;
import encoders.MessageEncoder;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Encoders write their message through add: plain values go to the stream as bytes, any other
// object to the encoder registered for its class.
public final class StreamEncoderContext {
    public final OutputStream out;
    private final Map objectEncoders, valueEncoders;
    private final MessageEncoder fallback;

    public StreamEncoderContext(OutputStream out, Map objectEncoders, Map valueEncoders, MessageEncoder fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public StreamEncoderContext add(Object value) throws IOException {
        if (value instanceof byte[]) {
            out.write((byte[]) value);
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            // Plain values are written as UTF-8 text with no separator or length, so adding 12
            // then 3 gives the same bytes as 123.
            out.write(value.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            // value must not be null, because getClass is called on it here.
            Object encoder = objectEncoders.get(value.getClass());
            if (encoder == null) encoder = valueEncoders.get(value.getClass());
            if (encoder == null) encoder = fallback;
            // This is thrown only when neither map has the class and no fallback was given.
            if (encoder == null) throw new EncoderMissingException("No encoder for " + value.getClass());
            ((BaseEncoder) encoder).encode(value, this);
        }
        return this;
    }
}
