package app.net.fetch;

public interface Loadable {
}
