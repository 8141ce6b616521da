/*
 * Four no-argument callbacks report connection success, failure, manual-try failure and
 * new-network validation.
 */
package com.calbevel.telco.mvp.view.networksetting

import com.calbevel.telco.mvp.view.BaseView

interface WifiSettingView : BaseView {
    fun connectfailure()
    fun connectsuccess()
    fun validatenewnetwork()
    fun manualtryfailure()
}
