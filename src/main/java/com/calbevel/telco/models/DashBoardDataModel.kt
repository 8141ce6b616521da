/*
 * Holds three integer counts and three names, which default to zero and empty.
 */
package com.calbevel.telco.models

data class DashBoardDataModel(
    var mainRouter: Int = 0, var vap: Int = 0, var xvg: Int = 0, var mainRouterName: String = "",
    var vapRouterName: String = "", var xvgRouterName: String = ""
)
