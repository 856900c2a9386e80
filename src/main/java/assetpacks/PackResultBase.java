/*
 * Abstract base that carries a result code and an origin string, both fixed at construction.
 */
package assetpacks;

public abstract class PackResultBase {
    public final int code;
    public final String origin;

    public PackResultBase(int code, String origin) {
        this.code = code;
        this.origin = origin;
    }
}
