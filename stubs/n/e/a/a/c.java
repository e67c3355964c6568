// Stand-in for NewPipe (see NewPipe.java): an info item: e() url, b() name, d() thumbnail url.
package n.e.a.a;

public interface c {
    String e();

    String b();

    String d();
}
