// Stand-in for the xmiles tool library's base activity: inflates the binding, shows it, then sets the screen up.
package com.xmiles.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
        private set

    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB
    abstract fun setupContent()
    abstract fun onReady()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupContent()
        onReady()
    }
}
