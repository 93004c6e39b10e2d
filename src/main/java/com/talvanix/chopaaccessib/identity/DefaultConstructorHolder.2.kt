package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic
import unnamed.TimingLogger

object DefaultConstructorHolder {

    @JvmStatic
    fun getResourceName(context: Context?):String{
        var resName = ""
        if (context != null) {
            val resources = context.resources
            resName = TimingLogger.joinParts(
                resources.getResourcePackageName(R.layout.xgffr2), ':',
                resources.getResourceTypeName(R.layout.xgffr2), '/',
                resources.getResourceEntryName(R.layout.xgffr2)
            )
        }
        return resName
    }

}
