/*
 * Gives Room one fixed DELETE that removes every stat row marked as uploaded, and leaves rows
 * whose upload has not succeeded for a later send.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the events that were sent. */
public class ClearStatement extends SharedSQLiteStatement {
    public final StatDaoImpl dao;

    public ClearStatement(StatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Only rows whose uploadSuccess is exactly 1 match, so rows holding 0 or NULL stay.
        return "DELETE FROM `stat` WHERE `uploadSuccess` = 1";
    }
}
