// Replacement for StarrySky's play state listener (StarrySky.with().n(listener, tag)).
package f.p.b;

import f.p.b.m.m_2;

public interface c {
    void a(m_2 playState);
}
