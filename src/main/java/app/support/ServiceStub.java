package app.support;

public class ServiceStub {
    public static int marker;

    public ServiceStub() {
    }
}
