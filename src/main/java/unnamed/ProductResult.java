package unnamed;

/**
 * Declares a BaseBuilder subclass parameterized by itself that adds no members.
 */
public class ProductResult  extends BaseBuilder<ProductResult>   {
}
