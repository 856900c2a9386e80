/*
 * Unchecked exception that StreamEncoderContext throws when no encoder fits a value's class.
 */
package encoders;

public class EncoderMissingException extends RuntimeException {
    public EncoderMissingException(String message) {
        super(message);
    }
}
