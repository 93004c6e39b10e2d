/*
 * Holds a factory spec and a pool of up to 150 ObjectPool instances. Each ObjectPool created on
 * demand receives that spec and a reference back to this holder's pool.
 */
package unnamed;

import androidx.core.util.Pools;

/**
 * 池持有器
 */
public class PoolHolder {
    // 传给每个新建 ObjectPool 的工厂
    public final ObjectPool.FactorySpec factory;
    // 最多保存 150 个 ObjectPool 的对象池
    public final Pools.Pool<ObjectPool<?>> pool = ObjectFactory.create(150, new ObjectFactory.Creator<ObjectPool<?>>() {

        @Override
        public ObjectPool<?> create() {
            // pool is read when create runs rather than when the creator is built, so it refers to
            // the already assigned field.
            return new ObjectPool<>(factory, pool);
        }
    });
    public int count;

    public PoolHolder(ObjectPool.FactorySpec factory) {
        this.factory = factory;
    }
}
