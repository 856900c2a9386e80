package oblanex;

public class PackStateUpdate {
    public int sessionId;
}
