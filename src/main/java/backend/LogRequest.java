/*
 * Collects log entries in a mutable list, which ENCODER writes wrapped under a single key.
 */
package backend;

import encoders.BaseEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import json.JsonEncoder;

// A batch for the logging backend, written as {"logRequest":[...]}.
public class LogRequest {
    /**
     * The encoding context must be a JsonEncoder, or the cast throws ClassCastException.
     */
    public static final BaseEncoder ENCODER = (value, context) -> ((JsonEncoder) context).encode(Collections.singletonMap("logRequest", ((LogRequest) value).logRequest));
    public final List logRequest = new ArrayList();
}
