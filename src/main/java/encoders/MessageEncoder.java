/*
 * A BaseEncoder subtype that StreamEncoderContext takes as its fallback encoder.
 */
package encoders;

public interface MessageEncoder extends BaseEncoder {
}
