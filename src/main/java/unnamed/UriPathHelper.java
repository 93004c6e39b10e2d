/*
 * Resolves Android document, content and file Uris to filesystem paths, and decodes image files
 * into downsampled Bitmaps. getPath first checks whether the Uri is a document Uri, then
 * dispatches on scheme and authority. It builds paths directly where it can and otherwise
 * delegates to getColumnValue, which reads one column from the first matching content-resolver
 * row. Every string compared against comes from StringDecoder.decode. Each method times itself
 * with System.currentTimeMillis and hands the elapsed milliseconds to TimingLogger only when a
 * fixed threshold is exceeded. All methods are static and share no state.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UriPathHelper {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Get a file path from a Uri. Handles document Uris as well as content
     * and file Uris.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getPath(final Context context, final Uri uri) {
        // Two start times are kept, so the lookup and the whole call are each timed and logged
        // separately at the end.
        long methodStart = System.currentTimeMillis();
        long start = System.currentTimeMillis();

        // Stays null when no branch matches, so callers get null for any Uri shape not recognised
        // below.
        String path = null;
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Each authority check is timed on its own, and the log call fires only when the
            // measured milliseconds pass the fixed limit.
            long checkStart = System.currentTimeMillis();
            boolean ifCondition = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
            long elapsed = System.currentTimeMillis() - checkStart;
            if (elapsed > 1793199080325L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            if (ifCondition) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // split[0] is the type prefix of the document id and split[1] the remainder; an id
                // without the separator gives a one-element array, so reading split[1] throws
                // ArrayIndexOutOfBoundsException.
                final String type = split[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Joins the external storage root, a decoded separator and the rest of the id;
                    // a non-matching type leaves path null.
                    path = Environment.getExternalStorageDirectory()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }
            } else {
                // Reached only when the first authority check failed; this authority treats the
                // document id as a numeric row id.
                checkStart = System.currentTimeMillis();
                ifCondition = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
                elapsed = System.currentTimeMillis() - checkStart;
                if (elapsed > 1793199080325L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
                if (ifCondition) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // Long.valueOf throws NumberFormatException for a non-numeric id; the id is
                    // appended to a decoded base Uri, and that row is queried without a filter.
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                    path = getColumnValue(context, contentUri, null, null);
                } else {
                    // Last document authority tried; if it also fails, path stays null.
                    checkStart = System.currentTimeMillis();
                    ifCondition = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
                    elapsed = System.currentTimeMillis() - checkStart;
                    if (elapsed > 1793199080325L) {
                        TimingLogger.log(elapsed, "", System.out);
                    }
                    if (ifCondition) {
                        final String docId = DocumentsContract.getDocumentId(uri);
                        final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final String type = split[0];

                        // Stays null when the type matches none of the three decoded names, and is
                        // then passed on to getColumnValue as is.
                        Uri contentUri = null;
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The part of the id after the type separator is the only argument bound
                        // into the decoded selection below.
                        final String[] selectionArgs = new String[]{
                                split[1]
                        };

                        path = getColumnValue(context, contentUri,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
                    }
                }
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // Within this scheme, one authority is answered from the Uri itself and the rest by a
            // query.
            long checkStart = System.currentTimeMillis();
            boolean ifCondition = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
            long elapsed = System.currentTimeMillis() - checkStart;
            if (elapsed > 1793199080325L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            if (ifCondition) {
                // The last path segment is returned directly, with no content-resolver query.
                path = uri.getLastPathSegment();
            } else {
                // Other authorities under this scheme query the Uri itself with no filter.
                path = getColumnValue(context, uri, null, null);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the Uri's own path is returned unchanged.
            path = uri.getPath();
        }

        // end first holds the time since start and is then reused for the time since methodStart;
        // each value is logged only above the limit.
        long end = System.currentTimeMillis() - start;
        if (end > 1793199080325L) {
            TimingLogger.log(end, "", System.out);
        }
        end = System.currentTimeMillis() - methodStart;
        if (end > 1793199080325L) {
            TimingLogger.log(end, "", System.out);
        }
        return path;
    }

    /**
     * Get the value of a column from the first row matching this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if no row matched.
     */
    public static String getColumnValue(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        Cursor cursor = null;
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // A null cursor or an empty result falls through to the final return null.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the decoded column name
                // is not in the result.
                final int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String returnValue = cursor.getString(index);
                return returnValue;
            }
        } finally {
            // Runs on the value return, on the null return and when the query throws, so the
            // cursor is always closed and the timing always checked.
            if (cursor != null)
                cursor.close();
            long end = System.currentTimeMillis() - start;
            if (end > 1793199080325L) {
                TimingLogger.log(end, "", System.out);
            }
        }
        return null;
    }

    /**
     * Reads the file twice: once to learn its dimensions, and once to decode pixels at the chosen
     * sample size. A missing file yields null.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        long start = System.currentTimeMillis();

        Bitmap output;
        try {
            final File inputFile = new File(imagePath);

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // returns no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(inputFile), null, options);

            // Largest power of two that keeps both sides at least the requested size
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                // With integer division, a 4000x3000 image and a 1000x700 request go 1 to 2 (2000,
                // 1500) and then 2 to 4 (1000, 750). At 4 the width check gives 500 < 1000, so the
                // loop stops and decodes at about 1000x750.
                inSampleSize *= 2;
            }

            // A fresh Options object leaves inJustDecodeBounds off, so this decode produces the
            // actual Bitmap.
            final BitmapFactory.Options optionsTwo = new BitmapFactory.Options();
            optionsTwo.inSampleSize = inSampleSize;
            output = BitmapFactory.decodeStream(new FileInputStream(inputFile), null, optionsTwo);
        } catch (FileNotFoundException e) {
            // Only a missing file is caught; the timing is still checked before returning null.
            e.printStackTrace();
            long end = System.currentTimeMillis() - start;
            if (end > 1793199080325L) {
                TimingLogger.log(end, "", System.out);
            }
            return null;
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1793199080325L) {
            TimingLogger.log(end, "", System.out);
        }
        return output;
    }
}
