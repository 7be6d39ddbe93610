// Stand-in for datatransport's TransportFactory: transports to one endpoint.
package transport;

import destination.Endpoint;
import encoding.Encoding;

import java.util.function.Function;

public class TransportFactory {
    private final DeliveryRuntime runtime;
    private final Endpoint endpoint;

    TransportFactory(DeliveryRuntime runtime, Endpoint endpoint) {
        this.runtime = runtime;
        this.endpoint = endpoint;
    }

    /**
     * Ignores encoding; datatransport rejects an unsupported one with IllegalArgumentException.
     */
    public Transport getTransport(String name, Encoding encoding, Function<Object, byte[]> transformer) {
        return new Transport(runtime, new D2.i(endpoint.name), name, transformer);
    }
}
