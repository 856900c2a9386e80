// Stand-in for Google Play services' object wrappers (com.google.android.gms.dynamic).
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
