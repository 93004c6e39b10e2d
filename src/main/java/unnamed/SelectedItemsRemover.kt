/*
 * Takes a banner entity, moves the items selected in the activity's startX to the front of that
 * entity's cached list, saves the list as JSON in MmkvStore under a key built from the entity id,
 * and updates the entity's count; an empty selection shows a toast instead.
 */
package unnamed

import android.widget.Toast
import com.alibaba.fastjson.JSON
import unnamed.AdRequestParams2

class SelectedItemsRemover(val activity: AdRequestParams2) : (ItemModels.BannerEntity) -> Unit {
    override fun invoke(bannerEntity: ItemModels.BannerEntity) {
        // Nothing happens when startX or its selection is null.
        activity.startX?.getSelectedItems()?.let { selectedItems ->
            if (selectedItems.isNotEmpty()) {
                val cache = AdCacheHolder
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bannerEntity.id
                val list = cache.getItems(bannerEntity.id)
                // With no cached list for this id, nothing is saved, but the refresh below still
                // runs.
                if (list != null) {
                    // Move the selected items to the front without duplicates
                    selectedItems.forEach { selectedItem ->
                        list.removeAll(SelectedItemPredicate(selectedItem))
                    }
                    list.addAll(0, selectedItems)
                    MmkvStore.kv.encode(key, JSON.toJSONString(list))
                    // The count is taken after the merge, so it matches the list that was just
                    // saved.
                    bannerEntity.count = list.size
                    cache.update(bannerEntity)
                }
                BufferUtils.refresh(activity, 2131167983)
            } else {
                Toast.makeText(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
