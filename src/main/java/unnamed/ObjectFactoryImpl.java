/*
 * Creator that returns a fresh ObjectImpl on every create call.
 */
package unnamed;

public class ObjectFactoryImpl implements ObjectFactory.Creator {
    @Override
    public Object create() {
        return new ObjectImpl();
    }
}
