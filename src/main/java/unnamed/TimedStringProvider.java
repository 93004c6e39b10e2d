/*
 * Supplies the title, label, header, footer and summary strings by reading the matching static
 * fields of PathConfig.StringConstants, and times each read with the system clock. Every getter
 * follows the same steps: note the start time, read the constant, then pass the elapsed
 * milliseconds to TimingLogger with standard output only when they exceed a fixed threshold.
 */
package unnamed;

public class TimedStringProvider implements PathConfig.StringProvider {
    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();

        String ret = PathConfig.StringConstants.title;

        // This is wall-clock time, so a clock change between the two reads can make the difference
        // negative or very large.
        long que = System.currentTimeMillis() - start;
        if (que > 1793199086724L) {
            TimingLogger.report(que, "ms)", System.out);
        }
        // The constant is returned unchanged whether or not a report was printed.
        return ret;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();

        String ret = PathConfig.StringConstants.label;

        long que = System.currentTimeMillis() - start;
        if (que > 1793199086724L) {
            TimingLogger.report(que, "ms)", System.out);
        }
        return ret;
    }

    @Override
    public String getHeader() {
        long start = System.currentTimeMillis();

        String ret = PathConfig.StringConstants.header;

        long que = System.currentTimeMillis() - start;
        if (que > 1793199086724L) {
            TimingLogger.report(que, "ms)", System.out);
        }
        return ret;
    }

    @Override
    public String getFooter() {
        long start = System.currentTimeMillis();

        String ret = PathConfig.StringConstants.footer;

        long que = System.currentTimeMillis() - start;
        if (que > 1793199086724L) {
            TimingLogger.report(que, "ms)", System.out);
        }
        return ret;
    }

    @Override
    public String getSummary() {
        long start = System.currentTimeMillis();

        String ret = PathConfig.StringConstants.summary;

        long que = System.currentTimeMillis() - start;
        if (que > 1793199086724L) {
            TimingLogger.report(que, "ms)", System.out);
        }
        return ret;
    }
}
