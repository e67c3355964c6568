// Stand-in for NewPipe (see NewPipe.java): an audio stream.
package n.e.a.a.v;

import n.e.a.a.u.e.d_2;

public class a_2 extends Stream {
    public a_2(String url, d_2 itag) {
        // The itag is dropped; NewPipe's AudioStream keeps format and bitrate from it.
        super(url);
    }
}
