/*
 * Feeds a FragmentPagerAdapter from two lists that only addFragment fills, adding to both at once,
 * so fragments[i] and titles[i] stay paired.
 */
package image_converter.jpeg_convert.jpacconverter.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per added fragment; the titles given to addFragment become the tab titles.
 */
class adapters(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Returns the stored instance itself; only the page in view is resumed.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
