/*
 * Gson-mapped request body pairing an OPERTYPE string with a nested captcha object under
 * CAPTCHA_INFO.
 */
package com.android.dmkmodule.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptchaSetRequestModel {
    @Expose
    @SerializedName("OPERTYPE")
    var opertype: String? = null
    @Expose
    @SerializedName("CAPTCHA_INFO")
    var captcha: Captcha? = null

    class Captcha {
        @SerializedName("CAPTCHA")
        var captchaValue: String? = null
    }
}
