package unnamed;

/**
 * 回调函数
 */
public interface Callback {
    /**
     * 当有了结果的时候回调
     */
    void onResult(ResultBundle ads);
}
