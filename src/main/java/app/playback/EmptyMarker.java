/*
 * Declares an empty class with no fields or methods.
 */
package app.playback;

public class EmptyMarker {
}
