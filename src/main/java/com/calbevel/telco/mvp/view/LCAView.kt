/*
 * Extends BaseView with a string showResponse and a setWANStaticIPVApiCall trigger.
 */
package com.calbevel.telco.mvp.view

interface LCAView : BaseView {
    fun showResponse(response: String)
    fun setWANStaticIPVApiCall()
}
