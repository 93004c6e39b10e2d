package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * 根据屏幕密度从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        // 获取设备显示密度
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // 将 dp 转换为 px，并返回结果
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据屏幕密度从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDp(int pxValue) {
        // 获取设备显示密度
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // 将 px 转换为 dp，并返回结果
        return pxValue / scale;
    }
}
