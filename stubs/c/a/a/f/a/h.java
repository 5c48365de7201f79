// Stands in for Glide's Target: what a load was for, handed to the listener.
package c.a.a.f.a;

public interface h<R> {
}
