// Stand-in for a Function(Object) -> Object of the media engine.
package function;

public interface Mapper {
    Object apply(Object o);
}
