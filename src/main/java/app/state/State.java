package app.state;

/**
 * This class has no fields or methods.
 */
public class State {
}
