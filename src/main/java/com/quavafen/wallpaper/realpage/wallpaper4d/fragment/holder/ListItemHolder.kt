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
import com.xmiles.tool.base.ext.dp2px
import com.xmiles.tool.base.ext.onClick
import com.xmiles.tool.utils.DebugUtils
import java.util.ArrayList

class ListItemHolder(val binding: AdapterHolder4dMiddleListItemBinding) : BasePaperHolder(binding.root) {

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
        binding.tvTitle.text = bean.title ?: ""
        binding.ivCover.onClick {
            // The load state is queried but does not change the click handling.
            if (getLoadState() != 2 && getLoadState() != 1) {
                getLoadState()
            }
            getListener()?.onItemClick(adapterPosition, bean)
        }
    }

    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        val t = Glide.with(itemView)
            .load(bean.getSourceUrlSmall())
            .oOooOOOO()
            .oOOOo0oo(PastelColors.getRandomDrawable())
            .oooOoOo(PastelColors.getRandomDrawable())
            .override(binding.root.width, binding.root.height)

        var request = t.apply(RequestOptions().apply {
            OO0O0(80)
        })
            .transition(DrawableTransitionOptions.withCrossFade())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            request = request.override(dp2px(164.0f), dp2px(260.0f))
                .o0oOOooo(true)
        }
        request.into(binding.ivCover)
    }

    override fun bind(data: AdapterData<*>) {
        val bean = data.data as WallPaperSourceBean.RecordsBean

        loadImage(bean)

        updateBadgeVisibility(bean)

        bindTitle(bean)

        getListener()?.onItemBind(adapterPosition, bean)

        // The load state is queried but does not change the binding.
        if (getLoadState() != 2 && getLoadState() != 1) {
            getLoadState()
        }

        if (DebugUtils.isDebug()) {
            binding.tvPosition.visibility = View.VISIBLE
            binding.tvPosition.text = StringDecryptor.decrypt("") + adapterPosition
        }

    }

    override fun onDataListLoaded(list: ArrayList<AdapterData<*>>) {

    }

    fun setImageHeight(imageViewHeight: Int) {
        binding.layoutImage.apply {
            layoutParams = layoutParams.apply {
                height = imageViewHeight
            }
        }
    }

}
