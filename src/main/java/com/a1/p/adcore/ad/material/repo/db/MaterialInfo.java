/*
 * Holds one material record: its source, request and placement ids, an insertion time and the
 * calendar day of that time. Both factories follow the same steps: copy the three ids, derive
 * sessionId from requestId and placementId through getSessionId, then set insertTime and compute
 * insertDayInYear from it. getUniqueId returns that derived sessionId, and toString renders every
 * field. Each method times its own body and passes the elapsed milliseconds to TimingLogger only
 * when a fixed threshold is exceeded.
 */
package com.a1.p.adcore.ad.material.repo.db;

import java.util.Calendar;

import unnamed.CacheTimeProvider;
import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class MaterialInfo {
  /**
   * Neither factory assigns this, so new instances keep the default 0 until something else sets
   * it.
   */
  public int id;
  public String sessionId;
  public String sourceId;
  public String requestId;
  public String placementId;
  public long insertTime;
  /**
   * Day of the year, 1 to 366, of insertTime in the default time zone, widened from the int that
   * Calendar returns.
   */
  public long insertDayInYear;

  /**
   * Seeds a builder from placementId and hands it with requestId to TimingLogger.joinDecoded,
   * returning that call's result; both factories call this, so sessionId depends on both ids.
   */
  public static String getSessionId(String requestId, String placementId) {

    final long start = System.currentTimeMillis();

    String unique = placementId;

    final StringBuilder stringBuilder = TimingLogger.builderOf(unique);

    String result = TimingLogger.joinDecoded(new byte[]{}, new byte[]{}, stringBuilder, requestId);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return result;

  }

  /**
   * Stores the caller's time as insertTime, so the stored day reflects that moment rather than
   * when the object is built.
   */
  public static MaterialInfo createInstance(String sourceId, String requestId, String placementId, long time) {

    final long start = System.currentTimeMillis();

    final MaterialInfo materialInfo = new MaterialInfo();

    materialInfo.sourceId = sourceId;

    materialInfo.requestId = requestId;

    materialInfo.placementId = placementId;

    materialInfo.sessionId = getSessionId(requestId, placementId);

    materialInfo.insertTime = time;

    // Calendar.getInstance uses the default zone, so one millisecond value can fall on different
    // days in different zones; a time of 0 gives day 1 in UTC but day 365 in a zone behind UTC.
    final Calendar calendar = Calendar.getInstance();

    calendar.setTimeInMillis(materialInfo.insertTime);

    materialInfo.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return materialInfo;

  }

  /**
   * Same steps as the other overload, except that insertTime comes from CacheTimeProvider.now().
   */
  public static MaterialInfo createInstance(String sourceId, String requestId, String placementId) {

    final long start = System.currentTimeMillis();

    final MaterialInfo materialInfo = new MaterialInfo();

    materialInfo.sourceId = sourceId;

    materialInfo.requestId = requestId;

    materialInfo.placementId = placementId;

    materialInfo.sessionId = MaterialInfo.getSessionId(requestId, placementId);

    materialInfo.insertTime = CacheTimeProvider.now();

    final Calendar calendar = Calendar.getInstance();

    calendar.setTimeInMillis(materialInfo.insertTime);

    materialInfo.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return materialInfo;

  }

  public String getRequestId() {

    final long start = System.currentTimeMillis();

    String string = requestId;

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return string;

  }

  /**
   * Returns sessionId rather than the numeric id, so the value is the one getSessionId produced at
   * creation.
   */
  public String getUniqueId() {

    final long start = System.currentTimeMillis();

    String unique = sessionId;

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return unique;

  }

  /**
   * Alternates separators from StringDecoder with the fields, closes each string field with a
   * single quote, and ends with insertDayInYear and a closing brace through
   * TimingLogger.appendAndBuild.
   */
  @Override
  public String toString() {

    final long start = System.currentTimeMillis();

    final StringBuilder stringBuilder = new StringBuilder();

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(id);

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(sessionId);

    stringBuilder.append('\'');

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(sourceId);

    stringBuilder.append('\'');

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(requestId);

    stringBuilder.append('\'');

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(placementId);

    stringBuilder.append('\'');

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    stringBuilder.append(insertTime);

    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

    String string = TimingLogger.appendAndBuild(stringBuilder, insertDayInYear, '}');

    final long deltaTime = System.currentTimeMillis() - start;

    if (deltaTime > 1793199080208L) {

      TimingLogger.logTime(deltaTime, "", System.out);

    }

    return string;

  }

}
