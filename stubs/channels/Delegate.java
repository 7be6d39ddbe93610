// Stand-in for two merged plugin delegates: one whose target is set to its handler, and (29) a listener
// that invokes its target callback.
package channels;

public final class Delegate implements functions.Callback {
    public final int variant;
    public Object target;

    public Delegate(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void invoke() {
        ((functions.Callback) target).invoke();
    }
}
