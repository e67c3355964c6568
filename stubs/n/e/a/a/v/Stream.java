// Stand-in for NewPipe (see NewPipe.java): what audio and video streams share, their URL.
package n.e.a.a.v;

public abstract class Stream {
    public final String url;

    protected Stream(String url) {
        this.url = url;
    }
}
