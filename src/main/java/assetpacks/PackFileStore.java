/*
 * Empty class with no fields or methods of its own.
 */
package assetpacks;

public class PackFileStore {
}
