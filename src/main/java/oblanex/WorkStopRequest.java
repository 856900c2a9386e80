package oblanex;

public class WorkStopRequest {
    public Object launcher;
}
