package nearby;

import android.os.Binder;

// Binder the UWB service reports ranging results to.
public class RangingListener extends Binder {
}
