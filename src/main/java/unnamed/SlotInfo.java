/*
 * Holds one slot's tag, name and priority in public mutable fields set by the constructor, and
 * formats them as text.
 */
package unnamed;

public class SlotInfo {
    /**
     * tag信息
     */
    public String tag;
    public String name;
    /**
     * 优先级
     */
    public int priority;


    public SlotInfo(String tag, String name, int priority) {
        this.priority = priority;
        this.name = name;
        this.tag = tag;
    }


    /**
     * Builds the text from decrypted literal pieces, the quoted name and the tag, ending with a
     * quote and a closing brace. The work is timed against a fixed threshold.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = TimingLogger.buildString(new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(name).append('\'')
                .append(StringCipher.decrypt(new byte[]{}, new byte[]{})), tag, '\'', '}');
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080300L)
            TimingLogger.log(elapsed, "", System.out);
        return result;
    }

}
