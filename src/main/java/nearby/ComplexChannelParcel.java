/*
 * Channel number and preamble index, sent as two ints when a ranging request includes them.
 */
package nearby;

public class ComplexChannelParcel {
    public int channel;
    public int preambleIndex;
}
