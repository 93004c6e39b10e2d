/*
 * onCreate inflates the subclass's binding, sets its root as the content view, and then calls the
 * hooks in a fixed order within the system's onCreate: onCreate(), initViews, setupViews,
 * checkPermission, routeByPermission, loadData and requestData. Each hook is empty unless
 * overridden. showLoading and hideLoading keep at most one spinner dialog that cannot be
 * cancelled.
 */
package com.base.ui.activity

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * A screen over a view binding: the subclass inflates its binding, the base shows it, then calls the
 * subclass's steps in order (views, permission, data).
 */
abstract class BaseActivity2<T : ViewBinding> : AppCompatActivity() {

    /**
     * Reading binding before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    private var loading: Dialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to T is unchecked, so a subclass must return its own binding type, or the
        // mismatch fails later where binding is used.
        binding = inflateBinding(layoutInflater) as T
        setContentView(binding.root)
        onCreate()
        initViews()
        setupViews()
        checkPermission()
        routeByPermission()
        loadData()
        requestData()
    }

    /**
     * A subclass that overrides none of these three ends in createBinding, which throws with the
     * class name.
     */
    open fun inflateBinding(inflater: LayoutInflater): ViewBinding = inflate(inflater)

    open fun inflate(inflater: LayoutInflater): ViewBinding = createBinding(inflater)

    open fun createBinding(inflater: LayoutInflater): ViewBinding =
        throw IllegalStateException(javaClass.name)

    open fun onCreate() {}

    open fun initViews() {}

    open fun setupViews() {}

    open fun checkPermission() {}

    open fun routeByPermission() {}

    open fun loadData() {}

    open fun requestData() {}

    /** A short message to the user. */
    open fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows a spinner over the screen while work runs. */
    fun showLoading() {
        // Skips a second spinner while one is already showing, and does nothing while the activity
        // is finishing.
        if (loading?.isShowing == true || isFinishing) return
        loading = Dialog(this).apply {
            setContentView(ProgressBar(this@BaseActivity2))
            // Back presses do not close it; hideLoading dismisses it.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loading?.dismiss()
        // Cleared so the next showLoading makes a new dialog; hideLoading does nothing when no
        // spinner is showing.
        loading = null
    }
}
