/*
 * Holds one executor reference, typed only as Object, in a public field.
 */
package assetpacks;

public class ExecutorHolder {
    public Object executor;
}
