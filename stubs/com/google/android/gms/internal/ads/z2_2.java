// Stand-in for the Play Games session info (obfuscated).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class z2_2 {
    public Object g;

    public Bundle a() {
        return new Bundle();
    }
}
