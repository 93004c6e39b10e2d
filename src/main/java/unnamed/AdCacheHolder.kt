package unnamed

object AdCacheHolder {
    class BeanFilterLambda(@JvmField val bean: ItemData) : Function1<ItemData, Boolean> {
        override fun invoke(item: ItemData): Boolean = AdCacheHolder.matchesBean(bean, item)
    }
    class ValidityFilterLambda(@JvmField val bean: ItemModels.ItemModel) : Function1<ItemModels.ItemModel, Boolean> {
        override fun invoke(item: ItemModels.ItemModel): Boolean {
            return AdCacheHolder.isValid(bean, item) || item.code == -101L || item.code == -102L
        }
    }
}
