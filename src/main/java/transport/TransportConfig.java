/*
 * Sets a read timeout of 40000, and registers LogRequest.ENCODER as the object encoder for
 * LogRequest in the encoding settings.
 */
package transport;

import backend.LogRequest;
import encoding.EncodingConfig;
import json.EncoderSettings;

public class TransportConfig {
    public int readTimeout = 40000;
    public EncodingConfig encoding = new EncodingConfig();

    public TransportConfig() {
        EncoderSettings settings = new EncoderSettings();
        settings.objectEncoders.put(LogRequest.class, LogRequest.ENCODER);
        encoding.settings = settings;
    }
}
