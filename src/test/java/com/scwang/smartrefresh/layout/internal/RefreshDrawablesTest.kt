/*
 * Draws the refresh arrow and spinner drawables into a 90 by 90 bitmap with native graphics so
 * that real pixels can be checked, and runs the spinner on the main looper to see its angle
 * advance.
 */
package com.scwang.smartrefresh.layout.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefreshDrawablesTest {
    private fun render(drawable: PaintDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        // Bounds match the bitmap so that the pixel positions checked below fall on the shapes.
        drawable.setBounds(0, 0, 90, 90)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun arrowIsDrawnInThePaintColour() {
        val arrow = ArrowDrawable()
        arrow.setColor(Color.RED)
        val bitmap = render(arrow)
        assertEquals(Color.RED, bitmap.getPixel(45, 10))   // the shaft
        assertEquals(Color.RED, bitmap.getPixel(45, 80))   // the head
        assertEquals(0, bitmap.getPixel(10, 10))           // beside the shaft
        assertEquals(PixelFormat.TRANSLUCENT, arrow.opacity)
    }

    @Test
    fun spinnerTurnsWhileStartedAndStops() {
        val spinner = ProgressDrawable()
        spinner.setColor(Color.BLUE)
        // Checked before start, so the spokes are drawn even while the spinner is stopped.
        assertTrue(Color.alpha(render(spinner).getPixel(87, 45)) > 0)   // a spoke at the right edge
        assertFalse(spinner.isRunning)
        spinner.start()
        assertTrue(spinner.isRunning)
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS)
        // One second of looper time moves the angle in 30-degree steps, and by more than one step.
        assertEquals(0, spinner.progressDegree % 30)
        assertTrue(spinner.progressDegree > 30)
        spinner.stop()
        assertFalse(spinner.isRunning)
    }
}
