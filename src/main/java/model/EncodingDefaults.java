/*
 * Holds one shared, mutable static EncodingConfig, created when the class loads.
 */
package model;

import encoding.EncodingConfig;

public final class EncodingDefaults {
    public static EncodingConfig config = new EncodingConfig();

    public EncodingDefaults() {
    }
}
