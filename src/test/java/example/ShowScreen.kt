/*
 * Starts one activity under Robolectric, optionally clicks one of its views, then walks the
 * window's decor view tree twice: once to print it and once to draw it into a bitmap that is saved
 * as a PNG. Both the printed ids and the click target are looked up by name in the app's own
 * resources. The screen must be laid out with a nonzero width and height, because
 * Bitmap.createBitmap throws for a zero size.
 */
package example

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.idleUntil
import java.io.File

/**
 * Not a test: the README's start. It does the host's part under Robolectric: starts the activity named by
 * -Dactivity (default the launcher) with the Intent extras of -Dextras (key=value,...), taps the view whose
 * id is -Dclick if given, lets the main looper settle, prints the views and texts on screen and saves a PNG
 * (-Dpng, default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen {
    @Test
    fun show() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The system property wins over the launcher class named here; an unknown class name makes
        // Class.forName throw ClassNotFoundException before anything starts.
        val name = System.getProperty("activity") ?: "com.quavafen.wallpaper.MainActivity"
        val intent = Intent(app, Class.forName(name))
        // Pieces without '=' are dropped, the key ends at the first '=' and the value is the rest,
        // all as String extras: -Dextras=a=1,b=x=y gives a="1" and b="x=y"; a value can never hold
        // a comma.
        System.getProperty("extras")?.split(",")?.filter { "=" in it }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        // setup() runs create, start, postCreate, resume and visible, so the view tree is attached
        // and laid out before it is read.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        System.getProperty("click")?.let { id ->
            idleUntil { false.also { Thread.sleep(50) } }
            // getIdentifier gives 0 for an unknown name, no view is found for it, and the click
            // then throws a NullPointerException.
            activity.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName)).performClick()
        }
        // A second full 5 s settle, after the click or after setup when there is none, so the
        // print and the PNG show the settled screen.
        idleUntil { false.also { Thread.sleep(50) } }
        val root = activity.window.decorView
        print(root, "")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Painted white first, so transparent parts of the window come out white in the PNG rather
        // than transparent.
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("png") ?: "target/screen.png")
        // PNG is lossless and ignores the quality of 100; the folder must already exist, or
        // outputStream throws FileNotFoundException.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${png.absolutePath} (${root.width}x${root.height})")
    }

    /**
     * Depth-first, one line per view, two more spaces per level; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Only ids whose top byte is 0x7f, the package id of the app's own resources, are named:
        // 0x7f0a0012 ushr 24 is 0x7f, while framework ids and generated ids are printed without a
        // name.
        val id = if (view.id ushr 24 == 0x7f) " #" + view.resources.getResourceEntryName(view.id) else ""
        // Every TextView subclass, buttons and edit texts included, adds its current text in
        // quotes.
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
