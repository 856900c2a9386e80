/*
 * Finds a package that offers a Custom Tabs service, or returns null when none resolves.
 */
package browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;

public class CustomTabsPackages {
    public static String find(Context context) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
        // Takes the first match in the package manager's order; no preference among browsers is
        // applied.
        return services == null || services.isEmpty() ? null : services.get(0).serviceInfo.packageName;
    }
}
