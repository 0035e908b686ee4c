/*
 * Shows a list of SettingInfo entries as image cards, each with a position counter, a delete icon
 * and a bottom button whose look depends on the entry's wheelState. Callers replace the whole list
 * through setItems, and RecyclerView then creates holders with onCreateViewHolder and fills them
 * with onBindViewHolder. Binding loads the entry's small image with Glide and wires both click
 * callbacks back to the owner.
 */
package com.quavafen.wallpaper.realpage.household.adapter

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.kylin.room.data.SettingInfo
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.tools.base.utils.PastelColors
import com.xmiles.tool.base.ext.applyStyle
import com.tools.base.utils.dpToPx

/**
 * itemClickListener receives the entry when its bottom button is tapped, and itemActionListener
 * receives the entry plus its position when the delete icon is tapped.
 */
class AdapterHousehold(
    val itemClickListener: (SettingInfo) -> Unit,
    val itemActionListener: (SettingInfo, Int) -> Unit,
) : RecyclerView.Adapter<AdapterHousehold.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through setItems.
     */
    private val items = ArrayList<SettingInfo>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The incoming entries are copied into the adapter's own list, so later changes to the
     * caller's list are not shown until setItems is called again, and the whole list is redrawn.
     */
    fun setItems(items: List<SettingInfo>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself rather than a copy, so it reflects the latest setItems call.
     */
    fun getData(): List<SettingInfo> {
        return items
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The counter is built as HTML from the one-based position and the total, so the third of
        // five entries uses 3 and 5.
        holder.numText.text =
            Html.fromHtml(StringDecryptor.decryptName("") + (position + 1) + StringDecryptor.decryptName(
                ""
            ) + items.size)
        loadImage(holder.itemView, item)
        // wheelState 2 selects one text, colour and style set, and every other value selects the
        // other set.
        if (item.wheelState == 2) {
            holder.bottomButton.text = StringDecryptor.decryptName("")
            holder.bottomButton.setTextColor(Color.parseColor(StringDecryptor.decryptName("")))
            holder.bottomButton.applyStyle(
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName("")
            )
        } else {
            holder.bottomButton.text = StringDecryptor.decryptName("")
            holder.bottomButton.setTextColor(Color.parseColor(StringDecryptor.decryptName("")))
            holder.bottomButton.applyStyle(
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName(""),
                StringDecryptor.decryptName("")
            )
        }
        // In state 2 the bottom button does not react to clicks
        holder.bottomButton.setOnClickListener {
            if (item.wheelState != 2) {
                itemClickListener(item)
            }
        }
        holder.deleteImage.setOnClickListener {
            // Passes the position captured when the row was bound.
            itemActionListener(item, position)
        }
    }

    private fun loadImage(view: View, info: SettingInfo) {
        // A random pastel drawable serves as both the placeholder and the error image, and the
        // request is sized to the item view's current width and height.
        var request = Glide.with(view).load(info.sourceUrlSmall)
            .centerCrop()
            .placeholder(PastelColors.getRandomDrawable())
            .error(PastelColors.getRandomDrawable())
            .override(view.width, view.height)
        val option = RequestOptions()
        option.encodeQuality(80)
        request = request.apply(option).transition(DrawableTransitionOptions.withCrossFade())

        // Below Android O the image is loaded at a fixed size
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            request = request.override(160.dpToPx(), 240.dpToPx())
                .skipMemoryCache(true)
        }
        // This is the same ImageView that the holder stores as itemImage.
        request.into(view.findViewById<ImageView>(R.id.iv_item_img))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_household, parent, false)
        )
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not need to search for
     * them again.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {
        var itemImage: ImageView
        var deleteImage: ImageView
        var numText: TextView
        var bottomButton: TextView

        constructor(itemView: View) : super(itemView) {
            itemImage = itemView.findViewById(R.id.iv_item_img)
            deleteImage = itemView.findViewById(R.id.iv_del_img)
            numText = itemView.findViewById(R.id.tv_num)
            bottomButton = itemView.findViewById(R.id.tv_bottom_btn)
        }
    }
}
