/*
 * Holds one public State object, created when the holder is constructed.
 */
package app.state;

public class StateHolder {
    public State state = new State();
}
