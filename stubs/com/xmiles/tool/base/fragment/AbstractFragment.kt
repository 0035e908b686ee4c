// Stand-in for the xmiles tool library's lazy-loading base fragment: the view is set up when it is made,
// the data is loaded when the page is first shown (resumed), and the state is cleared with the view.
package com.xmiles.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class AbstractFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
        private set
    private var firstVisible = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun initData()
    open fun clearState() {}
    open fun onFirstVisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        firstVisible = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (firstVisible) {
            firstVisible = false
            initData()
            onFirstVisible()
        }
    }

    override fun onDestroyView() {
        clearState()
        super.onDestroyView()
    }
}
