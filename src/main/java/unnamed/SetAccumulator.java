/*
 * Copies the current valid hosts from the ConfigManager2 singleton into the given set on every
 * result, ignoring the result string. Both the read and the whole call are timed.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class SetAccumulator implements ConfigManager2.ResultCallback {
  public final Set set;
  
  @Override
  public final void onResult(String paramString) {
    Set<String> set = this.set;
    long startTime = System.currentTimeMillis();
    ConfigManager2 manager = ConfigManager2.getInstance();
    Objects.requireNonNull(manager);
    long readStartTime = System.currentTimeMillis();
    Set<String> set1 = manager.validHosts;
    long readElapsed = System.currentTimeMillis() - readStartTime;
    if (readElapsed > 1793199080340L) {
      TimingLogger.logElapsed(readElapsed, "", System.out);
    }
    // addAll follows the target set's own rules, so hosts already present are not added twice.
    set.addAll(set1);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1793199080356L) {
      TimingLogger.logElapsed(elapsed, "", System.out);
    }
  }

  public SetAccumulator(Set set) {
    this.set = set;
  }
}
