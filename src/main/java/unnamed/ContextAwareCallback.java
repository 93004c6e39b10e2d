/*
 * Ad event contract that adds context-based initialisation and loading steps.
 */
package unnamed;

import android.content.Context;

public interface ContextAwareCallback extends AdEventBase {
    /**
     * 初始化广告
     */
    void init(final Context context);

    /**
     * 加载广告
     */
    void load(final Context context);

}
