package unnamed;

// 保存一对键类型与值对象，并记录创建它的 ObjectPools。
public class FactorySpec {
    // 创建此对象的 ObjectPools
    public final ObjectPools owner;
    // 构造时传入的第一个参数
    public final MarkerOne keyType;
    // 构造时传入的第二个参数
    public final ValueClass<?> valueClass;

    /**
     * 构造函数，用于创建 FactorySpec 对象
     *
     * @param owner      创建此对象的 ObjectPools
     * @param keyType    键类型
     * @param valueClass 值对象
     */
    public FactorySpec(ObjectPools owner, MarkerOne keyType, ValueClass<?> valueClass) {
        this.owner = owner;
        this.keyType = keyType;
        this.valueClass = valueClass;
    }
}
