/*
 * Holds one mutable Context reference in a public field.
 */
package assetpacks;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
