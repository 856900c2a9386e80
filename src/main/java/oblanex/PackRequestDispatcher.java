package oblanex;

public class PackRequestDispatcher {
    public PackRequestListener listener;
}
