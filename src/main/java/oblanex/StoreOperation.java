package oblanex;

public interface StoreOperation {
    Object run();
}
