/*
 * One holder for the whole process. postValue lets refresh run on any thread, and when info is
 * null and nothing is saved, observers get null.
 */
package com.tools.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tools.base.account.bean.UserInfoBean
import unnamed.UserRepository

/** The account shown by the app's pages. */
object AccountViewModel {
    val userInfo = MutableLiveData<UserInfoBean?>()

    /** Shows [info], or with null the user info kept on the device. */
    @JvmStatic
    fun refresh(info: UserInfoBean?) {
        userInfo.postValue(info ?: UserRepository.getUserInfo())
    }
}
