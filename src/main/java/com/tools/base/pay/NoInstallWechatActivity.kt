/*
 * Shows a fixed screen from the activity_no_install_wechat layout. Its only wired control, the
 * tv_ok view, closes the activity, and no data is passed in or returned.
 */
package com.tools.base.pay

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.R

class NoInstallWechatActivity : AppCompatActivity() {

    private var okButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_install_wechat)
        okButton = findViewById(R.id.tv_ok)
        okButton?.setOnClickListener { onOkClicked() }
    }

    private fun onOkClicked() {
        finish()
    }
}
