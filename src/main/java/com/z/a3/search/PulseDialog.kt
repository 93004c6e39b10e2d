/*
 * Shows a screen that fills the window with bottom gravity, runs a repeating animation whose
 * frames go to PulseUpdateListener, and wires click listeners to the close, Wi-Fi and settings
 * buttons. It overrides the base activity's inflateBinding, setupContent and logPageView hooks.
 * setupContent creates the animator only once and keeps it in pulseAnimator, and onDestroy cancels
 * and clears it. logPageView reads a stored boolean to send one event on the first showing and a
 * different one on later showings. Back presses do nothing, so the screen closes only through its
 * own controls or finish.
 */
package com.z.a3.search

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.shared.ui.base.BaseBindingActivity
import unnamed.EventTracker3
import unnamed.FinishActivityClickListener
import unnamed.LayoutInflateHelper
import unnamed.MmkvStore
import unnamed.PulseDialogBinding
import unnamed.PulseUpdateListener
import unnamed.SettingsClickListener
import unnamed.StringDecoder
import unnamed.WifiConnectClickListener

class PulseDialog : BaseBindingActivity<PulseDialogBinding>() {

    companion object {
        @JvmField
        val FLAG = 0
    }

    /**
     * Null until setupContent first runs and null again after onDestroy. Keeping it here lets
     * repeated setupContent calls reuse the same animator.
     */
    private var pulseAnimator: ValueAnimator? = null

    override fun onDestroy() {
        super.onDestroy()
        val animator = pulseAnimator
        // Cancelling stops the infinite repeat. Clearing the field afterwards drops the reference
        // to the animator and its listener.
        animator?.cancel()
        pulseAnimator = null
    }

    override fun logPageView() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The first showing is tracked separately from later ones.
        val only = MmkvStore.getBooleanOr(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        // The flag defaults to true when it is absent, so the first showing takes this branch.
        // Writing false below sends every later call to the else branch.
        if (only) {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MmkvStore.kv.encode(key, false)
        } else {
            EventTracker3.track(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun setupContent() {
        val window = window
        // Removing the decor padding, then setting full width and height, makes the content cover
        // the whole window.
        window.decorView.setPadding(0, 0, 0, 0)

        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        if (pulseAnimator == null) {
            val min = 1f
            val max = 1.1f
            // Values go 1 → 1.1 → 1 over 1500 ms, so each cycle rises to a 10% peak and comes
            // back. With RESTART and INFINITE, every new cycle starts again at 1, so the loop has
            // no jump.
            pulseAnimator = ValueAnimator.ofFloat(min, max, min).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(PulseUpdateListener(this@PulseDialog))
            }
        }
        val animator = pulseAnimator
        // The isRunning check stops a repeated setupContent call from restarting an animation that
        // is already in progress.
        if (animator != null && !animator.isRunning) {
            animator.start()
        }

        val binding = binding as PulseDialogBinding
        binding.closeButton.setOnClickListener(FinishActivityClickListener(this))

        binding.wifiButton.setOnClickListener(WifiConnectClickListener(this))

        binding.settingsButton.setOnClickListener(SettingsClickListener(this))
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view: View = LayoutInflateHelper.inflate(byteArrayOf(), byteArrayOf(), inflater, 2131427396, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = 2131231109
        // The lookups are nested so that the first missing view stops the chain, and id then names
        // that view in the exception.
        val firstImageView: ImageView? = view.findViewById(2131231109)
        if (firstImageView != null) {
            id = 2131231110
            val secondImageView: ImageView? = view.findViewById(2131231110)
            if (secondImageView != null) {
                id = 2131232467
                val extraView: View? = view.findViewById(2131232467)
                if (extraView != null) {
                    // The cast requires the inflated root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    val pulseBinding = PulseDialogBinding(view as ConstraintLayout, firstImageView, secondImageView, extraView)
                    return pulseBinding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
    }

    // Back presses are ignored while this screen is shown.
    override fun onBackPressed() {}
}
