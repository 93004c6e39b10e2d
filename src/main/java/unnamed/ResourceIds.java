package unnamed;

/**
 * 保存资源属性ID数组。
 */
public final class ResourceIds {

    /**
     * 空数组常量。
     */
    public static final int[] EMPTY_IDS = {};

    /**
     * 应用自定义属性ID数组。
     */
    public static final int[] ATTRS_A = {
            2130903143, 2130903144,
            2130903145, 2130903146,
            2130903147, 2130903148,
            2130903149, 2130903150,
            2130903151, 2130903152,
            2130903153, 2130903154
    };

    /**
     * The corner radii of RoundImageView: bottom right, bottom left, all, top left, top right.
     */
    public static final int[] ROUND_CORNER_ATTRS = {
            android.R.attr.bottomRightRadius, android.R.attr.bottomLeftRadius,
            android.R.attr.radius, android.R.attr.topLeftRadius, android.R.attr.topRightRadius
    };

    /**
     * 应用自定义属性ID数组。
     */
    public static final int[] ATTRS_B = {
            2130903642, 2130903643
    };

    /**
     * 含 android:textSize、android:textColor 及应用自定义属性的ID数组。
     */
    public static final int[] ATTRS_C = {
            16842901, 16842904,
            2130903780, 2130903781,
            2130904093
    };

    /**
     * 应用自定义属性ID数组。
     */
    public static final int[] ATTRS_D = {
            2130903802, 2130903803,
            2130903804, 2130903805,
            2130903806
    };

    /**
     * 应用自定义属性ID数组。
     */
    public static final int[] ATTRS_E = {
            2130904446, 2130904447
    };

    /**
     * 应用自定义属性ID数组。
     */
    public static final int[] ATTRS_F = {
            2130903817, 2130904092,
            2130904458
    };
}
