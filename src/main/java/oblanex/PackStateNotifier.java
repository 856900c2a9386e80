package oblanex;

public class PackStateNotifier {
    // No listener list or state reaches this helper in the code; a subclass that holds them fans the state out.
    public void notifyListeners() {
    }
}
