package com.calbevel.telco.mvp.view.extenderview

import com.calbevel.telco.mvp.view.BaseView

/**
 * Adds no members of its own; implementers need only what BaseView declares.
 */
interface MaxPowerExtenderView: BaseView {
}
