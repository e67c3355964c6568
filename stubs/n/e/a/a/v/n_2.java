// Stand-in for NewPipe (see NewPipe.java): a video stream.
package n.e.a.a.v;

import n.e.a.a.h_2;

public class n_2 extends Stream {
    public n_2(String url, h_2 format, String resolution) {
        // Format and resolution are dropped; NewPipe's VideoStream keeps both.
        super(url);
    }
}
