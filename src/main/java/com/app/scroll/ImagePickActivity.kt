/*
 * Turns a gallery pick or a camera capture into a Bitmap no larger than the screen, hands it to
 * whatever listener BitmapCallbackHolder holds, then closes itself. routeByPermission reads
 * pickSource to choose the source: when permission is granted it launches the gallery or camera
 * intent, otherwise it navigates to another route with a mode number. The camera path records
 * photoPath before launching. onActivityResult reads pickSource again to choose the matching
 * decode branch, so both fields must stay unchanged between launch and result. onDestroy clears
 * the shared listener once the activity is really finishing.
 */
package com.app.scroll

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.activity.BaseActivity2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import kotlin.math.ceil
import kotlin.math.max
import unnamed.ActivityPickBinding
import unnamed.AdLoader2
import unnamed.AppHelper
import unnamed.BindingUtils
import unnamed.BitmapCallbackHolder
import unnamed.DateFormatUtils
import unnamed.PermissionRequest
import unnamed.StringDecoder

/**
 * 通用图片选择 Activity，支持相册和相机两种模式。
 * 解码策略：根据屏幕尺寸做 inSampleSize 降采样。
 */
class ImagePickActivity : BaseActivity2<ActivityPickBinding>() {

    /**
     * A value of 1 selects the gallery branch in both routeByPermission and onActivityResult, and
     * any other value selects the camera branch.
     */
    @JvmField
    var pickSource = 1
    /**
     * Absolute path of the temp file created for the capture. openCamera sets it before the
     * capture starts, and the camera branch of onActivityResult reads it back, finishing with no
     * result if it is null.
     */
    @JvmField
    var photoPath: String? = null

    /**
     * Any result other than RESULT_OK closes the activity without calling the listener. The branch
     * is chosen by pickSource, not requestCode, and every path ends in finish().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            finish()
            return
        }

        val bitmap: Bitmap? =
            if (pickSource == 1) {
                // finish() returns Unit, so this leaves onActivityResult at once when the result
                // carries no URI.
                val imageUri = data?.data ?: return finish()
                var boundsStream: InputStream? = null
                var inputStream: InputStream? = null
                try {
                    boundsStream = AppHelper.getContext().contentResolver.openInputStream(imageUri)
                    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeStream(boundsStream, null, opts)
                    val dm = AppHelper.getContext().resources.displayMetrics
                    // The factor is the larger of the two per-axis ratios, rounded up, so the
                    // decoded image fits the screen on both axes. Example: a 4000x3000 image on a
                    // 2400x1080 screen gives ceil(1.67)=2 and ceil(2.78)=3, so scale is 3.
                    val scale = max(
                        ceil(opts.outHeight.toFloat() / dm.heightPixels.toFloat()).toInt(),
                        ceil(opts.outWidth.toFloat() / dm.widthPixels.toFloat()).toInt()
                    )
                    // A factor of 1 or less keeps the default, so small images are never enlarged.
                    // If the bounds pass could not read the image, its sizes are not positive and
                    // no sampling is set.
                    if (scale > 1) opts.inSampleSize = scale
                    // Must be reset before the second pass, or decodeStream would again fill in
                    // only the sizes and return no bitmap.
                    opts.inJustDecodeBounds = false
                    // The bounds pass consumed the first stream, so decode from a fresh one
                    inputStream = AppHelper.getContext().contentResolver.openInputStream(imageUri)
                    BitmapFactory.decodeStream(inputStream, null, opts)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    // Runs whether decoding succeeded or threw, and either stream may still be
                    // null if opening it failed.
                    try {
                        boundsStream?.close()
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Camera: decode image file
                val path = photoPath ?: return finish()
                try {
                    val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    // A file can be read twice by path, so this branch needs no second stream. The
                    // same screen-based sampling rule applies.
                    BitmapFactory.decodeFile(path, opts)
                    val dm = AppHelper.getContext().resources.displayMetrics
                    val scale = max(
                        ceil(opts.outHeight.toFloat() / dm.heightPixels.toFloat()).toInt(),
                        ceil(opts.outWidth.toFloat() / dm.widthPixels.toFloat()).toInt()
                    )
                    if (scale > 1) opts.inSampleSize = scale
                    opts.inJustDecodeBounds = false
                    BitmapFactory.decodeFile(path, opts)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        // The bitmap goes only to the listener held at this moment, and if none is set it is
        // dropped.
        bitmap?.let {
            BitmapCallbackHolder.listener?.onBitmapReady(it)
        }
        finish()
    }

    /**
     * Clearing only when finishing keeps the listener across a recreation such as a rotation,
     * while a real exit releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            BitmapCallbackHolder.listener = null
        }
    }

    fun openGallery() {
        // The result comes back to onActivityResult with request code 1000, and the gallery branch
        // there reads the image from the intent's data URI.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startActivityForResult(intent, 1000)
    }

    fun openCamera() {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The formatted time goes into the temp file's name prefix, and createTempFile adds its
        // own unique part between prefix and suffix.
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINESE)
        val timeStamp = DateFormatUtils.formatNow(sdf)
        // App-specific external pictures directory. If it is null, createTempFile uses the default
        // temporary-file directory instead.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeStamp + "_",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            storageDir
        )
        // Stored before launching so the camera branch of onActivityResult can decode the file
        // from its path.
        photoPath = imageFile.absolutePath
        // The file is shared as a FileProvider content URI whose authority is the package name
        // plus a suffix. That authority has to match a provider the app declares, or this call
        // throws.
        val photoUri: Uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            imageFile
        )
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), photoUri)
        startActivityForResult(intent, 1001)
    }

    /**
     * For each source, the picker opens at once when PermissionRequest.hasPermissions() is true.
     * Otherwise the method navigates to another route, passing 2 for the gallery or 3 for the
     * camera, along with a boolean and five string extras.
     */
    override fun routeByPermission() {
        if (pickSource == 1) {
            if (PermissionRequest.hasPermissions()) {
                openGallery()
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .navigation()
            }
        } else {
            if (PermissionRequest.hasPermissions()) {
                openCamera()
            } else {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .navigation()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // The root view is cast to ConstraintLayout and passed as both arguments of
        // ActivityPickBinding, so a root of any other type would throw ClassCastException.
        val view = inflater.inflate(2131427400, null, false)
        Objects.requireNonNull(view, "rootView")
        val layout = view as ConstraintLayout
        return ActivityPickBinding(layout, layout)
    }


    override fun initViews() {

        // The callback given for this label closes the activity without delivering any bitmap.
        BindingUtils.observeLabel(binding.WeightedLabel) {
            finish()
        }

        // Both loads receive this activity, one paired with a ResultObserver and one with an
        // ActivityCallback, each wrapping it.
        AdLoader2.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this, ResultObserver(this))
        AdLoader2.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this, ActivityCallback(this))
    }
}
