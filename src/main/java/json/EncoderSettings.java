/*
 * A mutable holder whose fields match the JsonEncoder constructor's encoder maps, fallback and
 * null-handling flag.
 */
package json;

import java.util.HashMap;
import java.util.Map;

public class EncoderSettings {
    public Map objectEncoders = new HashMap();
    public Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
