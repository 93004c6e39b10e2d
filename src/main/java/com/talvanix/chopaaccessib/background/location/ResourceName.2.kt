package com.talvanix.chopaaccessib.background.location

import android.content.Context

import com.talvanix.chopaaccessib.R

/**
 * 获取当前返回的layout资源全名
 * 
 * @param context 上下文
 * @return 当前布局资源的完整名称
 */
object ResourceName {
    @JvmStatic
    fun scoreResources(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        val pkg = resources.getResourcePackageName(R.layout.xgylx6)
        val type = resources.getResourceTypeName(R.layout.xgylx6)
        val entry = resources.getResourceEntryName(R.layout.xgylx6)
        return pkg + ':' + type + '/' + entry
    }
}
