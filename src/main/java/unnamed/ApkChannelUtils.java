package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.config.MApiIMediationViewBinderReversal;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.plugin.h;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApkChannelUtils {

    public static ChannelInfo readChannelInfo(File apkFile) {
        Map<String, String> extraInfo = readJsonMap(apkFile);
        if (extraInfo == null) {
            return null;
        }
        String channelUrl = extraInfo.get("channel");
        extraInfo.remove("channel");
        return new ChannelInfo(channelUrl, extraInfo);
    }

    public static BufferLongPair<ByteBuffer, Long> findApkSigningBlock(FileChannel fileChannel) throws IOException, ApkFormatException {
        long size = fileChannel.size();
        if (size < 22) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long offsetToEocdCommentField = size - 22;
        long maxCommentLength = Math.min(offsetToEocdCommentField, 65535L);
        int index = 0;
        while (true) {
            if (index > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdOffset = offsetToEocdCommentField - index;


            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            fileChannel.position(eocdOffset);
            fileChannel.read(magicBuffer);
            magicBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // EOCD record signature
            if (magicBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                fileChannel.position(eocdOffset + 20);
                fileChannel.read(commentLengthBuffer);
                commentLengthBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short commentLengthsShort = commentLengthBuffer.getShort(0);
                if (commentLengthsShort == index) {
                    ByteBuffer centralDirBuffer = ByteBuffer.allocate(4);
                    centralDirBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    fileChannel.position(fileChannel.size() - commentLengthsShort - 6);
                    fileChannel.read(centralDirBuffer);
                    long centralDirOffset = (long) centralDirBuffer.getInt(0);
                    if (centralDirOffset < 32) {
                        throw new ApkFormatException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
                    }
                    fileChannel.position(centralDirOffset - 24);
                    ByteBuffer sbBuffer = ByteBuffer.allocate(24);
                    fileChannel.read(sbBuffer);
                    sbBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // APK Signing Block magic in the footer
                    if (sbBuffer.getLong(8) != 2334950737559900225L || sbBuffer.getLong(16) != 3617552046287187010L) {
                        throw new ApkFormatException("No APK Signing Block before ZIP Central Directory");
                    }
                    long apkSigBlockSizeInFooter = sbBuffer.getLong(0);
                    if (apkSigBlockSizeInFooter < ((long) sbBuffer.capacity()) || apkSigBlockSizeInFooter > 2147483639) {
                        throw new ApkFormatException("APK Signing Block size out of range: " + apkSigBlockSizeInFooter);
                    }
                    int totalSize = (int) (8 + apkSigBlockSizeInFooter);
                    long apkSigBlockOffset = centralDirOffset - ((long) totalSize);
                    if (apkSigBlockOffset < 0) {
                        throw new ApkFormatException("APK Signing Block offset out of range: " + apkSigBlockOffset);
                    }
                    ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
                    fileChannel.position(apkSigBlockOffset);
                    fileChannel.read(apkSigBlock);
                    apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
                    long apkSigBlockSizeInHeader = apkSigBlock.getLong(0);
                    if (apkSigBlockSizeInHeader != apkSigBlockSizeInFooter) {
                        throw new ApkFormatException(new StringBuilder().append("APK Signing Block sizes in header and footer do not match: ").append(apkSigBlockSizeInHeader).append("").append(apkSigBlockSizeInFooter).toString());
                    }
                    return new BufferLongPair(apkSigBlock, Long.valueOf(apkSigBlockOffset));
                }
            }
            index++;
        }
    }

    public static boolean isClientBiddingAdapter(MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction, MediationAdSlotValueSet mediationAdSlotValueSet) {
        if (mediationAdLoaderBaseFunction == null || mediationAdSlotValueSet == null) {
            return false;
        }
        int callClienttBiddingType = 0;
        Object extraClientbiddingTypeObject;
        if (!(mediationAdSlotValueSet.getExtraObject() == null || (extraClientbiddingTypeObject = mediationAdSlotValueSet.getExtraObject().get("dynamic_adapter_type")) == null || !(extraClientbiddingTypeObject instanceof Integer))) {
            if (((Integer) extraClientbiddingTypeObject).intValue() == 1) {
                callClienttBiddingType = 1;
            }
        }
        boolean clinetBidding = mediationAdLoaderBaseFunction.isClientBidding();
        int wfCallClienttBiddingType = 0;
        Object wfExtraClientbiddingTypeObject;
        if (!(mediationAdSlotValueSet.getExtraObject() == null || (wfExtraClientbiddingTypeObject = mediationAdSlotValueSet.getExtraObject().get("wf_dynamic_adapter_type")) == null || !(wfExtraClientbiddingTypeObject instanceof Integer))) {
            if (((Integer) wfExtraClientbiddingTypeObject).intValue() == 1) {
                wfCallClienttBiddingType = 1;
            }
        }
        boolean isServerAdapter;
        try {
            isServerAdapter = mediationAdLoaderBaseFunction.getBiddingType() == 0;
        } catch (Throwable e) {
            isServerAdapter = false;
        }
        return (callClienttBiddingType == 1 && clinetBidding) || (wfCallClienttBiddingType == 1 && isServerAdapter);
    }

    public static void saveTimestamp(String str) {
        long time = System.currentTimeMillis();
        MmkvStore.kv.encode(str, time);
    }


    public static boolean isOlderThanTwoDays(String str) {
        long currentTime = System.currentTimeMillis();
        return currentTime - MmkvStore.getLong(str) > 48 * 60 * 60 * 1000;
    }

    public static boolean shouldAbort(ProgressListener progressListener, int current, int total) {
        if (progressListener != null) {
            ManagedTask managedTask = (ManagedTask) progressListener;
            boolean shouldContinue;
            if (!managedTask.finished) {
                if (!managedTask.isPaused() && !managedTask.isCancelled()) {
                    if (managedTask.target != null) {
                        ManagedTask.post(new ProgressReportTask(managedTask, current, total), false, managedTask.handler, managedTask.delay);
                    }
                    shouldContinue = true;
                } else {
                    shouldContinue = false;
                }
            } else {
                shouldContinue = true;
            }
            // stop only when interrupted before 75% has been copied
            if (!shouldContinue && current * 100 / total < 75) {
                return true;
            }
        }
        return false;
    }

    public static boolean copyWithLimit(InputStream inputStream, OutputStream outputStream, ProgressListener progressListener, int bufferSize) throws IOException {
        int available = inputStream.available();
        if (available <= 0) {
            available = 500 * 1024;
        }
        byte[] buffer = new byte[bufferSize];
        if (shouldAbort(progressListener, 0, available)) {
            return false;
        }
        int copied = 0;
        while (true) {
            int read = inputStream.read(buffer, 0, bufferSize);
            if (read == -1) {
                break;
            }
            outputStream.write(buffer, 0, read);
            copied += read;
            if (shouldAbort(progressListener, copied, available)) {
                return false;
            }
        }
        outputStream.flush();
        return true;
    }

    public static void installHook(HookTarget hookTarget) {
        try {
            Class<?> clz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Field currentProvider = clz.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            currentProvider.setAccessible(true);
            Object obj = currentProvider.get(null);
            Class<?> instanceClass = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Field iInstance = instanceClass.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            iInstance.setAccessible(true);
            Object iObj = iInstance.get(obj);
            Class<?> clazz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            iInstance.set(obj, Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{clazz}, new ProxyHandler(iObj, hookTarget)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasPermission(Context context, String str) {
        return ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static void preparePlugin(Context context, File file, File versionFile) throws Throwable {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean prepared = false;
        try {
            String str = h.寄劾栔瘕瓹剘嫻烱;
            String[] list = assets.list("gdt_plugin");
            if (Arrays.binarySearch(list, "") < 0) {
                String message = "Asset Error ";
                if (list == null || list.length <= 0) {
                    message = message + "no asset";
                } else {
                    message = message + TextUtils.join(",", list);
                }
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String assetPath = ("gdt_plugin" + File.separator) + "";
            String pluginSig = Sig.ASSET_PLUGIN_SIG;
            if (pluginSig == null) {
                pluginSig = "";
            }
            h.艌滑(context);
            h.瑊縪(SDKStatus.getBuildInPluginVersion() + "#####" + pluginSig, versionFile);
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                prepared = h.a(assets.open(assetPath), file);
            } else {
                prepared = true;
                inputStream = assets.open(assetPath);
                if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] key = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName("UTF-8"));
                byte[] buffer = new byte[1024];
                int keyIndex = 0;
                int totalRead = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    int pos = 0;
                    while (pos < read) {
                        int next = totalRead + 1;
                        // the first 64 bytes are copied without XOR
                        if (totalRead >= 64) {
                            buffer[pos] = (byte) (buffer[pos] ^ key[keyIndex % key.length]);
                            keyIndex++;
                        }
                        pos++;
                        totalRead = next;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            if (prepared) {
                prepared = h.筬薟廋鉐仭偛擳薜鷲逇(file, context);
            }
        } catch (Throwable e) {
            try {
                GDTLogger.e("", e);
                throw e;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
        }
        if (!prepared) {
            throw new Exception("Plugin prepare failed");
        }
    }

    public static Executor createExecutor(int poolSize, int threadPriority, ExecutorMode executorMode) {
        BlockingQueue blockingQueue;
        boolean lifo = executorMode == ExecutorMode.LIFO;
        if (!lifo) {
            blockingQueue = new LinkedBlockingQueue();
        } else {
            blockingQueue = new LifoQueue();
        }
        return new ThreadPoolExecutor(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, blockingQueue, new NamedThreadFactory3(threadPriority, ""));
    }

    public static Map<String, String> readJsonMap(File apkFile) {
        try {
            String readChannelFromApk = readChannelFromApk(apkFile);
            if (readChannelFromApk == null) {
                return null;
            }
            JSONObject json = new JSONObject(readChannelFromApk);
            Iterator<String> it = json.keys();
            Map<String, String> extraInfo = new HashMap();
            while (it.hasNext()) {
                String key = it.next().toString();
                extraInfo.put(key, json.getString(key));
            }
            return extraInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void installHookQuietly(HookTarget hookTarget) {
        try {
            Class<?> clz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Field currentProvider = clz.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            currentProvider.setAccessible(true);
            Object obj = currentProvider.get(null);
            Class<?> instanceClass = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Field iInstance = instanceClass.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            iInstance.setAccessible(true);
            Object iObj = iInstance.get(obj);
            Class<?> interfaceClass = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            iInstance.set(obj, Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{interfaceClass}, new ProxyHandler(iObj, hookTarget)));
        } catch (Exception ignored) {
        }
    }

    public static void setExtraUserData(Map map, boolean shakable) {
        if (map != null) {
            HashMap userData = new HashMap();
            Object lng = map.get("lng");
            if ((lng instanceof Double) && ((Double) lng).doubleValue() != -1.0d) {
                userData.put("lng", lng.toString());
            }
            Object lat = map.get("lat");
            if ((lat instanceof Double) && ((Double) lat).doubleValue() != -1.0d) {
                userData.put("lat", lat.toString());
            }
            Object extra = map.get("");
            if ((extra instanceof Long) && ((Long) extra).longValue() != -1) {
                userData.put("", extra.toString());
            }
            if (!shakable) {
                userData.put("shakable", "0");
            }
            GlobalSetting.setExtraUserData(userData);
        }
    }

    public static boolean getPrivacyFlag(MediationInitConfig config, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            Map<String, Object> privacyConfig = config.userPrivacyConfig();
            if (privacyConfig == null) {
                return defaultValue;
            }
            Object userPrivacy = privacyConfig.get(key);
            if (userPrivacy instanceof Boolean) {
                return ((Boolean) userPrivacy).booleanValue();
            }
            if (userPrivacy instanceof Integer) {
                return ((Integer) userPrivacy).intValue() != 0;
            }
            if (!(userPrivacy instanceof String)) {
                return true;
            }
            return !"0".equals(userPrivacy);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File file;
        String path;
        String storageState = "";
        try {
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError ignored) {
        }
        if (!preferExternal || !"mounted".equals(storageState) || context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            file = null;
        } else {
            file = new File(new File(new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data"), context.getPackageName()), "cache");
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    LogUtil.log(5, null, "Unable to create external cache directory", new Object[0]);
                    file = null;
                } else {
                    try {
                        new File(file, ".nomedia").createNewFile();
                    } catch (IOException ignored) {
                        LogUtil.log(4, null, "Can't create \".nomedia\" file in application external cache directory", new Object[0]);
                    }
                }
            }
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file != null) {
            return file;
        }
        path = "/data/data/" + context.getPackageName() + "/cache/";
        LogUtil.log(5, null, "Can't define system cache directory! '%s' will be used.", new Object[]{path});
        return new File(path);
    }

    public static int toErrorCode(int reason) {
        int code = 10001;
        if (reason <= 0) {
            return 10001;
        }
        if (reason == 1) {
            code = 1;
        } else if (reason == 2) {
            code = 101;
        } else if (reason == 3) {
            code = 2;
        }
        return code;
    }

    public static int toLossCode(Object obj) {
        int reason;
        if (obj instanceof Integer) {
            reason = ((Integer) obj).intValue();
        } else {
            if (!(obj instanceof MediationConstant.BiddingLossReason)) {
                return -1;
            }
            reason = ((MediationConstant.BiddingLossReason) obj).getLossReason();
        }
        return toErrorCode(reason);
    }

    public static MediationViewBinder toViewBinder(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return null;
        }
        MApiIMediationViewBinderReversal mApiIMediationTempBinder = new MApiIMediationViewBinderReversal(function);
        MediationViewBinder.Builder builder = new MediationViewBinder.Builder(mApiIMediationTempBinder.getLayoutId()).callToActionId(mApiIMediationTempBinder.getCallToActionId()).addExtras(mApiIMediationTempBinder.getExtras()).descriptionTextId(mApiIMediationTempBinder.getDecriptionTextId()).groupImage1Id(mApiIMediationTempBinder.getGroupImage1Id()).groupImage1Id(mApiIMediationTempBinder.getGroupImage2Id()).groupImage1Id(mApiIMediationTempBinder.getGroupImage3Id()).iconImageId(mApiIMediationTempBinder.getIconImageId()).mainImageId(mApiIMediationTempBinder.getMainImageId()).mediaViewIdId(mApiIMediationTempBinder.getMediaViewId()).logoLayoutId(mApiIMediationTempBinder.getLogoLayoutId()).shakeViewContainerId(mApiIMediationTempBinder.getShakeViewContainerId()).titleId(mApiIMediationTempBinder.getTitleId()).sourceId(mApiIMediationTempBinder.getSourceId());
        return builder.build();
    }

    public static String readChannelFromApk(File file) {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        Map<Integer, ByteBuffer> apkSigningBlock;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            fileChannel = randomAccessFile.getChannel();
            apkSigningBlock = parseApkSigningBlock(findApkSigningBlock(fileChannel).first);
        } catch (IOException | ApkFormatException ignored) {
            apkSigningBlock = null;
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        ByteBuffer byteBuffer;
        byte[] bytes = null;
        // the channel payload is stored under this ID in the APK Signing Block
        if (apkSigningBlock != null && (byteBuffer = apkSigningBlock.get(1903654775)) != null) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            bytes = Arrays.copyOfRange(array, arrayOffset + byteBuffer.position(), arrayOffset + byteBuffer.limit());
        }
        String channelInfo = null;
        if (bytes != null) {
            try {
                channelInfo = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        return channelInfo;
    }

    public static void dispatchCallback(Callback callback) {
        if (UserSession.isLoggedIn()) {
            ThreadUtils.postMainDelayed(new CallbackRunnable(callback), 5000);
        } else {
            callback.onResult(false);
        }
    }

    public static Map<Integer, ByteBuffer> parseApkSigningBlock(ByteBuffer byteBuffer) throws ApkFormatException {
        int entrySize;
        if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int capacity = byteBuffer.capacity() - 24;
        if (capacity < 8) {
            throw new IllegalArgumentException("end < start: " + capacity + " < " + 8);
        } else if (capacity > byteBuffer.capacity()) {
            throw new IllegalArgumentException("end > capacity: " + capacity + " > " + byteBuffer.capacity());
        } else {
            int limit = byteBuffer.limit();
            int position = byteBuffer.position();
            try {
                ((Buffer) byteBuffer).position(0);
                ((Buffer) byteBuffer).limit(capacity);
                ((Buffer) byteBuffer).position(8);
                ByteBuffer slice = byteBuffer.slice();
                slice.order(byteBuffer.order());
                Map<Integer, ByteBuffer> linkedHashMap = new LinkedHashMap();
                int entryCount = 0;
                while (slice.hasRemaining()) {
                    entryCount++;
                    if (slice.remaining() < 8) {
                        throw new ApkFormatException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
                    }
                    long sizeField = slice.getLong();
                    if (sizeField < 4 || sizeField > 2147483647L) {
                        throw new ApkFormatException("APK Signing Block entry #" + entryCount + " size out of range: " + sizeField);
                    }
                    entrySize = (int) sizeField;
                    int nextEntryPosition = slice.position() + entrySize;
                    if (entrySize > slice.remaining()) {
                        throw new ApkFormatException("APK Signing Block entry #" + entryCount + " size out of range: " + entrySize + ", available: " + slice.remaining());
                    }
                    int entryId = slice.getInt();
                    int valueSize = entrySize - 4;
                    if (valueSize < 0) {
                        throw new IllegalArgumentException("size: " + valueSize);
                    }
                    int sliceLimit = slice.limit();
                    int slicePosition = slice.position();
                    int valueEnd = valueSize + slicePosition;
                    if (valueEnd < slicePosition || valueEnd > sliceLimit) {
                        throw new BufferUnderflowException();
                    }
                    ((Buffer) slice).limit(valueEnd);
                    ByteBuffer value;
                    try {
                        value = slice.slice();
                        value.order(slice.order());
                        ((Buffer) slice).position(valueEnd);
                    } finally {
                        ((Buffer) slice).limit(sliceLimit);
                    }
                    linkedHashMap.put(Integer.valueOf(entryId), value);
                    ((Buffer) slice).position(nextEntryPosition);
                }
                return linkedHashMap;
            } finally {
                ((Buffer) byteBuffer).position(0);
                ((Buffer) byteBuffer).limit(limit);
                ((Buffer) byteBuffer).position(position);
            }
        }
    }

    public static void validateZoomLevels(float minimumZoom, float mediumZoom, float maximumZoom) {
        if (minimumZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (mediumZoom >= maximumZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }
}
