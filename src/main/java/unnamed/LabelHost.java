/*
 * Ad banner view that also takes an item index and exposes its label TextView.
 */
package unnamed;

import android.widget.TextView;

/**
 * 带标签视图的广告布局
 */
public interface LabelHost extends AdBannerView{

    void setItemIndex(int position);

    TextView getLabelView();
}
