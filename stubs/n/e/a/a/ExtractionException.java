// Stand-in for NewPipe (see NewPipe.java): its extraction exception.
package n.e.a.a;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }
}
