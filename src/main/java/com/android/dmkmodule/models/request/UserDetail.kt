/*
 * Open holder for a user name and a password, both lateinit and unset until assigned.
 */
package com.android.dmkmodule.models.request

open class UserDetail {
    lateinit var userName: String
    lateinit var password: String
}
