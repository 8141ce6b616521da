/*
 * Holds process-wide completion flags and result lists for two data calls, starting as false and
 * empty, which any caller may overwrite.
 */
package com.calbevel.telco.utils

import com.android.cloudmodule.salesforce.SalesforceModel
import com.calbevel.telcocentral.models.EcoModel

object PendinCallsSession {

    var isSalesfoceCallDone: Boolean = false
    var isEcoCallDone: Boolean = false
    var listOfSaleforceData: List<SalesforceModel> = ArrayList()
    var listOfEcoData: List<EcoModel> = ArrayList()
}
