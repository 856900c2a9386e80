/*
 * One unit of work that returns an Object, run through PackStateStore.runLocked.
 */
package assetpacks;

public interface StoreOperation {
    Object run();
}
