/*
 * Serves only as the outer class of an interface for objects that produce a ProductResult.
 */
package unnamed;

public class ProductBuilderSource {
    public interface Builder {
        ProductResult build();
    }
}
