// Stand-in for merged plugin objects the code only builds and passes on: the billing log transformer (22)
// and the permission plugin's settings and service managers.
package helpers;

public final class Action {
    public final int variant;

    public Action(int variant) {
        this.variant = variant;
    }
}
