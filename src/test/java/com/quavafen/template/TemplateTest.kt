/*
 * Robolectric tests of app-wide setup. They check that the string decoder hands its input back,
 * that the build config matches the running app, and that the crash guard installs without
 * throwing and answers onException with true.
 */
package com.quavafen.template

import android.app.Instrumentation
import androidx.test.core.app.ApplicationProvider
import com.quavafen.launch.LaunchBuildConfig
import com.quavafen.template.application.InstrumentationHook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateTest {
    @Test
    fun hiddenStringsStayAsTheyAre() {
        assertEquals("", StringDecryptor.decryptName(""))
        assertEquals("a", StringDecryptor.decryptText("a"))
        assertTrue(StringDecryptor.decryptFlag("true"))
        assertFalse(StringDecryptor.decryptFlag(""))
    }

    @Test
    fun theAppIsTheOneTheBuildConfigNames() {
        assertEquals(LaunchBuildConfig.applicationId, ApplicationProvider.getApplicationContext<android.app.Application>().packageName)
        // Compares TemplateConfig.configPackage with the package of the config module's R class;
        // the !! fails the test if the class has no package.
        assertEquals(TemplateConfig.configPackage, com.daunt.config.R::class.java.`package`!!.name)
        // Class.forName throws ClassNotFoundException, which fails the test, when HomeConstants
        // cannot be loaded.
        Class.forName("com.quavafen.wallpaper.home.HomeConstants")
    }

    @Test
    fun crashGuardIgnoresExceptionsAndItsInstallFailsQuietlyWithoutItsHiddenNames() {
        InstrumentationHook.install()
        // Instrumentation.onException returning true tells the framework that the exception was
        // handled and the app should keep running.
        assertTrue(InstrumentationHook.ExceptionIgnoringInstrumentation().onException(Any(), IllegalStateException("x")))
        // Checks that the guard extends Instrumentation directly.
        assertSame(Instrumentation::class.java, InstrumentationHook.ExceptionIgnoringInstrumentation::class.java.superclass)
    }
}
