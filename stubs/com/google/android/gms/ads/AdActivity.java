// Stand-in for Google Mobile Ads' overlay Activity, which shows the overlay that zzn opens; here a plain Activity.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
