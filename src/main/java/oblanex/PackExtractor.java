package oblanex;

public class PackExtractor {
}
