package com.s2.b5

import androidx.appcompat.app.AppCompatActivity

/**
 * A launcher shortcut's way in on a channel with ads: the shortcut's ad page.
 */
class ShortcutBridgeActivity : AppCompatActivity()
