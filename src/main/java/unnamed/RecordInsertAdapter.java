/*
 * Room insertion adapter for ClickEntry rows.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts a click record row. */
public class RecordInsertAdapter extends EntityInsertionAdapter<ClickEntry> {
    public final RecordDaoImpl dao;

    public RecordInsertAdapter(RecordDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the table assigns the key. OR REPLACE
        // replaces a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `click_record` (`id`,`deeplink`,`clickTime`,`adTitle`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ClickEntry entry) {
        // The indexes 1 to 4 follow the column order of the query: id, deeplink, clickTime,
        // adTitle.
        statement.bindLong(1, entry.id);
        InsertAdapter.bindText(statement, 2, entry.deeplink);
        statement.bindLong(3, entry.clickTime);
        InsertAdapter.bindText(statement, 4, entry.adTitle);
    }
}
