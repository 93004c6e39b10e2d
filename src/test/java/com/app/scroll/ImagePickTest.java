/*
 * Robolectric tests for image picking. ImagePickActivity asks for a gallery image, downsamples the
 * result and hands it to BitmapCallbackHolder.listener. ScrollActivity lists MediaStore rows in a
 * grid, where a tap checks an item and a long press opens WelcomeActivity on it. Pictures are
 * served through the shadow content resolver from PNGs made in memory, and grid images load
 * asynchronously, so bitmapShown polls.
 */
package com.app.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.z.a3.search.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.BitmapCallbackHolder;

@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {

    /** The gallery's images: three rows of MediaStore ids. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with the same three _ID rows, 1 to 3, whatever the URI, projection
         * or selection; the write operations do nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            for (long id = 1; id <= 3; id++) cursor.addRow(new Object[]{id});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The bitmap that the view shows once it is at least minWidth wide (or the last one, after 5 s). */
    private static Bitmap bitmapShown(ImageView view, int minWidth) throws InterruptedException {
        // Polls up to 500 times at 10 ms, idling the main looper, which skips thumbnails narrower
        // than minWidth. After the limit it casts whatever is shown, throwing ClassCastException
        // if that is not a BitmapDrawable.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() >= minWidth); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void aPickedGalleryImageComesBackDownsampled() {
        ImagePickActivity activity = Robolectric.buildActivity(ImagePickActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // 1000 is the pick's request code, and the result is matched to it by reusing pick.intent.
        assertEquals(1000, pick.requestCode);

        // 4000x3000 is wider than the test screen. A result narrower than 4000 and no wider than
        // the screen therefore shows downsampling.
        Bitmap photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Each open gets a fresh stream of the same PNG, so the activity can read the image more
        // than once.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        Bitmap[] picked = new Bitmap[1];
        // The listener is a static field, so it must be set before the result is delivered.
        BitmapCallbackHolder.listener = bitmap -> picked[0] = bitmap;

        // picked is asserted right after, with no idling, so the image must reach the listener
        // while the result is handled.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertNotNull(picked[0]);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        assertTrue(picked[0].getWidth() < 4000 && picked[0].getWidth() <= screenWidth);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGridListsTheGallerySelectsAndOpensTheViewer() throws InterruptedException {
        // Registers Gallery as the MediaStore authority, so the grid's query gets three rows. Both
        // read permissions are granted so either check passes.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Only image 1 is given content; images 2 and 3 have rows but no stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                Uri.parse("content://media/external/images/media/1"), () -> new ByteArrayInputStream(png.toByteArray()));
        ScrollActivity grid = Robolectric.buildActivity(ScrollActivity.class).setup().get();
        // Waits up to about 2 s, idling every 20 ms, for the asynchronous load to give three
        // items.
        for (int i = 0; i < 100 && grid.getAdapter$chopaaccessib().getData().size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, grid.getAdapter$chopaaccessib().getData().size());

        RecyclerView list = grid.binding.recyclerView;
        // Measured and laid out at 1080x1920, so position 0 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The cell (40x40 on the 320 px test screen) ends on the full picture, 75x100, not on its 1/16 thumbnail.
        assertEquals(75, bitmapShown(first.findViewById(com.talvanix.chopaaccessib.R.id.iv), 40).getWidth());
        // A tap must mark the first item checked rather than open it; the viewer opens on a long
        // press.
        first.performClick();
        assertTrue(grid.getAdapter$chopaaccessib().getData().get(0).isChecked);

        first.performLongClick();
        Intent viewer = shadowOf(grid).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), viewer.getComponent().getClassName());
        WelcomeActivity shown = Robolectric.buildActivity(WelcomeActivity.class, viewer).setup().get();
        // The viewer takes its image from the static WelcomeActivity.callback, whose path must
        // match the first item's.
        assertEquals(grid.getAdapter$chopaaccessib().getData().get(0).imagePath, WelcomeActivity.callback.imagePath);
        // The viewer's 1200x1600 picture is larger than the memory cache; it must not be recycled while shown.
        assertFalse(bitmapShown(shown.findViewById(com.talvanix.chopaaccessib.R.id.x7f080180), 1200).isRecycled());
    }
}
