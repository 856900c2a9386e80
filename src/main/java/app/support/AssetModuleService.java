/*
 * Binder interface type for the asset module service; it adds nothing beyond IInterface.
 */
package app.support;

import android.os.IInterface;

public interface AssetModuleService extends IInterface {
}
