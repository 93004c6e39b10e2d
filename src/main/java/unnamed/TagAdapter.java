/*
 * Base adapter for a FlowLayout. Subclasses build each tag's view from an item of the data list,
 * which getItem reads by position.
 */
package unnamed;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter<T> {

    public List<T> datas;
    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();


    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
        return datas.get(position);
    }

}
