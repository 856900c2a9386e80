/*
 * Status code and UTF-8 body of an HTTP call; body is null when no stream was available.
 */
package app.responses;

public class HttpResponse {
    public int code;
    public String body;
}
