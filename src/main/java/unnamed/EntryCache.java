/*
 * Sizes cached resources and shrinks the LRU store according to a memory-trim level. entryRemoved
 * hands each removed resource to the recycler of the ObjectPools set as listener. remove instead
 * drops the entry and its size under the cache lock and returns the value without calling
 * entryRemoved.
 */
package unnamed;

// 基于 LRU 策略的缓存，在内存紧张时自动裁剪。
public class EntryCache extends LruCache implements MemoryTrimmable {
    // 条目被移除时通知的监听器
    public MemoryTrimmable.ResourceDescriber listener;

    public EntryCache(long maxCacheSize) {
        super(maxCacheSize);
    }

    // 在内存紧张时自动裁剪缓存，以减少内存占用
    @Override
    public void trimMemory(int trimReason) {
        // Levels 40 and above empty the cache, while levels 20 to 39 and exactly 15 halve it; for
        // example, a max size of 1000 trims to 500. Any other level leaves the cache untouched.
        if (trimReason >= 40) {
            // 进入后台列表或更严重时，清空所有缓存
            trimToSize(0L);
        } else if (trimReason >= 20 || trimReason == 15) {
            // 界面隐藏或运行时内存严重不足时，裁剪一半缓存
            long currentMaxSize;
            // maxSize is read under the same lock that guards the other cache state before it is
            // halved.
            synchronized (this) {
                currentMaxSize = maxSize;
            }
            trimToSize(currentMaxSize / 2L);
        }
    }

    // 从缓存中移除指定的条目，并扣除其占用的大小
    public CachedResource remove(CacheKey removedKey) {
        Object removedValue;
        synchronized (this) {
            LruCache.Entry entry = (LruCache.Entry) cache.remove(removedKey);
            if (entry == null) {
                removedValue = null;
            } else {
                currentSize -= (long) entry.size;
                removedValue = entry.value;
            }
        }
        return (CachedResource) removedValue;
    }

    // 设置条目移除监听器
    public void setListener(MemoryTrimmable.ResourceDescriber listener) {
        this.listener = listener;
    }

    // 计算每个条目的大小
    @Override
    public int sizeOf(Object arg) {
        CachedResource resource = (CachedResource) arg;
        // A null value still counts as size 1 in the running size total.
        return resource == null ? 1 : resource.getSize(); // 如果对象为空，返回默认大小 1
    }

    // 当条目被移除时交给回收器回收
    @Override
    public void entryRemoved(Object arg0, Object arg1) {
        CachedResource resource = (CachedResource) arg1;
        MemoryTrimmable.ResourceDescriber currentListener = listener;
        // The listener is cast to ObjectPools, so any other ResourceDescriber set here throws
        // ClassCastException when a non-null resource is removed.
        if (currentListener != null && resource != null) {
            ((ObjectPools) currentListener).resourceRecycler.recycle(resource, true);
        }
    }
}
