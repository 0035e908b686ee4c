/*
 * Gives ViewPager2 one FakeHomeSecInnerFragment per entry in mTitleList, built from that entry's
 * id and name, the shared type and the page position. The page count equals the list size.
 */
package com.quavafen.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.bean.WallPaperCategoryBean

class FakeHomeInnerAdapter(
    val type: Int,
    private val mTitleList: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        val id: Int = mTitleList[position].id
        return FakeHomeSecInnerFragment.newInstance(id, type, position, mTitleList[position].name)
    }

    override fun getItemCount(): Int {
        return mTitleList.size
    }
}
