/*
 * An empty class with no fields or methods of its own.
 */
package analytics;

public class DataCollectionHandler {
}
