/*
 * Reads a whole log-backend response and extracts the next-request wait in milliseconds.
 */
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponseParser {
    public static LogResponse parse(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        // Lines are joined without separators, which JSON parsing tolerates.
        for (String line; (line = reader.readLine()) != null; ) text.append(line);
        LogResponse response = new LogResponse();
        // A missing wait key gives 0; a body that isn't a JSON object, including an empty one,
        // ends as an IOException.
        try {
            // The server may send the wait as a JSON string; optLong accepts both forms.
            response.value = new JSONObject(text.toString()).optLong("nextRequestWaitMillis");
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return response;
    }

    public static class LogResponse {
        public long value;
    }
}
