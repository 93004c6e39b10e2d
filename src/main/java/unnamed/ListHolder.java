package unnamed;

import java.util.List;

/**
 * 列表数据持有类
 */
public class ListHolder {
    // 列表项数据
    public List<SearchItem> items;
}
