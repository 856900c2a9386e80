/*
 * Copies one stream into another in chunks of bufferSize bytes and returns how many bytes were
 * copied.
 */
package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {
    public static long copy(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        try {
            byte[] buffer = new byte[bufferSize];
            long total = 0;
            // The total counts only bytes already written; an empty input returns 0.
            for (int n; (n = in.read(buffer)) != -1; total += n) {
                out.write(buffer, 0, n);
            }
            return total;
        } finally {
            // Closing sits in finally, so with close set both streams are closed even when read or
            // write throws; if in.close throws, out stays open.
            if (close) {
                in.close();
                out.close();
            }
        }
    }
}
