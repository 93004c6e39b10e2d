/*
 * Turns a launcher shortcut into a back stack: the main screen first, then the screen that
 * target() picks from the shortcut id. The trampoline then closes itself at once.
 */
package com.s2.b5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.pm.ShortcutManagerCompat
import com.m1.d.WebPageHandler
import com.z.a3.search.PulseDialog
import unnamed.DynamicShortcutHelper
import unnamed.ShortcutType

/**
 * A launcher shortcut's way in: the main screen, with the shortcut's own screen over it.
 */
open class ShortcutTrampolineActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The main screen goes first, so Back from the shortcut's screen lands on it.
        val screens = arrayListOf(Intent(this, WebPageHandler::class.java))
        // With an unknown or missing id, target() is null and only the main screen opens.
        target()?.let { screens.add(it) }
        // startActivities shows the last intent on top, with the earlier ones beneath it.
        startActivities(screens.toTypedArray())
        // Finishing here keeps the trampoline out of the back stack.
        finish()
    }

    /** The scan shortcut opens the scanner, the settings one the WiFi sheet, the track one its web page. */
    open fun target(): Intent? = when (intent.getStringExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID)) {
        ShortcutType.SCAN.name -> Intent(this, ScanActivity::class.java)
        ShortcutType.SETTINGS.name -> Intent(this, PulseDialog::class.java)
        ShortcutType.TRACK.name -> DynamicShortcutHelper.buildLaunchIntent(this, DynamicShortcutHelper.TYPE_TRACK, "", null, null, null)
        else -> null
    }
}
