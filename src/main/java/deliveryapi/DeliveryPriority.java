/*
 * Upload priorities. DeliveryContext saves a priority as its ordinal, so inserting or reordering
 * constants changes what saved text means.
 */
package deliveryapi;

public enum DeliveryPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
