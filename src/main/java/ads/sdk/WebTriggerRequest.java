package ads.sdk;

public class WebTriggerRequest {
}
