/*
 * Handles the reply to an ad intercept settings request. Both outcomes set AdManager3.configLoaded
 * and then run the optional completion. On success with non-null data, it saves the whole settings
 * object as JSON, plus its switchStatus, in MmkvStore. It then walks each intercept config entry.
 * By the entry's type it stores an AdManager3 intercept flag and passes the entry's ids or
 * position-type numbers to AppHelper or TimingLogger. Completion runs only after this work, so
 * code it triggers sees the stored and registered state.
 */
package unnamed

import com.app.base.net.callback.Callback

class AdConfigCallback(
    @JvmField val completion: (() -> Unit)?
) : Callback<AdInterceptSettings?> {
    /**
     * A failure still marks the config as loaded and runs completion, so callers go on with no
     * stored settings; nothing is written to MmkvStore.
     */
    override fun onFailure(code: String?, msg: String?) {
        AdManager3.configLoaded = true
        completion?.invoke()
    }

    override fun onSuccess(data: AdInterceptSettings?) {
        AdManager3.configLoaded = true
        // Null data skips all storage and registration but still reaches the completion call
        // below.
        data?.let { adInterceptSettings ->
            MmkvStore.kv.encode(AdManager3.configKey, Codec.toJson(adInterceptSettings))
            MmkvStore.kv.encode(
                AdManager3.switchStatusKey,
                adInterceptSettings.switchStatus
            )
            adInterceptSettings.adInterceptConfigs?.forEach { item ->
                val adPosTypeNames = item.adPosTypeName.split(*emptyArray<String>())
                val sourceIds = item.sourceId.split(*emptyArray<String>())
                val adPosids = item.adPosid.split(*emptyArray<String>())
                // The first branch whose value equals item.type is taken; a type that matches no
                // branch leaves the entry unrecorded.
                when (item.type) {
                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) -> {
                        // The flag key is a prefix joined to the whole sourceId string; each split
                        // id is then registered with AppHelper through a URL filter intent built
                        // with -1.
                        AdManager3.putFlag(
                            StringDecoder.ResourceDescriber(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + item.sourceId,
                            AdManager3.interceptFlag
                        )
                        sourceIds.forEach {
                            AppHelper.registerRecord(getUrlFilterIntent(it, -1))
                        }
                    }

                    StringDecoder.ResourceDescriber(
                        byteArrayOf(),
                        byteArrayOf()
                    ) -> {
                        // Each ad position id gets its own flag and is added to AppHelper.
                        adPosids.forEach {
                            AdManager3.putFlag(
                                StringDecoder.ResourceDescriber(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + it,
                                AdManager3.interceptFlag
                            )
                            AppHelper.addItem(it)
                        }
                    }

                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) -> {
                        AdManager3.putFlag(
                            StringDecoder.ResourceDescriber(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + item.adPosTypeName,
                            AdManager3.interceptFlag
                        )
                        // Position-type names must be numeric: toInt throws NumberFormatException
                        // otherwise, which leaves onSuccess and skips the completion call; the
                        // count passed always equals the array length.
                        TimingLogger.setInterceptTypes(
                            adPosTypeNames.map { it.toInt() }.toIntArray(),
                            adPosTypeNames.size,
                            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                        )
                        TimingLogger.setInterceptTypes(
                            adPosTypeNames.map { it.toInt() }.toIntArray(),
                            adPosTypeNames.size,
                            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                        )
                        TimingLogger.setInterceptTypes(
                            adPosTypeNames.map { it.toInt() }.toIntArray(),
                            adPosTypeNames.size,
                            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                        )
                        TimingLogger.setInterceptTypes(
                            adPosTypeNames.map { it.toInt() }.toIntArray(),
                            adPosTypeNames.size,
                            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
                        )
                    }

                    StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) -> {
                        // The key joins the sourceId and adPosTypeName under two prefixes; then
                        // every split source id receives the same numeric type array.
                        AdManager3.putFlag(
                            StringDecoder.ResourceDescriber(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + item.sourceId + StringDecoder.ResourceDescriber(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + item.adPosTypeName,
                            AdManager3.interceptFlag
                        )

                        sourceIds.forEach {
                            TimingLogger.setInterceptTypes(
                                adPosTypeNames.map { it.toInt() }.toIntArray(),
                                adPosTypeNames.size,
                                it
                            )
                        }
                    }
                }
            }
        }
        // Runs once every entry has been processed, or right away when data is null.
        completion?.invoke()
    }
}
