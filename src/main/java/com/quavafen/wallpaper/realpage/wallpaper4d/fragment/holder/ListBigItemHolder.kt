/*
 * Binds one row of three wallpaper cells from a list of adapter entries. bindData runs the same
 * helpers for slots 0, 1 and 2 in turn: it loads a Glide thumbnail, sets the type badges, sets the
 * title and click handlers, and shows an index label in debug builds. Clicks and the show event go
 * to the inherited listener with the slot index. setCoverHeight lets the owner resize the row's
 * click area separately.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.PastelColors
import com.tools.base.utils.dpToPx
import com.xmiles.tool.base.ext.onClick
import com.xmiles.tool.utils.DebugUtils

class ListBigItemHolder(
    val binding: AdapterHolder4dMiddleListBigItemBinding,
    val paperId: Int
) : BasePaperHolder(binding.root) {

    override fun bindData(datas: ArrayList<AdapterData<*>>) {
        // Only an empty list is turned away, so callers must pass at least three entries; with one
        // or two, the datas[1] or datas[2] access throws.
        if (datas.size == 0) return
        // Each entry's data must be a RecordsBean, or the cast throws ClassCastException.
        val data0 = datas[0].data as WallPaperSourceBean.RecordsBean
        val data1 = datas[1].data as WallPaperSourceBean.RecordsBean
        val data2 = datas[2].data as WallPaperSourceBean.RecordsBean

        loadSmallImage(data0, binding.ivWallPaper0)
        bindTypeIcons(data0, binding.ivWallType0, binding.ivVideoIcon0, binding.ivWallPaperType010)
        bindItemClicks(data0, binding.ivUseTxt0, binding.ivUse0, 0, binding.ivClick0)
        setIndexText(0, binding.tvIndex0)
        // Only slot 0 sends a show callback; slots 1 and 2 never do.
        listener?.onItemShowCallback(0, data0)

        loadSmallImage(data1, binding.ivWallPaper1)

        bindTypeIcons(data1, binding.ivWallType1, binding.ivVideoIcon1, binding.ivWallPaperType11)
        bindItemClicks(data1, binding.ivUseTxt1, binding.ivUse1, 1, binding.ivClick1)
        setIndexText(1, binding.tvIndex1)


        loadSmallImage(data2, binding.ivWallPaper2)
        bindTypeIcons(data2, binding.ivWallType2, binding.ivVideoIcon2, binding.ivWallPaperType12)
        bindItemClicks(data2, binding.ivUseTxt2, binding.ivUse2, 2, binding.ivClick2)
        setIndexText(2, binding.tvIndex2)

        if (adType() != 2 && adType() != 1) {
            adType()
        }
    }

    override fun bindItemData(data: AdapterData<*>) {

    }

    private fun loadSmallImage(item: WallPaperSourceBean.RecordsBean, image: ImageView) {
        // The size comes from the whole row's root view as measured at bind time, not from the
        // target ImageView.
        var request = Glide.with(itemView).load(item.sourceUrlSmall).centerCrop()
            .placeholder(PastelColors.getRandomDrawable())
            .error(PastelColors.getRandomDrawable())
            .override(binding.root.width, binding.root.height)
            .apply(RequestOptions().apply { encodeQuality(80) })
            .transition(DrawableTransitionOptions.withCrossFade())
        // Older systems load the image at a fixed size
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // This second override replaces the root-size one. Skipping the memory cache means
            // every rebind loads the image again from Glide's disk cache or the network.
            request = request.override(164.dpToPx(), 260.dpToPx())
                .skipMemoryCache(true)
        }
        request.into(image)
    }


    private fun bindTypeIcons(
        item: WallPaperSourceBean.RecordsBean,
        ivWallType: ImageView,
        ivVideoIcon: ImageView,
        ivWallPaperType10: ImageView
    ) {
        // Type 1 shows ivWallType, type 10 shows the other badge, and any other value hides both.
        // The video icon passed in is never changed here.
        when (item.type) {

            1 -> {
                ivWallType.visibility = View.VISIBLE
                ivWallPaperType10.visibility = View.GONE
            }
            10 -> {
                ivWallType.visibility = View.GONE
                ivWallPaperType10.visibility = View.VISIBLE
            }
            else -> {
                ivWallType.visibility = View.GONE
                ivWallPaperType10.visibility = View.GONE
            }
        }
    }


    private fun setIndexText(index: Int, indexText: TextView) {
        // In non-debug builds the label keeps whatever visibility and text the layout or an
        // earlier bind gave it.
        if (DebugUtils.isDebug()) {
            indexText.visibility = View.VISIBLE
            indexText.text = "$index"
        }
    }


    private fun bindItemClicks(
        data: WallPaperSourceBean.RecordsBean,
        textView: TextView,
        imageView: ImageView,
        itemIndex: Int,
        clickView: RelativeLayout
    ) {
        // A null title becomes an empty string, so a recycled view does not keep the previous
        // item's title.
        textView.text = data.title ?: ""
        imageView.onClick {
            if (adType() != 2 && adType() != 1) {
                adType()
            }
            listener?.onItemClickCallback(itemIndex, data)
        }
        // Tapping the cell area reports the same index and item as the use button, without the
        // adType check.
        clickView.onClick {
            listener?.onItemClickCallback(itemIndex, data)
        }
    }

    /**
     * Only rlClick's height changes. Assigning the params back to rlClick requests a new layout
     * with that height.
     */
    fun setCoverHeight(height: Int) {
        val params = binding.rlClick.layoutParams
        params.height = height
        binding.rlClick.layoutParams = params
    }

}
