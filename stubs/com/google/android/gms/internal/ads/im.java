// Stand-in for Google Mobile Ads SDK internals: ads flags with their default values.
package com.google.android.gms.internal.ads;

public class im {
    public static Flag Q4 = flag("Ad attribution");
    public static Flag Gb = flag(false);
    public static Flag m7 = flag(false);
    public static Flag O0 = flag("ad_content_tag");
    public static Flag k6 = flag(false);
    public static Flag Vb = flag(false);
    public static Flag q6 = flag(false);

    private static Flag flag(Object value) {
        Flag flag = new Flag();
        flag.set(value);
        return flag;
    }
}
