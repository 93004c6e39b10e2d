/*
 * Adapts SupportSQLiteDatabase.needUpgrade to a Function: apply casts its argument, so any other
 * input throws ClassCastException, and returns, boxed, whether the stored version exceeds the
 * database's current version.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpgradeFunction
    implements Function
{

    @Override
    public final Object apply(Object obj)
    {
        return Boolean.valueOf(((SupportSQLiteDatabase)obj).needUpgrade(source));
    }

    public final int source;

    public UpgradeFunction(int i)
    {
        source = i;
    }
}
