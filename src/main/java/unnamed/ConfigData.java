/*
 * Exposes a config record's fields through getters, plus static helpers for a flag test, a builder
 * factory and an int-to-string lookup, each wrapped in the same timing block. That block reads the
 * wall clock before and after the work, subtracts the two and passes the difference to
 * PerfLogger.logElapsed with System.out only when it is above the fixed limit. The result is
 * returned either way. The fields are public, so code can write them directly, while the getters
 * only read them.
 */
package unnamed;

import java.util.Map;

/**
 * Each method times its own work and reports the elapsed time when it exceeds a fixed threshold.
 */
public class ConfigData
{
  public ConfigData()
  {
  }

  public static class ConfigBuilder
  {
    /**
     * Private, so outside code gets instances only through ConfigData.createBuilder, which may
     * call it because it is in the enclosing class.
     */
    private ConfigBuilder()
    {
    }
  }

  /**
   * True only for exactly 1; 0, 2 or -1 all give false.
   */
  public static boolean isOne(int val)
  {
    Long sdf = System.currentTimeMillis();

    boolean result = (val == 1);

    Long dsf = System.currentTimeMillis();
    // Both stamps are boxed Longs, which the subtraction unboxes; for example 1003 - 1000 gives 3
    // ms, which stays below the limit, so nothing is logged.
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public static ConfigBuilder createBuilder()
  {
    Long sdf = System.currentTimeMillis();

    ConfigBuilder result = new ConfigBuilder();

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  /**
   * Maps 0 to 3 each to its own decoded string, tested in order; any other value, negative or
   * above 3, falls through to the empty literal. For example, val = 2 fails the 0 and 1 tests and
   * returns the third decoded string.
   */
  public static String stringFor(int val)
  {
    Long sdf = System.currentTimeMillis();

    // Each branch repeats the timing check before returning, because an early return would
    // otherwise skip it.
    if (val == 0) {
      String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });

      Long dsf = System.currentTimeMillis();
      Long dtime = dsf - sdf;
      if (dtime > 1793199080031L) {
        PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
      }
      return result;
    }
    if (val == 1) {
      String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });

      Long dsf = System.currentTimeMillis();
      Long dtime = dsf - sdf;
      if (dtime > 1793199080031L) {
        PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
      }
      return result;
    }
    if (val == 2) {
      String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });

      Long dsf = System.currentTimeMillis();
      Long dtime = dsf - sdf;
      if (dtime > 1793199080031L) {
        PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
      }
      return result;
    }
    if (val == 3) {
      String result = StringDecoder.decode(new byte[] {  }, new byte[] {  });

      Long dsf = System.currentTimeMillis();
      Long dtime = dsf - sdf;
      if (dtime > 1793199080031L) {
        PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
      }
      return result;
    }

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return "";
  }

  /**
   * Returns null until weight is assigned, since a Double field starts as null; unboxing a null
   * result would throw NullPointerException.
   */
  public Double getWeight()
  {
    Long sdf = System.currentTimeMillis();

    Double result = this.weight;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public String getValue()
  {
    Long sdf = System.currentTimeMillis();

    String result = this.value;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public Map<String, Double> getScores()
  {
    Long sdf = System.currentTimeMillis();

    Map<String, Double> result = this.scores;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public ParamSet getParams()
  {
    Long sdf = System.currentTimeMillis();

    ParamSet result = this.params;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  /**
   * Returns 0 until priority is assigned, the default for an int field.
   */
  public int getPriority()
  {
    Long sdf = System.currentTimeMillis();

    int result = this.priority;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public String getName()
  {
    Long sdf = System.currentTimeMillis();

    String result = this.name;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  public int getMode()
  {
    Long sdf = System.currentTimeMillis();

    int result = this.mode;

    Long dsf = System.currentTimeMillis();
    Long dtime = dsf - sdf;
    if (dtime > 1793199080031L) {
      PerfLogger.logElapsed(dtime.longValue(), String.valueOf(""), System.out);
    }
    return result;
  }

  /**
   * Public and mutable, so any caller may write these directly; the getters hand back whatever was
   * last stored, with scores and params returned as the same references.
   */
  public String name;
  public String label;
  public int mode;
  public int count;
  public int priority;
  public boolean enabled;
  public String value;
  public Double weight;
  public Map<String, Double> scores;
  public ParamSet params;
}
