/*
 * Maps the LoginConfigBaseModel in DMKBaseLayer.postBaseModel onto MAX or RDK login config set
 * models, reading it each time a lambda is invoked. The base model's opertype becomes operType on
 * the result. The inner object is attached whether or not loginConfigAllModel is present.
 */
package com.android.dmkmodule.models.modelGenerator

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.RDKModels.RDKLoginConfigObject
import com.android.dmkmodule.models.RDKModels.RDKLoginConfigSetModel
import com.android.dmkmodule.models.mAXModels.MAXLoginConfigObject
import com.android.dmkmodule.models.mAXModels.MAXLoginConfigSetModel
import com.android.dmkmodule.models.superset.LoginConfigBaseModel

class LoginConfigSetModelGenerator {

    var maxContent = {
        val baseModel = DMKBaseLayer.postBaseModel as LoginConfigBaseModel
        val maxLoginConfigModel = MAXLoginConfigSetModel()
        val maxLoginConfigObject=MAXLoginConfigObject()
        maxLoginConfigModel?.operType = baseModel?.opertype
        baseModel?.loginConfigAllModel?.let {
            // Once loginConfigAllModel exists, all five fields are copied as they are, so null
            // values replace whatever the new object holds instead of being skipped.
            maxLoginConfigObject.container =
                baseModel?.loginConfigAllModel?.container
            maxLoginConfigObject.webGUIEnabled =
                baseModel?.loginConfigAllModel?.webGUIEnabled
            maxLoginConfigObject.webGUIPassword =
                baseModel?.loginConfigAllModel?.webGUIPassword
            maxLoginConfigObject.ssoUserName =
                baseModel?.loginConfigAllModel?.ssoUserName
            maxLoginConfigObject.ssoPassword =
                baseModel?.loginConfigAllModel?.ssoPassword
        }
        maxLoginConfigModel?.loginConfigObject=maxLoginConfigObject

        maxLoginConfigModel
    }

    /**
     * The RDK object receives userName, email and password, but none of the web GUI or SSO fields
     * that the MAX object gets.
     */
    var rdkContent = {
        val baseModel = DMKBaseLayer.postBaseModel as LoginConfigBaseModel
        val rdkLoginConfigSetModel = RDKLoginConfigSetModel()
        val rdkloginConfigObject=RDKLoginConfigObject()
        rdkLoginConfigSetModel?.operType = baseModel?.opertype
        baseModel?.loginConfigAllModel?.let {
            // userName is copied even when null, whereas email and password below are set only
            // when non-null and otherwise keep the new object's own values.
            rdkloginConfigObject?.userName = baseModel?.loginConfigAllModel?.userName
            if(it.email!=null) {

               rdkloginConfigObject.email =
                   baseModel?.loginConfigAllModel?.email
           }


            if(it.password!=null) {

                rdkloginConfigObject.password =
                    baseModel?.loginConfigAllModel?.password
            }
        }
        rdkLoginConfigSetModel.loginConfigObject=rdkloginConfigObject
        rdkLoginConfigSetModel
    }
}
