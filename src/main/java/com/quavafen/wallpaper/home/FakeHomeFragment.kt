/*
 * Shows two FakeHomeInnerFragment pages, types 1 and 2, in a ViewPager2 that changes only through
 * its TabLayout, plus an entrance view that opens another route. initView wires the click
 * listener, then the pager adapter, then the tab mediator and listener, in that order.
 * configureTab gives each tab the item_rank_tab custom view. The selection callbacks restyle its
 * title and pass the same four child views to the current TabStyleManager style. tabTitles,
 * indexed by tab position, supplies both the tab text and the tracked value on selection.
 */
package com.quavafen.wallpaper.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.compaandroid.server.ctsdrastic.a.databinding.FragmentFakeHomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.tools.base.utils.TrackUtils
import com.tools.base.utils.dpToPx
import com.xmiles.tool.base.fragment.AbstractFragment
import unnamed.TabStyleManager

@Route(path = "/fake/homeFragment")
class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>() {

    private var pendingCount = 0

    private var isDataLoaded = false

    /**
     * The page to open once the pager is ready. setupViewPager resets any value above 1 to 0
     * before the posted applyCurrentItem reads it.
     */
    var currentTabIndex = 0
    /**
     * Indexed by tab position in configureTab and onTabSelected, so it needs at least as many
     * entries as the adapter has pages, two here. A third page would throw
     * ArrayIndexOutOfBoundsException.
     */
    var tabTitles = arrayOf(
        StringDecryptor.decryptName(""),
        StringDecryptor.decryptName("")
    )


    var pageLimit = 1

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        setupClickListeners()
        // The adapter must be set before setupTabLayout, because TabLayoutMediator.attach throws
        // if the ViewPager2 has no adapter yet.
        setupViewPager()
        setupTabLayout()
    }

    override fun initData() {}

    private fun setupClickListeners() {
        binding.entranceView.setOnClickListener { openTargetPage(it) }
    }

    @SensorsDataInstrumented
    private fun openTargetPage(view: View) {
        TrackUtils.track(StringDecryptor.decryptName(""), StringDecryptor.decryptName(""))
        // The fade transition is applied right after the navigation request so it can take effect
        // on that start. It is skipped when the fragment has no activity.
        ARouter.getInstance().build(StringDecryptor.decryptName("")).navigation()
        activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun clearState() {
    }

    private fun setupViewPager() {
        // Fall back to the first tab when the stored index is out of range
        if (currentTabIndex > 1) {
            currentTabIndex = 0
        }
        binding.viewPager.apply {
            adapter = LazyHomeAdapter(this@FakeHomeFragment).apply {
                addFragment(FakeHomeInnerFragment.newInstance(1))
                addFragment(FakeHomeInnerFragment.newInstance(2))
            }
            // With swiping off, pages change only when a tab is tapped (the mediator then sets the
            // current item) or through applyCurrentItem.
            binding.viewPager.isUserInputEnabled = false
            // Posted so that it runs after initView has also attached the mediator and tab
            // listener. With currentTabIndex 1, selecting page 1 fires onTabSelected for tab 1 and
            // onTabUnselected for tab 0, restyling both.
            post { applyCurrentItem() }
        }
    }

    private fun setupTabLayout() {
        // The mediator creates one tab per adapter page and calls configureTab for each, so two
        // tabs are built here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(tab, position)
        }).attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selection is tracked even when a tab view is missing
                val view = tab.customView
                // The also block runs while the exception is being built, so the selection is
                // reported just before the NullPointerException is thrown.
                val title = view?.findViewById<TextView>(R.id.tv)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))
                        .also { SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab) }

                val custom_icon = view?.findViewById<ImageView>(R.id.iv)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))
                        .also { SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab) }

                val custom_tag = view?.findViewById<TextView>(R.id.tv_tag)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))
                        .also { SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab) }

                val text_round = view?.findViewById<ImageView>(R.id.iv_text_round)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))
                        .also { SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab) }

                custom_icon.visibility = View.GONE

                title.visibility = View.VISIBLE
                title.setTextAppearance(requireContext(), R.style.HomeTabSelectTextStyle)
                // The tag and round image are left to the style object, and all of it is skipped
                // when getTabStyle returns null.
                TabStyleManager.getInstance().getTabStyle()?.applySelected(title, custom_icon,custom_tag,text_round, tab.position)

                // The tracked value is the selected tab's title, taken from tabTitles by position.
                TrackUtils.track(StringDecryptor.decryptName(""), tabTitles[tab.position])
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.customView
                val title = view?.findViewById<TextView>(R.id.tv)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))

                val custom_icon = view?.findViewById<ImageView>(R.id.iv)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))

                val custom_tag = view?.findViewById<TextView>(R.id.tv_tag)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))

                val text_round = view?.findViewById<ImageView>(R.id.iv_text_round)
                    ?: throw NullPointerException(StringDecryptor.decryptName(""))

                custom_icon.visibility = View.GONE
                title.visibility = View.VISIBLE

                title.setTextAppearance(requireContext(), R.style.HomeTabTextStyle)
                // Setting the appearance does not change padding, so this 5-pixel bottom padding
                // stays on the title after it is selected again.
                title.setPadding(0,0,0,5)
                TabStyleManager.getInstance().getTabStyle()?.applyUnselected(title, custom_icon,custom_tag,text_round, tab.position)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The lookups below need this layout to contain tv, iv, tv_tag and iv_text_round, or they
        // throw a NullPointerException.
        tab.setCustomView(R.layout.item_rank_tab)

        val title = tab.customView?.findViewById<TextView>(R.id.tv)
            ?: throw NullPointerException(StringDecryptor.decryptName(""))

        val custom_icon = tab.customView?.findViewById<ImageView>(R.id.iv)
            ?: throw NullPointerException(StringDecryptor.decryptName(""))

        val custom_tag = tab.customView?.findViewById<TextView>(R.id.tv_tag)
            ?: throw NullPointerException(StringDecryptor.decryptName(""))

        val text_round = tab.customView?.findViewById<ImageView>(R.id.iv_text_round)
            ?: throw NullPointerException(StringDecryptor.decryptName(""))

        val view = tab.customView
        title.text = tabTitles[position]
        custom_icon.visibility = View.GONE
        custom_tag.visibility = View.GONE
        title.visibility = View.VISIBLE

        // Tab 0 starts styled as selected and wider (70 against 55 through dpToPx), matching the
        // pager's first page. If the posted setCurrentItem moves to page 1, the listener restyles
        // both tabs, but the widths set here stay.
        if(position == 0){
            title.setTextAppearance(requireContext(), R.style.HomeTabSelectTextStyle)

            // The width is changed only if the custom view already has layout params.
            view?.layoutParams?.width = 70.dpToPx()

            TabStyleManager.getInstance().getTabStyle()?.applySelected(title, custom_icon,custom_tag,text_round, position)
        }else{

            view?.layoutParams?.width = 55.dpToPx()

            title.setTextAppearance(requireContext(), R.style.HomeTabTextStyle)
            title.setPadding(0,0,0,5)

            TabStyleManager.getInstance().getTabStyle()?.applyUnselected(title, custom_icon,custom_tag,text_round, position)
        }
    }

    private fun applyCurrentItem() {
        // Uses the default smooth scroll, and the mediator then selects the matching tab.
        binding.viewPager.setCurrentItem(currentTabIndex)
    }
}
