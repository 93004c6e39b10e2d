/*
 * Data access interface over cached Stat records: insert them, read them all, count them, and
 * delete them by id, cache key, event name or all at once.
 */
package unnamed;

import com.a1.p.framework.statistics.cache.repository.Stat;

import java.util.List;

/** The cached statistics events. */
public interface EventDao {
    void insert(Stat stat);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> cacheKeys);

    void deleteByNames(List<String> eventNames);

    void deleteAll();

    void clearAll();
}
