/*
 * Converts images between Android resources, Bitmaps, files and byte arrays, and shrinks encoded
 * image bytes toward a byte limit. Resource and bitmap inputs are encoded with Bitmap.compress
 * into in-memory streams. File input is read through the cache manager and returned unchanged when
 * the detector reports the format at FORMAT_NAMES[1]; otherwise it is decoded with a subsample and
 * re-encoded. compressImage uses getImageSize to decide whether work is needed, then either
 * downscales repeatedly or lowers quality step by step, depending on the image's compressStyle.
 * Most failures are logged through SLog and turned into null, empty or default byte arrays rather
 * than thrown.
 */
package com.umeng.socialize.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.umeng.socialize.cache.BitmapConfig;
import com.umeng.socialize.cache.CacheFileManager;
import com.umeng.socialize.cache.ImageTypeDetector;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.utils.SocializeNetUtils;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * With readStream false, the drawable is drawn at its intrinsic size and encoded at quality
     * 100. Otherwise the raw resource stream is decoded as RGB_565. On the stream path only Errors
     * such as OutOfMemoryError are caught, and the method then returns an empty array.
     */
    public static byte[] resourceToBinary(Context context, int resId, boolean readStream, Bitmap.CompressFormat format) {
        Bitmap bitmap;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!readStream) {
            Drawable drawable = context.getResources().getDrawable(resId, null);

            bitmap = drawableToBitmap(drawable);
            if (bitmap != null) {
                bitmap.compress(format, 100, baos);
            }
            byte[] imgByte = baos.toByteArray();
            return imgByte;
        }

        // Stays empty if decoding throws an Error, because the stream contents are then never
        // copied into it.
        byte[] imgByte = new byte[0];

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888 and drops alpha, so
            // transparent areas are lost on this path.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            //防止图片过大
            bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null,
                    options);
            if (bitmap != null) {
                bitmap.compress(format, 100, baos);
            }
            imgByte = baos.toByteArray();

        } catch (Error error) {
            SLog.error(UmengText.IMAGE.TOOBIG, error);
        }

        return imgByte;

    }

    private static byte[] bitmapToBinary(Bitmap bitmap, Bitmap.CompressFormat format) {
        // Returns null only for a missing or recycled bitmap; exceptions during encoding fall back
        // to DefaultClass.getBytes() instead.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        byte[] imgByte = null;

        try {

            baos = new ByteArrayOutputStream();
            int quality = 100;
            // Row bytes times height is the in-memory pixel size, for example 4000 row bytes times
            // 1000 rows gives 3906 KB. When that exceeds maxSizeKb, the quality is derived from
            // the ratio of maxSizeKb to that size. Formats such as PNG ignore the quality
            // argument.
            if (bitmap.getRowBytes() * bitmap.getHeight() / 1024 > BitmapConfig.maxSizeKb) {
                quality = (int) ((BitmapConfig.maxSizeKb / (bitmap.getRowBytes() * bitmap.getHeight() / 1024)) * 100);
            }
            bitmap.compress(format, quality, baos);
            imgByte = baos.toByteArray();

        } catch (Exception e) {
            SLog.error(UmengText.IMAGE.BITMAOTOBINARY, e);
            imgByte = DefaultClass.getBytes();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE, e);
                }
            }
        }
        return imgByte;
    }

    /**
     * 网络图片下载下来的byte数组
     *
     * @param url 图片的Url
     * @return 图片对应的byte数组
     */
    public static byte[] downloadBinary(String url) {
        byte[] image = SocializeNetUtils.getNetData(url);
        return image;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {

        int width = drawable.getIntrinsicWidth();

        int height = drawable.getIntrinsicHeight();

        // Non-opaque drawables get ARGB_8888 so their alpha survives; opaque ones use the cheaper
        // RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888

                : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(width, height, config);

        Canvas canvas = new Canvas(bitmap);

        // Without explicit bounds, draw would use whatever bounds the drawable already had, which
        // may not cover the new bitmap.
        drawable.setBounds(0, 0, width, height);

        drawable.draw(canvas);

        return bitmap;

    }


    /**
     * 获取图片对应的字节数组
     *
     * @param file 图片文件
     * @return 图片对应的字节数组
     */
    public static byte[] fileToBinary(File file, Bitmap.CompressFormat format) {
        byte[] data = loadFileBinary(file, format);
        return data;
    }

    /**
     * 将图片数据保存成缓存文件
     */
    public static File binaryToFile(byte[] bitmap) {
        File file;
        try {
            // createCacheFile may throw IOException, which yields null. Write errors inside
            // writeBinaryToFile are only logged, so a file is still returned in that case.
            file = writeBinaryToFile(bitmap, CacheFileManager.getInstance().createCacheFile());
        } catch (IOException e) {
            SLog.error(UmengText.IMAGE.BINARYTOFILE, e);
            return null;
        }

        return file;
    }

    public static String encodeBinary(byte[] bitmap){
        // Returns the detected format name of the bytes; nothing is encoded.
        String fileFormatName = ImageTypeDetector.detectFormat(bitmap);
        return fileFormatName;
    }

    /**
     * 将图片数据写入指定文件
     *
     * @param bitmapBytes 图片数据
     * @param file 目标文件
     * @return 写入的文件
     */
    private static File writeBinaryToFile(byte[] bitmapBytes, File file) {
        // The target file is returned whether or not the write succeeded; failures show up only in
        // the log.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bitmapBytes);
        } catch (Exception e) {
            SLog.error(UmengText.IMAGE.GET_FILE_FROM_BINARY, e);
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE, e);
                }
            }
        }
        return file;
    }

    public static Bitmap decodeBitmap(byte[] bitmapBytes) {
        Bitmap bitmap = null;
        if (bitmapBytes != null) {
            // decodeByteArray gives null for undecodable data, and null input also yields null.
            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        }

        return bitmap;
    }



    private static BitmapFactory.Options computeSampleOptions(byte[] data) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;

        BitmapFactory
                .decodeByteArray(data, 0, data.length, options);

        int xSample = (int) Math.ceil(options.outWidth
                / UMImage.MAX_WIDTH);
        int ySample = (int) Math.ceil(options.outHeight
                / UMImage.MAX_HEIGHT);

        // When both ratios exceed 1 the larger one wins. A single dimension must exceed 2 on its
        // own before it subsamples. For example, ratios of 3 and 1 give inSampleSize 3, while 2
        // and 1 leave it at the default. The decoder may round the sample size down to a power of
        // two.
        if (ySample > 1 && xSample > 1) {
            if (ySample > xSample) {
                options.inSampleSize = ySample;
            } else {
                options.inSampleSize = xSample;
            }
        } else if (ySample > 2) {
            options.inSampleSize = ySample;
        } else {
            if (xSample > 2) {
                options.inSampleSize = xSample;
            }
        }

        // Cleared so the caller's next decode with these options produces real pixels.
        options.inJustDecodeBounds = false;

        return options;
    }

    private static byte[] loadFileBinary(File imgFile, Bitmap.CompressFormat format) {

        // Returns null when the file is null or absent, or when SocializeUtils.assertBinaryInvalid
        // does not return true for the bytes read.
        if (imgFile != null && imgFile.getAbsoluteFile().exists()) {

            byte[] imgByte = CacheFileManager.getInstance().readFileBytes(imgFile);

            if (SocializeUtils.assertBinaryInvalid(imgByte)) {


                String fileFormatName = ImageTypeDetector.detectFormat(imgByte);
                // 该格式的图片直接返回原始数据，不再压缩
                if (ImageTypeDetector.FORMAT_NAMES[1].equals(fileFormatName)) {
                    return imgByte;

                }


                // Every other format is decoded with subsampling and re-encoded in the requested
                // format.
                return compressBinary(imgByte, format);


            }

        }
        return null;
    }


    private static int lengthOf(byte[] bitmapBytes) {
        return bitmapBytes != null ? bitmapBytes.length : 0;
    }

    private static byte[] compressBinary(byte[] image, Bitmap.CompressFormat format) {

        // Yields an empty array when decoding returns null, and null when an exception is thrown.
        ByteArrayOutputStream baos = null;

        byte[] imgByte = null;

        try {

            BitmapFactory.Options options = computeSampleOptions(image);

            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, options);
            baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(format, 100, baos);
                // The decoded bitmap is recycled right after encoding and a collection is
                // requested, to release the pixel memory before the byte array is handed back.
                bitmap.recycle();
                System.gc();
            }
            imgByte = baos.toByteArray();

        } catch (Exception e) {
            SLog.error(UmengText.IMAGE.FILE_TO_BINARY_ERROR, e);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    SLog.error(UmengText.IMAGE.CLOSE, e);
                }
            }
        }
        return imgByte;
    }

    /**
     * Returns the binary unchanged when there is none or it is smaller than threshold. A null
     * image gives DefaultClass.getBytes(). Any Throwable during resizing is logged and also
     * returns the default bytes.
     */
    public static byte[] compressImage(UMImage image, int threshold) {
        if (image == null) {
            return DefaultClass.getBytes();
        }
        if (image.asBinImage() != null && ImageUtils.getImageSize(image) >= threshold) {
            if (image.compressStyle != UMImage.CompressStyle.QUALITY) {
                try {
                    byte[] imageData = image.asBinImage();
                    if (imageData == null) {
                        // Returns a one-byte array if asBinImage yields null on this second call.
                        return new byte[1];
                    }
                    int originLen = imageData.length;
                    if (originLen > 0){
                        Bitmap resizeBitmap = BitmapFactory.decodeByteArray(imageData, 0, originLen);
                        ByteArrayOutputStream compressOs = new ByteArrayOutputStream();
                        // Seeding the stream with the original bytes makes the first loop test
                        // check the original size.
                        compressOs.write(imageData, 0, originLen);
                        // Each pass scales the already-scaled bitmap by the square root of the
                        // size ratio, so pixel count shrinks in proportion to bytes. For example,
                        // 400000 bytes against a threshold of 100000 gives scale 2, turning
                        // 1000x800 into 500x400. The loop ends only once an encoding fits.
                        while (compressOs.toByteArray().length > threshold) {
                            double scale = Math.sqrt((imageData.length * 1.0 / threshold));
                            int destWidth = (int)(resizeBitmap.getWidth() / scale);
                            int destHeight = (int)(resizeBitmap.getHeight() / scale);
                            resizeBitmap = Bitmap.createScaledBitmap(resizeBitmap, destWidth, destHeight, true);
                            compressOs.reset();
                            if(resizeBitmap != null){
                                resizeBitmap.compress(image.compressFormat, 100, compressOs);
                                imageData = compressOs.toByteArray();
                            }
                        }
                        if (compressOs.toByteArray().length > threshold) {
                            return null;
                        }
                        return imageData;
                    }
                    return image.asBinImage();

                } catch (Throwable throwable) {
                    SLog.error(throwable);
                    return DefaultClass.getBytes();
                }
            } else{
               // The QUALITY style keeps the dimensions and lowers encoder quality instead.
               byte[] compressImage = compressToSize(image.asBinImage(), threshold, image.compressFormat);
               return compressImage;
            }
        } else {
            return image.asBinImage();
        }

    }


    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        byte[] imageData = bitmapToBinary(bitmap, format);
        return imageData;
    }

    /**
     * Input shorter than maxSize, or null, is returned as is. Otherwise quality is tried at 0.8 to
     * the power i, times 100, for i from 1 to 10: 80, 64, 51, 40, 32, 26, 20, 16, 13 and 10.
     * Success requires a result strictly smaller than maxSize.
     */
    public static byte[] compressToSize(byte[] byteArray, int maxSize, Bitmap.CompressFormat format) {
        if (byteArray != null && byteArray.length >= maxSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            double deciScale = 0.8D;
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            int i = 1;
            boolean satisfied = false;

            // 逐步降低质量，最多尝试10次
            while (!satisfied && i <= 10) {
                int quality = (int) (Math.pow(deciScale, (double) i) * 100.0D);
                if (bitmap != null) {
                    bitmap.compress(format, quality, baos);
                }

                if (baos.size() < maxSize) {
                    satisfied = true;
                } else {
                    // The reset discards the oversized attempt so the next compress does not
                    // append to it.
                    baos.reset();
                    i++;
                }
            }

            // If all ten attempts fail, the stream was reset after the last one. The result is
            // then empty and THUMB_ERROR is logged.
            byte[] destArray = baos.toByteArray();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (destArray != null && destArray.length <= 0) {
                SLog.E(UmengText.IMAGE.THUMB_ERROR);
            }

            return destArray;
        } else {
            return byteArray;
        }
    }

    /**
     * Measures a file by the bytes available on a freshly opened stream, as an int. A null file or
     * any failure gives 0.
     */
    private static int fileSize(File f) {
        int fileSize = 0;
        try {
            if (f != null) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    fileSize = fis.available();
                }
            }
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.GET_IMAGE_SCALE_ERROR, e);
            return 0;
        }

        return fileSize;
    }

    /**
     * File images are measured on disk and all others by their binary length, where a null binary
     * counts as 0.
     */
    public static int getImageSize(UMImage image) {
        int length = 0;
        if (image.getImageStyle() == UMImage.FILE_IMAGE) {
            length = fileSize(image.asFileImage());
        } else {
            length = lengthOf(image.asBinImage());
        }

        return length;
    }
}
