/*
 * One shared, mutable RouterClassModel list that lasts as long as the process.
 */
package com.android.dmkmodule.models.response

object NetWorkMapAllResponse {
    var routerClassList: MutableList<RouterClassModel> = ArrayList()
}
