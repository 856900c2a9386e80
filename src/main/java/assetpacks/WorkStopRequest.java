/*
 * Holds one launcher reference, typed only as Object, in a public field.
 */
package assetpacks;

public class WorkStopRequest {
    public Object launcher;
}
