package com.quavafen.wallpaper.chosen

import android.content.Intent
import android.view.LayoutInflater

import com.blankj.utilcode.util.Utils
import com.compaandroid.server.ctsdrastic.a.databinding.ActivityChosenDetailFakeBinding
import com.quavafen.template.StringCodec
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
        type = intent.getIntExtra(StringCodec.decode(""), -1)
        categoryId = intent.getIntExtra(StringCodec.decode(""), -1)
        detailTitle = "" + intent.getStringExtra(StringCodec.decode(""))
        background = "" + intent.getStringExtra(StringCodec.decode(""))
        subtitle = "" + intent.getStringExtra(StringCodec.decode(""))
        text = "" + intent.getStringExtra(StringCodec.decode(""))
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, FakeChosenDetailFragment.newInstance(StringCodec.decode(""), type, categoryId, detailTitle, background, subtitle,text)).commitAllowingStateLoss()
    }

    override fun onReady() {

    }

    companion object{
        fun start(type: Int, title: String, categoryId: Int, background: String, subtitle: String, text: String) {
            val intent = Intent(Utils.getApp(), FakeChosenDetailActivity::class.java)
            intent.putExtra(StringCodec.decode(""), type)
            intent.putExtra(StringCodec.decode(""), title)
            intent.putExtra(StringCodec.decode(""), background)
            intent.putExtra(StringCodec.decode(""), subtitle)
            intent.putExtra(StringCodec.decode(""), categoryId)
            intent.putExtra(StringCodec.decode(""), text)
            Utils.getApp().startActivity(intent)
        }
    }
}
