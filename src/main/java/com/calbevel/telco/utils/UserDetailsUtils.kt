/*
 * Keeps login credentials, the auth token and onboarding details in Hawk key-value storage, which
 * must be initialised before any call here. Credentials are written as a pair by
 * updateLCACredentials and removed by clearUserCredentials or clearUserSession. The token goes
 * through saveToken and retrieveToken, and handleOBComplete stores onboarding info as a JSON
 * string.
 */
package com.calbevel.telco.utils

import androidx.fragment.app.FragmentActivity

import com.android.dmkmodule.models.request.UserDetail
import com.orhanobut.hawk.Hawk

import org.json.JSONException
import org.json.JSONObject

object UserDetailsUtils {

    private const val KEY_LCA_EMAIL_ID = "KEY_LCA_EMAIL_ID"

    private const val KEY_LCA_PASSWORD = "KEY_LCA_PASSWORD"

    private const val KEY_LCA_TOKEN = "key_auth_token"

    private const val KEY_TOKEN = "KEY_token"

    private const val OB_TYPE_KEY = "ob_type"

    private const val OB_EMAIL = "key_email"

    private const val OB_DETAIL = "obDetail"

    /**
     * Overwrites any stored pair; both values are kept as given, even when empty.
     */
    fun updateLCACredentials(email: String, password: String) {
        Hawk.put(KEY_LCA_EMAIL_ID, email)
        Hawk.put(KEY_LCA_PASSWORD, password)
    }

    fun clearUserCredentials() {
        Hawk.delete(KEY_LCA_EMAIL_ID)
        Hawk.delete(KEY_LCA_PASSWORD)
    }

    fun constructUserDetailRequest(userName: String, password:String): UserDetail {
        val userdetails: UserDetail = UserDetail()
        userdetails.userName = userName
        userdetails.password = password
        return userdetails
    }

    /**
     * True only when both stored values are non-null and non-empty, i.e. after
     * updateLCACredentials with two non-empty strings and before clearing.
     */
    fun disableButtons(): Boolean {
        val email = Hawk.get<String?>(KEY_LCA_EMAIL_ID)
        val password = Hawk.get<String?>(KEY_LCA_PASSWORD)
        return !email.isNullOrEmpty() && !password.isNullOrEmpty()
    }

    /**
     * Returns an empty string, never null, when no token has been saved.
     */
    fun retrieveToken(): String {
        return if (Hawk.contains(KEY_TOKEN)) Hawk.get(KEY_TOKEN) else ""
    }
    fun saveToken(token: String) {
       Hawk.put(KEY_TOKEN,token)
    }

    /**
     * Also deletes the entry under key_auth_token, which nothing here writes.
     */
    fun clearUserSession(activity: FragmentActivity?) {
        Hawk.delete(KEY_LCA_EMAIL_ID)
        Hawk.delete(KEY_LCA_PASSWORD)
        Hawk.delete(KEY_LCA_TOKEN)
        Hawk.delete(KEY_TOKEN)
    }

    @Throws(JSONException::class)
    fun handleOBComplete(email: String, obType: String) {
        val `object` = JSONObject()
        `object`.put(OB_EMAIL, email)
        `object`.put(OB_DETAIL, obType)
        Hawk.put(OB_TYPE_KEY, `object`.toString())
    }

}
