package com.android.cloudmodule.aws.responses

/*
* This class is used to receive the values from the actual response
* received from the API.
* * */

class AwsCodeReceiver {
     /**
      * Lateinit, so reading message before the parser sets it throws
      * UninitializedPropertyAccessException.
      */
     lateinit var message : String
}
