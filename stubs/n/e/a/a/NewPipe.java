// Stand-in for the NewPipe extractor: no streaming service is available, so every call fails with ExtractionException.
package n.e.a.a;

public class NewPipe {
    public static l_2 getService(int serviceId) throws ExtractionException {
        throw new ExtractionException("No streaming service " + serviceId);
    }
}
