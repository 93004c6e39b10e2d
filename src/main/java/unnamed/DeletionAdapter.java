/*
 * Room adapter that binds a TrainAlert to a delete or update statement whose SQL text comes from
 * createQuery. bind fills parameters 1 to 10 from the alert's fields, in a fixed order that must
 * match the placeholders in that SQL. It then binds the bid again as parameter 11.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.h.c.v.v3.TrainAlert;

public class DeletionAdapter extends EntityDeletionOrUpdateAdapter<TrainAlert> {
    public DeletionAdapter(AlertDatabase alertDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TrainAlert alert) {
        supportSQLiteStatement.bindLong(1, alert.getBid());
        // Each nullable text field is bound with bindNull when it is missing, and with bindString
        // only when it is present.
        if (alert.getAlertType() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, alert.getAlertType());
        }
        supportSQLiteStatement.bindLong(3, alert.getAlertTime());
        if (alert.getTrain() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, alert.getTrain());
        }
        supportSQLiteStatement.bindLong(5, alert.getDepartureTime());
        supportSQLiteStatement.bindLong(6, alert.getArriveTime());
        supportSQLiteStatement.bindLong(7, alert.getCreateTime());
        if (alert.getStart() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, alert.getStart());
        }
        if (alert.getEnd() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, alert.getEnd());
        }
        supportSQLiteStatement.bindLong(10, alert.getPosted());
        // The bid is bound a second time, so the statement's last placeholder gets the same value
        // as its first.
        supportSQLiteStatement.bindLong(11, alert.getBid());
    }
}
