package oblanex;

public class UpdateDispatcher {
}
