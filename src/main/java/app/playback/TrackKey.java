/*
 * Wraps a single public, mutable string value.
 */
package app.playback;

public class TrackKey {
    public String value;
    public TrackKey(String value){
        this.value = value;
    }
}
