/*
 * Turns a checked IOException into an unchecked one; rethrow never returns normally.
 */
package app.util;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class Errors {
    public Errors() {
    }

    public static void rethrow(IOException e) {
        throw new UncheckedIOException(e);
    }
}
