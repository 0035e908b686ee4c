/*
 * newInstance packs the page's values into the arguments Bundle, which the fragment manager keeps
 * when it re-creates the fragment, and onCreateView reads the name back from that Bundle into the
 * tv_name label.
 */
package com.quavafen.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quavafen.wallpaper.R

/** The page of one category of a home page. */
class FakeHomeSecInnerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fake_home_sec_inner, container, false)
        // requireArguments throws IllegalStateException for an instance built without arguments,
        // and a null name leaves the label empty.
        view.findViewById<TextView>(R.id.tv_name).text = requireArguments().getString(KEY_NAME)
        return view
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_TYPE = "type"
        const val KEY_POSITION = "position"
        const val KEY_NAME = "name"

        /**
         * JvmStatic lets Java callers write FakeHomeSecInnerFragment.newInstance without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(id: Int, type: Int, position: Int, name: String?) = FakeHomeSecInnerFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_ID, id)
                putInt(KEY_TYPE, type)
                putInt(KEY_POSITION, position)
                putString(KEY_NAME, name)
            }
        }
    }
}
