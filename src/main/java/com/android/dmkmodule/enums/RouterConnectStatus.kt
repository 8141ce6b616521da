/*
 * Pairs each login or reachability outcome with a status string. Matching on value needs these
 * exact spellings and casing.
 */
package com.android.dmkmodule.enums

enum class RouterConnectStatus(val value: String) {
    LOGIN_SUCCESS("Login-OK"),
    LOGIN_OK("OK"),
    IN_VALID_CREDENTIAL("IncorrectCredentail"),
    IS_ALREADY_LOGIN("AlreadyLogin"),
    MAX_USER_LIMIT_REACHED("MaxActiveUsersExceeded"),
    MAX_LOGIN_ATTEMPT_REACHED("MaxLoginAttempt"),
    MAX_LOCKOUT_ATTEMPT("MaxLockoutAttempt"),
    IS_IN_CAPTIVE_MODE("CaptchaRequired"),
    LOGIN_NOT_APPLICABLE("LoginNotApplicable"),

    /**
     * These three codes follow a different casing style from the login codes above.
     */
    INTERNET_SERVER_ERROR("internetServerError"),
    UNABLE_TO_REACH("unable_to_fetch_information"),
    SessionTimeout("SessionTimeout")
}
