/*
 * Shows a horizontal strip of category labels above a ViewPager2 of category pages, with both
 * adapters sharing one categories list. A page type read from the arguments decides which
 * categories the view model loads, whether the daily recommendation entry is shown, and which
 * tracking branch runs. Each non-empty category emission marks one entry selected, refreshes the
 * labels and rebuilds the pager. A label tap moves the pager, and when the pager settles it moves
 * the label highlight back, with currentPosition as the shared cursor.
 */
package com.quavafen.wallpaper.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.compaandroid.server.ctsdrastic.a.R
import com.compaandroid.server.ctsdrastic.a.databinding.FragmentFakeHomeInnerBinding
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.tools.base.utils.TrackUtils
import com.xmiles.tool.base.fragment.AbstractFragment

class FakeHomeInnerFragment : AbstractFragment<FragmentFakeHomeInnerBinding>() {
    private val viewModel by viewModels<LazyHomeViewModel>()
    var adapter: FakeHomeInnerAdapter? = null
    var labelAdapter: LazyLabelAdapter? = null
    /**
     * Stays 1 when no arguments exist. Type 1 keeps the daily recommendation view visible, type 11
     * turns on the name-based start position, and types 1 and 2 send click tracking.
     */
    private var pageType = 1
    /**
     * Both adapters hold this same instance, so it is cleared and refilled in place rather than
     * replaced.
     */
    var categories = arrayListOf<WallPaperCategoryBean>()
    /**
     * Starts at 1, so the second category is selected first unless page type 11 finds a name match
     * or the list is too short.
     */
    var currentPosition = 1
    var hasLoaded = false

    companion object {
        @JvmStatic
        fun newInstance(type: Int): FakeHomeInnerFragment {
            val fragment = FakeHomeInnerFragment()
            val bundle = Bundle()
            // onCreate reads the type back under the same key, so the two keys must stay
            // identical.
            bundle.putInt(StringDecryptor.decryptName(""), type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the Bundle exists but lacks the key, getInt yields 0.
            pageType = it.getInt(StringDecryptor.decryptName(""))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeInnerBinding {
        return FragmentFakeHomeInnerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setupLabelRecycler()
        if (pageType != 1) {
            binding.dailyRecommendView.visibility = View.GONE
        }
        binding.dailyRecommendView.setOnClickListener {
            val intent = Intent(requireContext(), FakeDailyRecommendActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        // Null or empty emissions return early, so the previous categories and pages stay on
        // screen.
        viewModel.categoryLiveData()?.observe(this) { list ->
            if (list.isNullOrEmpty()) return@observe
            
            categories.clear()
            categories.addAll(list)
            
            if (categories.isNotEmpty()) {
                if (pageType == 11) {
                    // When names repeat, the last matching index wins. With no match,
                    // currentPosition keeps its old value.
                    for (i in 0..categories.size - 1) {
                        if (StringDecryptor.decryptName("") == categories[i].name) {
                            currentPosition = i
                        }
                    }
                }
                
                // For example, with 5 categories and currentPosition 1, the second entry is
                // selected. With a single category, index 0 is selected instead.
                if (currentPosition < categories.size) {
                    categories[currentPosition].isSelect = true
                } else {
                    categories[0].isSelect = true
                }
            }
            
            labelAdapter?.notifyDataSetChanged()
            // This runs on every non-empty emission and builds a fresh pager adapter each time.
            setupViewPager()
        }
        
        viewModel.loadCategories(pageType)
    }

    private fun setupLabelRecycler() {
        // The existing adapter is kept when the view is recreated, so it stays bound to the same
        // categories list.
        if (labelAdapter == null) {
            labelAdapter = LazyLabelAdapter(requireContext(), categories, R.layout.adapter_lazy_label_item_110727)
        }
        
        binding.labelRecycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.labelRecycler.adapter = labelAdapter
        
        labelAdapter?.setOnItemClickListener(object : LazyLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, bean: WallPaperCategoryBean) {
                // A tap only moves the pager here. The label highlight changes later, once the
                // page-change callback sees the scroll go idle.
                binding.viewPager.setCurrentItem(position)
                currentPosition = position
                reportCategoryClick(position)
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }
    
    private fun reportCategoryClick(position: Int) {
        try {
            // Other page types send nothing. Any exception, such as an index past the list, is
            // swallowed.
            when (pageType) {
                2 -> {
                    val pageName = StringDecryptor.decryptName("")
                    val elementId = StringDecryptor.decryptName("")
                    val categoryName = stripInvalidChars(categories[position].name)
                    TrackUtils.track(pageName, "${elementId}${categoryName}")
                }
                1 -> {
                    val pageName = StringDecryptor.decryptName("")
                    val elementId = StringDecryptor.decryptName("")
                    val categoryName = stripInvalidChars(categories[position].name)
                    TrackUtils.track(pageName, "${elementId}${categoryName}")
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    private fun setupViewPager() {
        // This is computed before the new adapter is assigned, so the callback registration and
        // the field scaling below run once per pager view, not on every refresh.
        val firstSetup = binding.viewPager.adapter == null
        adapter = FakeHomeInnerAdapter(pageType, categories, this)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
        
        if (firstSetup) binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (categories.isEmpty()) return
                
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    currentPosition = binding.viewPager.currentItem
                    // Every flag is cleared before one is set, so exactly one label is selected
                    // after each settle.
                    categories.indices.forEach { categories[it].isSelect = false }
                    categories[currentPosition].isSelect = true
                    labelAdapter?.notifyDataSetChanged()
                    binding.labelRecycler.scrollToPosition(currentPosition)
                }
            }
        })
        
        if (currentPosition >= categories.size) {
            currentPosition = 1
        }
        // This is set after the adapter is attached so the pager can land on that page.
        binding.viewPager.currentItem = currentPosition
        
        // Scale an int field of the ViewPager2's inner RecyclerView by 8 via reflection, once per view
        if (firstSetup) try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField(StringDecryptor.decryptName(""))
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField(StringDecryptor.decryptName(""))
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // The stored value is multiplied in place. For example, 16 becomes 128.
            touchSlopField.set(recyclerView, touchSlop * 8)
        } catch (e: Exception) {
            StringDecryptor.decryptName("") + e.message
        }
    }

    /**
     * Accepted: tab, line feed, carriage return, the ranges [#x20-#xD7FF] | [#xE000-#xFFFD],
     * and the surrogates that carry [#x10000-#x10FFFF]
     */
    private fun isValidXmlChar(c: Char): Boolean {
        // This tests single UTF-16 units, so any surrogate passes on its own, including an
        // unpaired one.
        return c.code == 0x9 || c.code == 0xA || c.code == 0xD ||
                (c.code in 0x20..0xD7FF) ||
                (c.code in 0xE000..0xFFFD) ||
                c.isSurrogate()
    }

    /**
     * Keeps the characters that pass isValidXmlChar, in order, and turns an empty input into an
     * empty output. Category names go through this before being appended to the tracking element
     * id.
     */
    fun stripInvalidChars(input: String): String {
        val sb = StringBuilder(input.length)
        for (c in input) {
            if (isValidXmlChar(c)) sb.append(c)
        }
        return sb.toString()
    }

    override fun onFirstVisible() {
    }
}
