package oblanex;

public class CleanupScheduler {
}
