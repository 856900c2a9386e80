package oblanex;

public class PackStateUpdater {
    public PackStateStore store = new PackStateStore();
    public PackStateNotifier notifier = new PackStateNotifier();
}
