/*
 * The image grid page: initViews sets up a four-column grid with its scroll listener and its tap
 * and long-press handlers. checkPermission then either loads at once or asks for the media
 * permission and loads once it is granted. loadImages reads image ids from MediaStore on the io
 * dispatcher, newest first, turns them into content URIs and hands the list to ListRefreshLambda.
 */
package com.app.scroll

import android.Manifest
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.ui.activity.BaseActivity2
import com.talvanix.chopaaccessib.R
import com.z.a3.search.WelcomeActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppFlags
import unnamed.DispatcherHolder
import unnamed.ImageItem
import unnamed.ImageSelectAdapter
import unnamed.ListRefreshLambda
import unnamed.PermissionRequest

/** The gallery's images in a grid: a tap selects an image, a long press opens it in the viewer. */
class ScrollActivity : BaseActivity2<ActivityScrollBinding>() {

    internal val adapter = ImageSelectAdapter(this, R.layout.item_image_select)

    /**
     * All three start at -1, before any position is known; a tap sets currentPosition.
     */
    @JvmField
    var firstVisible = -1
    @JvmField
    var lastVisible = -1
    @JvmField
    var currentPosition = -1

    /**
     * From API 33, storage reads are split by media type, so images need READ_MEDIA_IMAGES there
     * and READ_EXTERNAL_STORAGE below it.
     */
    private val permission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered while the activity is being constructed, because the Activity Result API needs
     * registration before the activity starts; a refusal loads nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) loadImages() }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScrollBinding = ActivityScrollBinding.inflate(inflater)

    override fun initViews() {
        AppFlags.bind(binding.backButton) { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollStateListener(this))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Toggles the selection on the item in place and redraws only that cell.
            item.isChecked = !item.isChecked
            currentPosition = position
            adapter.notifyItemChanged(position)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            WelcomeActivity.launch(this, adapter.data[position])
            true
        }
    }

    override fun checkPermission() {
        // Checks this one permission: with it held, the images load at once; otherwise the
        // launcher's answer decides.
        if (PermissionRequest.hasPermissions(permission)) loadImages() else permissionLauncher.launch(permission)
    }

    /** Back to the top of the grid, for a new list. */
    fun resetPaging() {
        binding.recyclerView.scrollToPosition(0)
    }

    fun loadImages() {
        lifecycleScope.launch {
            // The query runs off the main thread; lifecycleScope is cancelled when the activity is
            // destroyed, so no refresh reaches a page that is gone.
            val images = withContext(DispatcherHolder.io) {
                val result = ArrayList<ImageItem>()
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Only _ID is read, and each image becomes a content URI: id 42 gives the external
                // images URI with /42 appended.
                contentResolver.query(
                    uri, arrayOf(MediaStore.Images.Media._ID), null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    while (cursor.moveToNext()) {
                        result.add(ImageItem(ContentUris.withAppendedId(uri, cursor.getLong(idColumn)).toString()))
                    }
                }
                result
            }
            // Runs back on lifecycleScope's main dispatcher once withContext returns.
            ListRefreshLambda(this@ScrollActivity).invoke(images)
        }
    }
}
