/*
 * Binds a Stat's fields, position by position, into the Room insert statement named by
 * createQuery, for its DAO.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.a1.p.framework.statistics.cache.repository.Stat;

/** Inserts a statistics event row. */
public class InsertAdapter extends EntityInsertionAdapter<Stat> {
    public final StatDaoImpl dao;

    public InsertAdapter(StatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif inserts an id of 0 as NULL; OR REPLACE overwrites a row whose key already exists
        // instead of failing.
        return "INSERT OR REPLACE INTO `stat` (`id`,`sessionId`,`eventName`,`content`,`statCacheTime`,`uploadEnable`,`uploadSuccess`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Stat stat) {
        // Positions 1 to 7 follow the column list in createQuery, so reordering either needs the
        // other changed; booleans go in as 1 or 0.
        statement.bindLong(1, stat.id);
        bindText(statement, 2, stat.sessionId);
        bindText(statement, 3, stat.eventName);
        bindText(statement, 4, stat.content);
        statement.bindLong(5, stat.statCacheTime);
        statement.bindLong(6, stat.uploadEnable ? 1 : 0);
        statement.bindLong(7, stat.uploadSuccess ? 1 : 0);
    }

    /**
     * A null string gets bindNull, leaving SQL NULL in the column; any other value binds as text.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
