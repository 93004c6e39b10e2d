/*
 * Implements the builder by returning a new ProductResult on every build call.
 */
package unnamed;

public  class ProductBuilderImpl implements ProductBuilderSource.Builder {
    public ProductBuilderImpl(ProductFactory sdkInit) {
    }

    @Override
    public ProductResult build() {
        return new ProductResult();
    }
}
