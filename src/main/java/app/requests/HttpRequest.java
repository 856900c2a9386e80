/*
 * Builds a GET URL from a base address and query parameters, applies request headers, and returns
 * the status code and body as an HttpResponse. headers can be filled after construction, because
 * execute reads it only when it runs. Every execute call opens a fresh connection.
 */
package app.requests;

import app.responses.HttpResponse;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    /**
     * Declared as Object but always a HashMap; every key and value must be a String, or execute
     * throws ClassCastException.
     */
    public final Object headers = new HashMap();
    private final String url;
    private final HashMap queryParams;

    public HttpRequest(String url, HashMap queryParams) {
        this.url = url;
        this.queryParams = queryParams;
    }

    // Sends a GET with the query parameters and headers; the body of an error status is read too.
    public HttpResponse execute() throws IOException {
        // An empty parameter map adds nothing, leaving url unchanged.
        StringBuilder query = new StringBuilder();
        for (Map.Entry entry : ((Map<?, ?>) queryParams).entrySet()) {
            // The first pair gets "?" and later pairs "&", with UTF-8 URL encoding, so {q: "a b"}
            // becomes "?q=a+b". HashMap order is unspecified, so parameter order can vary.
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        // Allows ten seconds each to connect and to read; going over either throws
        // SocketTimeoutException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        for (Map.Entry entry : ((Map<?, ?>) headers).entrySet()) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        HttpResponse response = new HttpResponse();
        try {
            // getResponseCode sends the request. A network failure throws IOException here, and
            // finally still disconnects.
            response.code = connection.getResponseCode();
            // Codes below 400 read the normal stream and codes from 400 up read the error stream.
            // The error stream can be null when there is no body, and body then stays null.
            InputStream stream = response.code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            if (stream != null) {
                try (InputStream in = stream) {
                    response.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } finally {
            connection.disconnect();
        }
        return response;
    }
}
