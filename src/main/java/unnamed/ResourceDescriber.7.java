/*
 * Holds a name and a count in public fields. Each getter returns its field and prints how long the
 * read took to standard output only when that time exceeds a fixed threshold.
 */
package unnamed;

public final class ResourceDescriber {
    public String name;
    public int count;

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int i = this.count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080132L) {
            PerfLogger.printElapsed(elapsed, "", System.out);
        }
        return i;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String str = this.name;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080132L) {
            PerfLogger.printElapsed(elapsed, "", System.out);
        }
        return str;
    }
}
