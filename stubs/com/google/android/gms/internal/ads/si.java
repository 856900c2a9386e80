// Stand-in for Google Mobile Ads SDK internals: page content fetch task.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.p_2;

public class si {
    public int f;
    public int g;
    public int h;
    public int i;
    public int o;
    public int j;
    public int k;
    public int l;
    public String m;
    public rb d = new rb();

    // b counts text views with text, a the other leaf views; both add to the snapshot's content.
    public p_2 a(View view, mi snapshot) {
        p_2 counts = new p_2();
        count(view, snapshot, counts);
        return counts;
    }

    private static void count(View view, mi snapshot, p_2 counts) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                count(group.getChildAt(n), snapshot, counts);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            counts.b++;
            snapshot.k += ((TextView) view).getText().length();
        } else {
            counts.a++;
            snapshot.k++;
        }
    }
}
