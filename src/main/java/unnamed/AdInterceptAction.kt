/*
 * Handles a possibly null AdInfo for the WebHost by flagging ad info as loaded and writing
 * formatted ad text into the host's config store. For FIRST and SECOND positions it also keeps a
 * per-day score in MmkvStore, under SCORE_KEY, LAST_TIME_KEY and SCORE_RECORDED_KEY.
 */
package unnamed

import com.h.s1.webclient.ui.WebHost
import java.util.Date

/**
 * 处理广告信息并更新相关配置
 */
class AdInterceptAction(
    private val webHost : WebHost
) : (AdInfo?) -> Unit{

    override fun invoke(param: AdInfo?) {

        webHost.adInfoLoaded = true
        val action = webHost.configStore()
        val position = webHost.adPosition

        // The elvis fallback formats blank fields when param is null or format returns null.
        action.adInfoText = (if (param == null) null else {
            action.formatter.format(
                param.adTitle(),
                param.adUrl(),
                param.adPackage(),
                param.adScore().toString()
            )
        }) ?: action.formatter.format("", "", "", StringCipher.decrypt(byteArrayOf(), byteArrayOf()))

        param?.let {
            val action1 = param.adScore()
            if (position == AdPosition.FIRST || position == AdPosition.SECOND) {
                if (action1 <= 80) {
                    val nowTime = MmkvStore.getLong(ConfigStore.LAST_TIME_KEY)
                    // Clears yesterday's score so the read below starts at 0.0 each day.
                    if (!DateFormatUtil.isToday(nowTime)) {
                        MmkvStore.kv.encode(ConfigStore.SCORE_KEY, 0.0)
                    }
                    val value = MmkvStore.kv.decodeDouble(ConfigStore.SCORE_KEY, 0.0)
                    MmkvStore.kv.encode(ConfigStore.LAST_TIME_KEY, Date().time)
                    // Only the day's first score of 80 or less is stored; for example, 70 first
                    // stores 70 with flag false, and a later call only sets the flag true.
                    if (value == 0.0) {
                        MmkvStore.kv.encode(ConfigStore.SCORE_KEY, action1)
                        MmkvStore.kv.encode(ConfigStore.SCORE_RECORDED_KEY, false)
                    } else {
                        MmkvStore.kv.encode(ConfigStore.SCORE_RECORDED_KEY, true)
                    }
                } else {
                    // Scores above 80 clear the stored score.
                    MmkvStore.kv.encode(ConfigStore.SCORE_KEY, 0.0)
                }
            }
        }

    }

}
