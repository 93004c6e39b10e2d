package unnamed

import com.app.feature.search.SearchActivity

// 隐藏内容区和阴影，显示底部布局
fun hideContentAction(activity: SearchActivity): () -> Unit = {
    activity.binding.contentLayout.gone()
    activity.binding.shadowView.gone()
    activity.binding.bottomLayout.visible()
    SearchActivity.toast(activity)
}
