// Stand-in for a resource the primitives of one kind share.
package internal;

public interface SharedResource {
}
