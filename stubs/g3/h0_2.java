// Stand-in for a merged Runnable under its shrunk name: role 8 hands a value to a consumer.
package g3;

import X.d_2;

public final class h0_2 implements Runnable {
    private final d_2 consumer;
    private final Object value;

    public h0_2(d_2 consumer, int role, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
