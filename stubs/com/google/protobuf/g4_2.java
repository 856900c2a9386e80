// Stand-in for a Kotlin/protobuf runtime helper class.
package com.google.protobuf;

import kotlin.NoWhenBranchMatchedException;

public final class g4_2 {
    public static void c() {
        throw new NoWhenBranchMatchedException();
    }

    public static void l(Exception error) {
        g4_2.<RuntimeException>rethrow(error);
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
