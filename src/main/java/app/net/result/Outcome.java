package app.net.result;

public interface Outcome<T> {
}
