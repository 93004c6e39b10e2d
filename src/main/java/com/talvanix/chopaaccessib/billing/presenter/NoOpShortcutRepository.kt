/*
 * Empty class implementing BookmarksCombiner and ShortcutItem with no members.
 */
package com.talvanix.chopaaccessib.billing.presenter

class NoOpShortcutRepository : BookmarksListActivity.BookmarksCombiner, ShortcutRepository.ShortcutItem
