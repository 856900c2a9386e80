/*
 * Writes a value through a context; StreamEncoderContext passes itself as that context so encoders
 * can recurse.
 */
package encoders;

import java.io.IOException;

public interface BaseEncoder {
    void encode(Object value, Object context) throws IOException;
}
