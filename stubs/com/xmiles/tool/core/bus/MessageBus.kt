// Stand-in for the xmiles tool library's message bus: keeps the last value posted under each key, observable.
package com.xmiles.tool.core.bus

import androidx.lifecycle.MutableLiveData

object MessageBus {
    private val channels = HashMap<String, MutableLiveData<Int>>()

    @Synchronized
    private fun channel(key: String): MutableLiveData<Int> = channels.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun post(key: String, value: Int) = channel(key).postValue(value)
}
