/*
 * getInstance returns one manager created when the class loads, and getTabStyle returns its single
 * TabStyle every time, never null despite the nullable type, so all tabs share one style object.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Hands out the style of the home page's tabs. */
class TabStyleManager private constructor() {
    private val tabStyle = TabStyle()

    fun getTabStyle(): TabStyle? = tabStyle

    /** The selected tab shows its round mark under the title; the others hide it. */
    class TabStyle {
        fun applySelected(title: TextView, icon: ImageView, tag: TextView, round: ImageView, position: Int) {
            round.visibility = View.VISIBLE
        }

        fun applyUnselected(title: TextView, icon: ImageView, tag: TextView, round: ImageView, position: Int) {
            round.visibility = View.GONE
        }
    }

    companion object {
        private val instance = TabStyleManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
