/*
 * Shared stateless function that casts its argument to a SupportSQLiteDatabase and returns null;
 * reuse INSTANCE instead of creating copies.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseNoopFunction implements Function {
    public static final DatabaseNoopFunction INSTANCE = new DatabaseNoopFunction();

    @Override
    public final Object apply(Object supportSQLiteDatabase) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) supportSQLiteDatabase;
        return null;
    }
}
