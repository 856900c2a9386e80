package ads.sdk;

public class AppSourceRequest {
}
