/*
 * Shows one collection's detail page from values passed in its arguments Bundle. newInstance
 * writes seven values under the companion keys. onCreateView reads four of them back: three go
 * into text views, and Glide loads the background into an image. The fragment must be created
 * through newInstance, or otherwise given arguments, because requireArguments throws
 * IllegalStateException when none are set.
 */
package com.quavafen.wallpaper.chosen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.quavafen.wallpaper.R

/** A collection's detail: its background picture, title, subtitle and text. */
class FakeChosenDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fake_chosen_detail, container, false)
        val args = requireArguments()
        // getString returns null for a missing key, and a TextView given null text shows it as
        // empty.
        view.findViewById<TextView>(R.id.tv_title).text = args.getString(KEY_TITLE)
        view.findViewById<TextView>(R.id.tv_subtitle).text = args.getString(KEY_SUBTITLE)
        view.findViewById<TextView>(R.id.tv_text).text = args.getString(KEY_TEXT)
        // Glide ties the load to this fragment's lifecycle, so the request stops when the fragment
        // is destroyed.
        Glide.with(this).load(args.getString(KEY_BACKGROUND)).into(view.findViewById<ImageView>(R.id.iv_background))
        return view
    }

    companion object {
        const val KEY_SOURCE = "source"
        const val KEY_TYPE = "type"
        const val KEY_CATEGORY_ID = "categoryId"
        const val KEY_TITLE = "title"
        const val KEY_BACKGROUND = "background"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_TEXT = "text"

        @JvmStatic
        fun newInstance(
            source: String, type: Int, categoryId: Int, title: String, background: String, subtitle: String, text: String
        ) = FakeChosenDetailFragment().apply {
            // Arguments are set before the fragment is attached, and the Bundle is kept across
            // recreation, so onCreateView reads the same values after a restore.
            arguments = Bundle().apply {
                putString(KEY_SOURCE, source)
                putInt(KEY_TYPE, type)
                putInt(KEY_CATEGORY_ID, categoryId)
                putString(KEY_TITLE, title)
                putString(KEY_BACKGROUND, background)
                putString(KEY_SUBTITLE, subtitle)
                putString(KEY_TEXT, text)
            }
        }
    }
}
