package ads.sdk;

public class WebSourceRequest {
}
