package ads.sdk;

public class DeletionRequest {
}
