/*
 * Holds a static helper that names the recycler view resource, plus a value type pairing a weight
 * with a label.
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context

class DownloadListActivity {

  companion object {
    // Returns "package:type/entry" for the recycler view id, or "" without a context.
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
      if (context == null) {
        return ""
      }
      val resources = context.resources
      // Each lookup throws Resources.NotFoundException if the id is absent, and the result reads
      // like "<package>:id/recyclerView".
      return resources.getResourcePackageName(R.id.recyclerView) + ':' +
        resources.getResourceTypeName(R.id.recyclerView) + '/' +
        resources.getResourceEntryName(R.id.recyclerView)
    }
  }

  data class WeightedLabel(val weight: Int, val label: String)
}
