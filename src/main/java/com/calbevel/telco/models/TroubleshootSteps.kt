/*
 * Gson model for troubleshooting content: description lines plus two VerificationSteps lists, one
 * from verification_steps and one from verification_steps_auth_part.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TroubleshootSteps {
    @Expose
    @SerializedName("description_message")
    val descriptionmessage : List<String?>? = null
    /**
     * Elements may be null as well as the list.
     */
    @Expose
    @SerializedName("verification_steps")
    val verification_steps : List<VerificationSteps?>? = null
    @Expose
    @SerializedName("verification_steps_auth_part")
    val auth_verification_steps : List<VerificationSteps?>? = null
}
