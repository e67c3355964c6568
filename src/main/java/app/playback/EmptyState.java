/*
 * Declares an empty class that carries no state or behavior.
 */
package app.playback;

public class EmptyState {
}
