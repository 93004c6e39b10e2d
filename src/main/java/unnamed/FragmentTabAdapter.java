package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    public FragmentTransaction transaction;      // 用于移除 Fragment 的事务
    public ArrayList<ListItem> pages;           // 底层持有的 Fragment 页面列表

    /**
     * 构造函数，传入 FragmentManager 用来开启事务
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT：仅让当前页保持 resumed 状态，其他页面保持 started
     */
    public FragmentTabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        transaction = fm.beginTransaction();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 如果是 ListItem 页面，需要从事务中移除它
        if(object instanceof ListItem)
            transaction.remove((ListItem)object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // 重写 finishUpdate 为了在异常时不至于崩溃
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            e.printStackTrace();  // 打印异常堆栈
        }
    }

    @Override
    public int getCount() {
        // 返回底层页面列表大小，如果列表未初始化则返回 0
        return (pages != null) ? pages.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // 顺序检查：列表不能为 null，且索引必须在合法范围内
        if( null == pages ||      // 确保底层列表已赋值
                position < 0 ||     // 索引不能为负
                position >= pages.size()) {  // 索引不能越过列表大小
            // 如果任一条件不满足，就抛出异常，并附带当前的 position
            StringBuilder sb = new StringBuilder();
            TimingLogger.appendPosition(new byte[]{}, new byte[]{}, sb, position);
            String msg = TimingLogger.buildMessage(new byte[]{}, new byte[]{}, sb);
            throw new IllegalStateException(msg);
        }
        // 合法时返回列表中对应位置的 Fragment
        return pages.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);  // 获取或创建页面实例
        return object;  // 返回给 ViewPager
    }

    @Override
    public int getItemPosition(Object object) {
        // 每次更新都返回 POSITION_NONE，强制 ViewPager 重建所有页面
        return POSITION_NONE;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 调用父类设置当前 Primary
        super.setPrimaryItem(container, position, object);

        if (object instanceof ListItem) {
            ListItem listItem = (ListItem) object;
        }
    }

    @Override
    public Parcelable saveState() {
        // 不保存任何状态，返回 null
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader cl) {
        // 不恢复任何状态，保持空实现
    }


}
