/*
 * UWB client whose getService wraps the base result in a new UwbServiceProxy and returns it as an
 * IInterface.
 */
package nearby;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.g;

// The base holds the service's bound binder; each call gets a proxy over it.
public class UwbClientImpl extends g {
    @Override
    public IInterface getService() {
        return new UwbServiceProxy((IBinder) super.getService());
    }
}
