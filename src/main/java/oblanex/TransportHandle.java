package oblanex;

public class TransportHandle {
    public Object context;
}
