/*
 * Stateless function that casts its input to SupportSQLiteStatement, executes it and returns null;
 * any other input type throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementExecutor implements Function {

    public static final StatementExecutor INSTANCE = new StatementExecutor();

    @Override
    public final Object apply(Object input) {
        ((SupportSQLiteStatement) input).execute();
        return null;
    }

}
