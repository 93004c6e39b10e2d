/*
 * Defers a SQLite delete: when applied to a database, it deletes with the stored table, where
 * clause and arguments, and returns the deleted row count as an Integer.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteDeleteFunction implements Function {
    public final String table;
    public final String whereClause;
    public final Object[] whereArgs;

    @Override
    public final Object apply(Object obj) {
        String str = this.table;
        String str2 = this.whereClause;
        Object[] objArr = this.whereArgs;
        // An argument that is not a SupportSQLiteDatabase throws ClassCastException.
        return Integer.valueOf(((SupportSQLiteDatabase) obj).delete(str, str2, objArr));
    }

    public SqliteDeleteFunction(String str, String str2, Object[] objArr) {
        this.table = str;
        this.whereClause = str2;
        this.whereArgs = objArr;
    }
}
