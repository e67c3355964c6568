// Stand-in for NewPipe (see NewPipe.java): an itag description (id, type, format, bitrate) for an audio stream.
package n.e.a.a.u.e;

import n.e.a.a.h_2;

public class d_2 {
    public d_2(int id, a_2 type, h_2 format, int bitrate) {
    }

    public enum a_2 {
        a
    }
}
