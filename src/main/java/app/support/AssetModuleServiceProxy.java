/*
 * ServiceProxy typed as AssetModuleService; it passes the binder, descriptor and code to
 * ServiceProxy unchanged.
 */
package app.support;

import android.os.IBinder;

public class AssetModuleServiceProxy extends ServiceProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder remote, String descriptor, int code) {
        super(remote, descriptor, code);
    }
}
