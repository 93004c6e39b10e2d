/*
 * Overrides target() so the WiFi sheet opens over the main screen, whatever shortcut id the intent
 * carries.
 */
package com.s2.b5

import android.content.Intent
import com.z.a3.search.PulseDialog

/** The settings shortcut's way in: the main screen with the WiFi sheet over it. */
class ShortcutHomeActivity : ShortcutTrampolineActivity() {

    override fun target(): Intent = Intent(this, PulseDialog::class.java)
}
