package oblanex;

public interface PackManager {
}
