package oblanex;

public class PackFileStore {
}
