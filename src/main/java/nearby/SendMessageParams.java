/*
 * Fields for one send-message call, which NearbyServiceProxy.sendMessage writes in order.
 */
package nearby;

public final class SendMessageParams {
    public ResultListenerStub resultListener;
    public byte[] message;
    public String deviceId;
    public ListenerWrapper listener;
}
