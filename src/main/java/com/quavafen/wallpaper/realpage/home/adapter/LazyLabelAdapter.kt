/*
 * Binds each bean's name and isSelect flag to a label inflated from layoutId, which must contain
 * tv_label, and forwards taps to the one listener. It never changes isSelect itself: the listener
 * must update the beans and ask for a rebind before the bold label moves.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperCategoryBean

/** The strip of category labels; the selected one is shown bold. */
class LazyLabelAdapter(
    private val context: Context,
    private val list: List<WallPaperCategoryBean>,
    private val layoutId: Int
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHolder>() {
    /**
     * Null until setOnItemClickListener runs, and taps before that do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: WallPaperCategoryBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LabelHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val bean = list[position]
        holder.label.text = bean.name
        // Sets the view's selected state as well as the face, so state lists in the layout can
        // react to the choice.
        holder.label.isSelected = bean.isSelect
        holder.label.typeface = if (bean.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The position is the one captured at bind time, so items moved without a rebind report
        // their old position.
        holder.itemView.setOnClickListener { listener?.onItemClick(position, bean) }
    }

    override fun getItemCount() = list.size

    class LabelHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_label)
    }
}
