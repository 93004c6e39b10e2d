package unnamed;

// 持有一个 Activatable 对象的包装类。
public final class DelegateWrapper {
    // 被包装的 Activatable 对象
    public final Activatable delegate;

    /**
     * 构造函数，初始化被包装的对象。
     *
     * @param delegate 实现了 Activatable 接口的对象
     */
    public DelegateWrapper(Activatable delegate) {
        this.delegate = delegate;
    }
}
