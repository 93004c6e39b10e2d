package unnamed;

public class CounterHelper {
    // 静态计数器
    public static int count;

    // 减少计数器的方法
    // 如果计数器大于0，则减少它。如果计数器已为0或更小，则不做任何事情。
    // 参数 param0 未使用
    // 返回值：
    // 始终为0.0f
    public static float decrementCount(String param0) {
        // 检查计数器是否大于0
        if (count > 0) {
            count--;  // 如果为真，则减少计数器
        }

        return 0.0f;  // 返回一个浮点数0
    }
}
