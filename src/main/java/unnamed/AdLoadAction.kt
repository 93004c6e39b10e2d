/*
 * Handles the ad groups fetched for one ad position and decides whether a cached ad can be shown.
 * It scans the groups whose name matches the app channel or a second decoded name. The first entry
 * for this position that has cached ads schedules AdShowTask2 on the main thread after delayTime.
 * Every other path ends in onAdFailed.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import kotlin.jvm.functions.Function1

class AdLoadAction(
    private val adInfo: AdInfo2?,
    private val activity: Activity?,
    private val listener: AdListener?,
    private val adPosId: String,
    private val delayTime: Long,
    private val highEcpmShowCount: Int,
    private val bannerContainer: ViewGroup?,
    private val isStartUpView: Boolean
) : Function1<List<AdGroup>, Unit> {

    override fun invoke(adGroups: List<AdGroup>) {
        // Any of these conditions reports failure at once, so adInfo and activity are non-null
        // from here on.
        if (adGroups.isEmpty() || adInfo == null || activity == null) {
            listener?.onAdFailed(adPosId + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        
        val tag = AdLoader4.tag
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Prepare, request reporting and tracking run in this order before the cache lookup, even
        // when no ad is shown afterwards.
        adInfo.prepare()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adInfo.reportRequest()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adInfo.track()
        
        val channel = AppHelper.getChannel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel
        
        // Look for a cached ad of this position in the groups matching the channel
        for (adGroup in adGroups) {
            val groupTag = AdLoader4.tag
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adGroup.name
            if (adGroup.name == channel || adGroup.name == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                // A group whose ads list is null is scanned as empty.
                for (adEntry in adGroup.ads ?: emptyList<AdEntry>()) {
                    if (adEntry.posId == adPosId) {
                        val logEvent = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventTracker3.track(logEvent, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosId)
                        val entryTag = AdLoader4.tag
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        JSON.toJSONString(adEntry)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val priority = adEntry.priority
                        // The entry's priority selects the cache slice. If it is empty, the scan
                        // goes on to later entries with the same position id.
                        val cachedAds = AdLoader4.loadList(AdLoader4.cache, adPosId, adInfo.getSourceType(), priority)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        cachedAds.size
                        if (cachedAds.isNotEmpty()) {
                            // The show task gets the same priority, and the return ensures only
                            // one show is scheduled.
                            ThreadUtils.postMainDelayed(AdShowTask2(adPosId, priority, highEcpmShowCount, activity, bannerContainer, listener, isStartUpView), delayTime)
                            return
                        }
                    }
                }
            }
        }
        // Reached when no group or entry matches or every matching cache lookup was empty.
        listener?.onAdFailed(adPosId + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
