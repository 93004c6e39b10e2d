/*
 * Feeds a ViewPager2 with one ListFragment per TabItem and passes that item's title and route as
 * string arguments; the page count equals the list size.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TitlePagerAdapter(
    mTitleList: List<TabItem>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    @JvmField
    val titles: List<TabItem> = mTitleList

    /**
     * Each call builds a new ListFragment, and an out-of-range position makes titles[position]
     * throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        val title = titles[position].title
        val route = titles[position].route

        val fragment = ListFragment()
        val bundle = Bundle().apply {
            putString(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), title)
            putString(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()), route)
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
