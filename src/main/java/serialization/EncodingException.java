/*
 * Unchecked error thrown when ReportJson cannot encode a value.
 */
package serialization;

public class EncodingException extends RuntimeException {
}
