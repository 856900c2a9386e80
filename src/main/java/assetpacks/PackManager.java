package assetpacks;

/**
 * Empty interface that declares no methods of its own.
 */
public interface PackManager {
}
