/*
 * A Function that sets the page size on the SupportSQLiteDatabase it receives and returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SetPageSizeFunction implements Function {
    public final long pageSize;

    /**
     * The argument must be a SupportSQLiteDatabase; any other type throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        ((SupportSQLiteDatabase) obj).setPageSize(this.pageSize);
        return null;
    }

    public SetPageSizeFunction(long pageSize) {
        this.pageSize = pageSize;
    }
}
