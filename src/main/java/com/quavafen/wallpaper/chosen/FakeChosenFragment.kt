/*
 * Lists wallpaper collections from ChosenViewModel in a pull-to-refresh vertical list. A refresh,
 * first triggered by autoRefresh in initData, calls loadData. The view model's list LiveData then
 * feeds updateList, which stops the refresh header and replaces the adapter's rows. Each row shows
 * a title, a text and up to three rounded thumbnails. Tapping a row opens FakeChosenDetailActivity
 * for that collection. The adapter is created in initView and read in updateList and onItemClick,
 * so initView has to run first.
 */
package com.quavafen.wallpaper.chosen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.compaandroid.server.ctsdrastic.a.R
import com.compaandroid.server.ctsdrastic.a.databinding.FragmentFakeChosenBinding
import com.quavafen.wallpaper.bean.CollectionBean
import com.quavafen.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.quavafen.wallpaper.view.CusRefreshLayout
import com.tools.base.utils.dpToPx
import com.xmiles.tool.base.fragment.AbstractFragment

@Route( path = "/fake/chosenFragment")
class FakeChosenFragment : AbstractFragment<FragmentFakeChosenBinding>() {
    private val viewModel: ChosenViewModel by lazy { ChosenViewModel() }
    private lateinit var adapter: BaseQuickAdapter<CollectionBean, BaseViewHolder>

    /**
     * Runs on every emission of viewModel.list, whether it comes from the first load or from a
     * pull to refresh.
     */
    private fun updateList(dataList: List<CollectionBean>) {
        binding.refreshLayout.finishRefresh()
        // The adapter gets a fresh mutable copy, not the observed list itself.
        val list: MutableList<CollectionBean> = java.util.ArrayList()
        list.addAll(dataList)
        adapter.setList(list)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableNestedScroll(false)
        // The refresh header is built from the host activity, so this must run while the fragment
        // is attached.
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(requireActivity()))
        binding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    private fun refreshData() {
        viewModel.loadData()
    }
    override fun initData() {
        // The refresh header starts showing at once and the listener set in setupRefresh fires, so
        // the first load takes the same path as a user pull.
        binding.refreshLayout.autoRefresh()
        // Observing with the view lifecycle stops updates once the view is destroyed, so binding
        // is not touched after that.
        viewModel.list.observe(viewLifecycleOwner) { dataList: List<CollectionBean> ->
            updateList(
                dataList
            )
        }
    }

    override fun initView() {
        adapter = object :
            BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.fake_item_chosen) {
            override fun convert(baseViewHolder: BaseViewHolder, collectionBean: CollectionBean) {
                baseViewHolder.setText(R.id.tv_name, collectionBean.getTitle())
                baseViewHolder.setText(R.id.tv_message, collectionBean.getText())
                // a recycled row may still show, or still be loading, the pictures of another collection
                listOf(R.id.iv_1, R.id.iv_2, R.id.iv_3)
                    .forEach { Glide.with(baseViewHolder.itemView.context).clear(baseViewHolder.getView<View>(it)) }
                // A collection with no wallpapers keeps its title and text but leaves all three
                // image views cleared.
                if (collectionBean.getWallpaperInfoDtos().isEmpty()) {
                    return
                }
                // Every thumbnail uses the small source URL with corners of 8 dp converted to
                // pixels.
                Glide.with(baseViewHolder.itemView.context)
                    .load(collectionBean.getWallpaperInfoDtos().get(0).getSourceUrlSmall())
                    .apply(RequestOptions().transform(RoundedCorners(8.dpToPx())))
                    .into(baseViewHolder.getView<ImageView>(R.id.iv_1))
                // The size checks fill slots in order: with two wallpapers, iv_1 and iv_2 load and
                // iv_3 stays cleared. Any items past the third are never shown.
                if (collectionBean.getWallpaperInfoDtos().size > 1) {
                    Glide.with(baseViewHolder.itemView.context)
                        .load(collectionBean.getWallpaperInfoDtos().get(1).getSourceUrlSmall())
                        .apply(RequestOptions().transform(RoundedCorners(8.dpToPx())))
                        .into(baseViewHolder.getView<ImageView>(R.id.iv_2))
                }
                if (collectionBean.getWallpaperInfoDtos().size > 2) {
                    Glide.with(baseViewHolder.itemView.context)
                        .load(collectionBean.getWallpaperInfoDtos().get(2).getSourceUrlSmall())
                        .apply(RequestOptions().transform(RoundedCorners(8.dpToPx())))
                        .into(baseViewHolder.getView<ImageView>(R.id.iv_3))
                }
            }
        }
        // i is the adapter position, which onItemClick uses to look up the tapped collection.
        adapter.setOnItemClickListener { _, _, i: Int -> onItemClick(i) }
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        setupRefresh()
    }

    private fun onItemClick(i: Int) {
        val item: CollectionBean = adapter.getItem(i)
        // The type passed is always 4, and the collection title fills both the title and the
        // subtitle of the detail screen.
        FakeChosenDetailActivity.start(
            4,
            item.getTitle(),
            item.getCategoryId(),
            item.getBackGround(),
            item.getTitle(),
            item.getText()
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeChosenBinding {
        // The root is not attached to the container here because the fragment manager adds it
        // later.
        return FragmentFakeChosenBinding.inflate(inflater, container, false)
    }
}
