/*
 * A mutable holder for one string, value, which starts as null.
 */
package app.media;

public class ValueHolder {
    public String value;
}
