// Stands in for Glide's RequestOptions: options change nothing in the stand-in loader.
package c.a.a.f;

public class g {
    public g b() {
        return this;
    }
}
