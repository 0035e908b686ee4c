/*
 * Shows the detail screen for one chosen collection. start() packs type, title, category id,
 * background, subtitle and text into an intent. setupContent() reads them back into the fields and
 * hands them to a FakeChosenDetailFragment placed in fl_content. Each key written in start() must
 * be the one read for that value in setupContent(), or the field takes its fallback.
 */
package com.quavafen.wallpaper.chosen

import android.content.Intent
import android.view.LayoutInflater

import com.blankj.utilcode.util.Utils
import com.compaandroid.server.ctsdrastic.a.databinding.ActivityChosenDetailFakeBinding
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.R
import com.xmiles.tool.base.activity.AbstractActivity
import com.xmiles.tool.utils.StatusBarUtils

class FakeChosenDetailActivity : AbstractActivity<ActivityChosenDetailFakeBinding>() {
    var type: Int = -1
    var detailTitle: String = ""
    var categoryId = 1
    var background = ""
    var subtitle = ""
    var text = ""
    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityChosenDetailFakeBinding =
        ActivityChosenDetailFakeBinding.inflate(layoutInflater)

    override fun setupContent() {
        StatusBarUtils.setImmersive(this, true)
        type = intent.getIntExtra(StringDecryptor.decryptName(""), -1)
        // A missing int extra gives -1 here, so categoryId loses its initial value of 1.
        categoryId = intent.getIntExtra(StringDecryptor.decryptName(""), -1)
        // Concatenating with "" makes a missing string extra the text "null" rather than leaving
        // the field empty.
        detailTitle = "" + intent.getStringExtra(StringDecryptor.decryptName(""))
        background = "" + intent.getStringExtra(StringDecryptor.decryptName(""))
        subtitle = "" + intent.getStringExtra(StringDecryptor.decryptName(""))
        text = "" + intent.getStringExtra(StringDecryptor.decryptName(""))
        // The fragment replaces whatever fl_content holds. commitAllowingStateLoss commits even
        // after state was saved instead of throwing, but the change can be lost if the activity is
        // restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, FakeChosenDetailFragment.newInstance(StringDecryptor.decryptName(""), type, categoryId, detailTitle, background, subtitle,text)).commitAllowingStateLoss()
    }

    override fun onReady() {

    }

    companion object{
        fun start(type: Int, title: String, categoryId: Int, background: String, subtitle: String, text: String) {
            val intent = Intent(Utils.getApp(), FakeChosenDetailActivity::class.java)
            intent.putExtra(StringDecryptor.decryptName(""), type)
            intent.putExtra(StringDecryptor.decryptName(""), title)
            intent.putExtra(StringDecryptor.decryptName(""), background)
            intent.putExtra(StringDecryptor.decryptName(""), subtitle)
            intent.putExtra(StringDecryptor.decryptName(""), categoryId)
            intent.putExtra(StringDecryptor.decryptName(""), text)
            // start() launches from the application context, not from an activity, so the new-task
            // flag is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            Utils.getApp().startActivity(intent)
        }
    }
}
