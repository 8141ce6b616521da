/*
 * Holds a user's attribute values as strings, all in lateinit fields, so reading any field before
 * it is assigned throws UninitializedPropertyAccessException.
 */
package com.android.cloudmodule.aws.responses

class CognitoUserDetailsResponse{

     lateinit var keyName: String

     lateinit var keyFamilyName: String

     lateinit var keyLcaPassword: String

     lateinit var keyPhoneNumber: String

     lateinit var keyEmail: String

     lateinit var keyAddress: String

     lateinit var keyMaxRouterState: String

     lateinit var maxObInprogressState: String

     lateinit var maxObCompleteState : String


     /**
      * Reads only keyName, keyFamilyName, keyLcaPassword and keyMaxRouterState, so it throws if
      * any of those four is still unassigned, while the other five fields may stay unset.
      */
     override fun toString() : String{
          return "keyName =" + keyName + ", keyFamilyName =" + keyFamilyName + ", keyLcaPassword= " + keyLcaPassword + ", keyMaxRouterState :- " + keyMaxRouterState

     }

}
