package com.talvanix.chopaaccessib.feedback.client

import android.content.Context

class ContactPreviewActivity {

  companion object {
    // Returns "package:type/entry" for the drawer layout id, or "" without a context.
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
      if (context == null) {
        return ""
      }
      val resources = context.resources
      return resources.getResourcePackageName(R.id.drawer_layout) + ':' +
        resources.getResourceTypeName(R.id.drawer_layout) + '/' +
        resources.getResourceEntryName(R.id.drawer_layout)
    }
  }
}
