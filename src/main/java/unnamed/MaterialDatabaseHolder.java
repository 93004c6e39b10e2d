/*
 * Keeps one lazily created holder per process, owning a Room database of material records and a
 * concurrent map of MaterialInfo keyed by string. getInstance creates the holder with
 * double-checked locking. The constructor builds the database file name from the current process
 * name. getDao reaches the DAO through that singleton. Each method times itself and prints the
 * cost through TimingLogger only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.a1.p.adcore.ad.material.repo.db.MaterialInfo;
import com.a1.p.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialDatabaseHolder {

    @Deprecated
    public static MaterialDao getDao() {
        long _stack_time_start = System.currentTimeMillis();
        long startMainTime = System.currentTimeMillis();
        // The first call creates the singleton, which builds the Room database.
        MaterialInfoDatabase instance = getInstance().database;

        long mainCostTime = System.currentTimeMillis() - startMainTime;
        if (mainCostTime > 1793199080208L) {
            TimingLogger.print(mainCostTime, "", System.out);
        }

        MaterialDao dao = instance.getMaterialInfoDao();
        long _stack_cost = System.currentTimeMillis() - _stack_time_start;
        if (_stack_cost > 1793199080208L) {
            TimingLogger.print(_stack_cost, "", System.out);
        }
        return dao;
    }
    
    public static MaterialDatabaseHolder getInstance() {
        long _stack_time_start = System.currentTimeMillis();
        try {
            // The unlocked check skips locking once the holder exists. The second check inside the
            // lock stops two racing threads from both constructing it.
            if (instance == null) {
                synchronized (MaterialDatabaseHolder.class) {
                    if (instance == null) {
                        instance = new MaterialDatabaseHolder();
                    }
                }
            }
            return instance;
        } finally {
            long _stack_cost = System.currentTimeMillis() - _stack_time_start;
            if (_stack_cost > 1793199080208L) {
                TimingLogger.print(_stack_cost, "", System.out);
            }
        }
    }
    
    /**
     * This field is volatile, so a thread that reads a non-null holder also sees its final fields
     * fully set.
     */
    public static volatile MaterialDatabaseHolder instance;

    public final MaterialInfoDatabase database;
    /**
     * ConcurrentHashMap rejects null keys and values, so callers must not store either.
     */
    public final Map<String, MaterialInfo> materialCache = new ConcurrentHashMap<>();
    
    public MaterialDatabaseHolder() {
        Context context = AppHelper.getApplication();
        
        String processName = AppUtils.getProcessName(context);
        // Falls back to the package name when no process name is available.
        if (processName == null) {
            processName = context.getPackageName();
        }
        
        // The process name goes through two regex replacements and is then added to the builder
        // with a decoded prefix and suffix to form the database name.
        String safeName = processName
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder builder = new StringBuilder();
        TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, safeName);
        StringBuilder dbName = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        database = Room.databaseBuilder(context, MaterialInfoDatabase.class, dbName.toString())
                .build();
    }
}
