/*
 * Refreshes the shared ad-material cache so it holds only today's entries. It runs as a singleton
 * Runnable. The run first records the refresh time on AdMaterialLoader. It then purges the
 * in-memory map in MaterialDatabaseHolder of entries whose insert day differs from today and asks
 * the DAO to delete expired rows for today's day of year. Next it queries the DAO for today's
 * materials and puts each into the same map under its unique id. Each phase is timed and logged
 * only past a threshold. DAO failures are printed and swallowed, so a failed purge does not stop
 * the reload, and a failed query leaves the map with only the entries that survived the purge.
 */
package unnamed;

import com.a1.p.adcore.ad.material.repo.db.MaterialInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MaterialCacheTask implements Runnable {
  /**
   * The class has no fields, so this one instance can be posted repeatedly.
   */
  public static final MaterialCacheTask INSTANCE = new MaterialCacheTask();

  @Override
  public final void run() {
    String tag = AdMaterialLoader.logTag;
    long startTime = System.currentTimeMillis();
    AdMaterialLoader.lastRefreshTime = CacheTimeProvider.now();

    long cleanStartTime = System.currentTimeMillis();
    MaterialDatabaseHolder holder = MaterialDatabaseHolder.getInstance();
    long purgeStartTime = System.currentTimeMillis();
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(CacheTimeProvider.now());
    // Only the day of year is compared, so every entry with a matching day number is kept.
    int todayDayInYear = calendar.get(Calendar.DAY_OF_YEAR);

    // Remove materials from cache which are not from today
    Iterator<Map.Entry<String, MaterialInfo>> iterator = holder.materialCache.entrySet().iterator();
    // Entries are removed through the iterator, because removing them from the map directly during
    // this loop would throw ConcurrentModificationException.
    while (iterator.hasNext()) {
      if (iterator.next().getValue().insertDayInYear != todayDayInYear) {
        iterator.remove();
      }
    }
    try {
      MaterialDatabaseHolder.getDao().deleteExpired(todayDayInYear);
    } catch (Exception e) {
      e.printStackTrace();
    }
    long purgeTime = System.currentTimeMillis() - purgeStartTime;
    if (purgeTime > 1793199080208L) {
      TimingLogger.logElapsed(purgeTime, "", System.out);
    }
    long cleanTime = System.currentTimeMillis() - cleanStartTime;
    if (cleanTime > 1793199080206L) {
      TimingLogger.logElapsed(cleanTime, "", System.out);
    }

    // Load today's materials from the database into the in-memory cache
    MaterialDatabaseHolder databaseHolder = MaterialDatabaseHolder.getInstance();
    long loadStartTime = System.currentTimeMillis();
    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTimeInMillis(CacheTimeProvider.now());
    // Today is read from CacheTimeProvider again here, separately from the purge phase above.
    int dayOfYear = calendar2.get(Calendar.DAY_OF_YEAR);
    MaterialDatabaseHolder.getInstance();
    long queryStartTime = System.currentTimeMillis();
    List<MaterialInfo> materials;
    try {
      materials = MaterialDatabaseHolder.getDao().queryByDay(dayOfYear);
    } catch (Exception e) {
      e.printStackTrace();
      // Setting materials to null makes the load step below skip, so no partial list is merged.
      materials = null;
    }
    long queryTime = System.currentTimeMillis() - queryStartTime;
    if (queryTime > 1793199080208L) {
      TimingLogger.logElapsed(queryTime, "", System.out);
    }
    if (materials != null) {
      for (MaterialInfo info : materials) {
        // A unique id that already exists in the map is overwritten with the database row.
        databaseHolder.materialCache.put(info.getUniqueId(), info);
      }
    }
    long totalMaterialTime = System.currentTimeMillis() - loadStartTime;
    if (totalMaterialTime > 1793199080208L) {
      TimingLogger.logElapsed(totalMaterialTime, "", System.out);
    }
    long totalTime = System.currentTimeMillis() - startTime;
    if (totalTime > 1793199080206L) {
      TimingLogger.logElapsed(totalTime, "", System.out);
    }
  }
}
