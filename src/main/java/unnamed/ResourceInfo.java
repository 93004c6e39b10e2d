/*
 * Holds a resource's key, path, URL and title, plus an integer level that defaults to 2. toString
 * builds a text form of these fields.
 */
package unnamed;

public class ResourceInfo {

    public String key;
    public String path;
    public String url;
    public String title;
    public int level = 2;

    @Override
    public String toString() {
        long _stack_time_start = System.currentTimeMillis();
        try {
            // Each field value follows a decoded label and is closed with a quote character. The
            // builder, the level and a closing brace are then passed to TimingLogger.wrap, whose
            // result is returned. Timing is printed only above the fixed threshold.
            return TimingLogger.wrap(new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append('\'')
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(url).append('\'')
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(title).append('\'')
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(path).append('\'')
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})), this.level, '}');
        } finally {
            long _stack_cost = System.currentTimeMillis() - _stack_time_start;
            if (_stack_cost > 1793199080191L) {
                TimingLogger.print(_stack_cost, "", System.out);
            }
        }
    }
}
