/*
 * Holds a sign-in result: an integer code that defaults to 0 and four strings that must be set
 * before being read.
 */
package com.android.cloudmodule.aws.responses

class SignInResponse {

     var code: Int = 0

     lateinit var token: String
     lateinit var tokenId: String
     lateinit var refreshToken: String
     lateinit var userName: String
}
