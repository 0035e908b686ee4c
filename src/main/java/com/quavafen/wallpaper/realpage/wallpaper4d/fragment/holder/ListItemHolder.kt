/*
 * Binds one wallpaper record to a list cell by loading its small cover image, showing at most one
 * type badge, setting the title and click handler, and telling the listener the item was shown.
 * bindItemData is the entry point: it casts the adapter data to a record and then calls the image,
 * badge and title helpers in that order. The owner can call setImageHeight to size the image
 * container.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder

import android.os.Build
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.tools.base.utils.PastelColors
import com.tools.base.utils.dpToPx
import com.xmiles.tool.base.ext.onClick
import com.xmiles.tool.utils.DebugUtils
import java.util.ArrayList

class ListItemHolder(val binding: AdapterHolder4dMiddleListItemBinding) : BasePaperHolder(binding.root) {

    /**
     * Type 1 shows only badgeTypeOne, type 10 shows only badgeTypeTen, and any other value hides
     * both. Every branch sets both views, so a reused cell never keeps the badge of the item it
     * showed before.
     */
    private fun updateBadgeVisibility(bean: WallPaperSourceBean.RecordsBean) {
        when (bean.type) {
            1 -> {
                binding.badgeTypeOne.visibility = View.VISIBLE
                binding.badgeTypeTen.visibility = View.GONE
            }
            10 -> {
                binding.badgeTypeOne.visibility = View.GONE
                binding.badgeTypeTen.visibility = View.VISIBLE
            }
            else -> {
                binding.badgeTypeOne.visibility = View.GONE
                binding.badgeTypeTen.visibility = View.GONE
            }
        }
    }

    private fun bindTitle(bean: WallPaperSourceBean.RecordsBean) {
        // A null title becomes empty text, so a reused cell does not keep an old title.
        binding.tvTitle.text = bean.title ?: ""
        binding.ivCover.onClick {
            // The load state is queried but does not change the click handling.
            if (adType() != 2 && adType() != 1) {
                adType()
            }
            // The position is read when the click happens, not when the cell is bound. With no
            // listener, the click does nothing.
            getListener()?.onItemClickCallback(adapterPosition, bean)
        }
    }

    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        // The target size is the root view's width and height at bind time. A random pastel
        // drawable is shown while loading and on error.
        var request = Glide.with(itemView)
            .load(bean.getSourceUrlSmall())
            .centerCrop()
            .placeholder(PastelColors.getRandomDrawable())
            .error(PastelColors.getRandomDrawable())
            .override(binding.root.width, binding.root.height)
            .apply(RequestOptions().apply { encodeQuality(80) })
            .transition(DrawableTransitionOptions.withCrossFade())
        // Below Android 8.0 (API 26), the size is replaced with a fixed 164 by 260 dp and this
        // request skips the memory cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            request = request.override(164.dpToPx(), 260.dpToPx())
                .skipMemoryCache(true)
        }
        request.into(binding.ivCover)
    }

    override fun bindItemData(data: AdapterData<*>) {
        // The cast throws if the adapter data holds any other type, so this holder must only
        // receive records.
        val bean = data.data as WallPaperSourceBean.RecordsBean

        loadImage(bean)

        updateBadgeVisibility(bean)

        bindTitle(bean)

        // This fires on every bind, so a cell that scrolls back into view reports again.
        getListener()?.onItemShowCallback(adapterPosition, bean)

        // The load state is queried but does not change the binding.
        if (adType() != 2 && adType() != 1) {
            adType()
        }

        if (DebugUtils.isDebug()) {
            binding.tvPosition.visibility = View.VISIBLE
            binding.tvPosition.text = StringDecryptor.decryptName("") + adapterPosition
        }

    }

    override fun bindData(list: ArrayList<AdapterData<*>>) {

    }

    /**
     * This changes the height on the container's existing layout params, which must not be null.
     * Assigning layoutParams back makes the view lay out again with the new height.
     */
    fun setImageHeight(imageViewHeight: Int) {
        binding.layoutImage.apply {
            layoutParams = layoutParams.apply {
                height = imageViewHeight
            }
        }
    }

}
