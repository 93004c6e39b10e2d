/*
 * An ARouter IProvider service that exposes one read-only property, the route path to open.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** The ARouter service that names the route a page opens ([ArouterNavigateRunnable]). */
interface RouteCallbacks : IProvider {
    val routePath: String
}
