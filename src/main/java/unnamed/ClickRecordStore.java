/*
 * Declares reads, a count and deletes over stored click entries, where deletes work by one id, by
 * a list of ids or on all entries at once.
 */
package unnamed;

import java.util.List;

/** The cached ad click records. */
public interface ClickRecordStore {
    void insert(ClickEntry entry);

    List<ClickEntry> getAll();

    int getCount();

    List<Integer> queryIdsByValue(int value);

    int deleteById(long id);

    int deleteByIds(List<Integer> ids);

    int deleteAll();
}
