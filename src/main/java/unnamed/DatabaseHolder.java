/*
 * Holds a helper for the SQLite database, created with write-ahead logging enabled, and two public
 * connection fields that outside code fills. On finalization it closes whichever of the read and
 * write connections is non-null, read first.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库持有器
 * 此类负责管理数据库连接
 */
public final class DatabaseHolder {
    
    public SQLiteDatabase writeDb;
    public SQLiteDatabase readDb;
    public DatabaseHelper helper;
    
    public DatabaseHolder(Context context) {
        helper = new DatabaseHelper(context);
        helper.setWriteAheadLoggingEnabled(true);
    }
    
    @Override
    public void finalize() throws Throwable {
        SQLiteDatabase db = this.readDb;
        if (db != null) {
            db.close();
        }
        SQLiteDatabase db2 = this.writeDb;
        if (db2 != null) {
            db2.close();
        }
        super.finalize();
    }
}
