package unnamed;

// `LazyHolder` 持有 `FileLoader.Builder` 实例，并通过延迟初始化实现懒加载。
// 在第一次调用 `getInstance` 方法时，创建 `FileLoader` 实例，后续使用已初始化的实例。
public class LazyHolder implements ObjectPool.FactorySpec {
    public final FileLoader.Builder builder; // 文件加载器的构建器

    public volatile FileLoader instance; // 文件加载器的实例，使用 volatile 关键字保证多线程的可见性

    /**
     * 构造函数，传入文件加载器的构建器
     *
     * @param builder 文件加载器的构建器
     */
    public LazyHolder(FileLoader.Builder builder) {
        this.builder = builder;
    }

    /**
     * 获取文件加载器实例，延迟初始化
     * 如果实例未初始化，则使用双重校验锁确保在多线程环境下的安全性。
     *
     * @return 返回文件加载器实例
     */
    public FileLoader getInstance() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = builder.build();
                }

                if (instance == null) {
                    instance = new DefaultFileLoader();
                }
            }
        }

        return instance;
    }
}
