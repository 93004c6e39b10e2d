/*
 * Holds the WebView file-chooser callbacks for single and multiple selection, an accepted type and
 * the hosting Activity. onShowFileChooser stores the multi-file callback and, when the accepted
 * type matches, asks PermissionManager for a permission, handing this object to an ImagePickTask
 * and a TimedRunnable that receive the outcome. clearCallbacks answers pending callbacks with
 * null. setAcceptType must run before onShowFileChooser.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

public class FileChooserClient implements SyncCallback{
    // 存储文件上传回调的ValueCallback对象
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mFilePathCallbacks;

    // 当前活动实例引用
    public Activity mActivity;
    public String mAcceptType;

    // 构造方法，接收Activity实例并保存引用
    public FileChooserClient(Activity activity){
        this.mActivity=activity;
    }

    // 读取单文件上传回调
    public static ValueCallback getUploadMessage(FileChooserClient client) {
        return client.mUploadMessage;
    }

    // 读取多文件路径回调
    public static ValueCallback getFilePathCallbacks(FileChooserClient client) {
        return client.mFilePathCallbacks;
    }

    // 清理文件路径回调
    public final void clearCallbacks() {
        // Both callbacks get null, which cancels their pending choice; an exception from the first
        // stops the second but is swallowed, and the fields stay set.
        try {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mFilePathCallbacks != null) {
                mFilePathCallbacks.onReceiveValue(null);
            }
        } catch (Exception e) {
            // 忽略异常，不中断程序执行
        }
    }

    // 设置接受的文件类型
    public void setAcceptType(String acceptType) {
        mAcceptType = acceptType;
    }

    // 保存单文件上传回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMessage = uploadMsg;
    }

    // 保存文件路径回调，并按接受的类型请求权限
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallbacks) {
        mFilePathCallbacks = filePathCallbacks;

        // 检查接受的类型
        if (mAcceptType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (mActivity == null) {
                // With no activity, no permission can be requested, so the pending callbacks are
                // cancelled.
                clearCallbacks();
            } else {
                // 请求权限，结果交给两个回调处理
                PermissionManager.getInstance().checkAndRequestPermissions(
                       mActivity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new ImagePickTask(this),
                        new TimedRunnable(this)
                );
            }

        }
    }

}
