/*
 * Describes one error as Gson reads it from JSON. It holds text fields such as title and
 * description, up to two buttons each paired with an action string, and an optional phone number.
 * It also holds nested objects for the detail description, help URL, first recovery action and
 * troubleshooting steps. Every field is nullable and stays null when its JSON key is absent, and
 * setters are private, so consumers only read.
 */
package com.calbevel.telco.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GenericErrorCharactersticModel {
    @SerializedName("type")
    @Expose
    var type: String? = null
        private set

    @SerializedName("service_name")
    @Expose
    var serviceName: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("button_one")
    @Expose
    var buttonOne: String? = null
        private set

    @SerializedName("button_one_action")
    @Expose
    var buttonOneAction: String? = null
        private set

    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String? = null
        private set

    @SerializedName("button_two")
    @Expose
    var buttonTwo: String? = null
        private set

    @SerializedName("button_two_action")
    @Expose
    var buttonTwoAction: String? = null
        private set

    @SerializedName("detail_description")
    @Expose
    var detailDescription: DetailDescription? = null
        private set

    @SerializedName("help_url")
    @Expose
    var helpUrl: HelpUrl? = null
        private set

    @SerializedName("recovery_action_one")
    @Expose
    var recoveryActionOne: RecoveryActionOneModel? = null
        private set

    @SerializedName("default_desc")
    @Expose
    var defaultDesc: String? = null
        private set

    /**
     * Read from the JSON key link_description. The property name differs from the key, so a rename
     * must keep the annotation.
     */
    @SerializedName("link_description")
    @Expose
    var linkDesc: String? = null
        private set

    @SerializedName("troubleshoot_steps")
    @Expose
    var troubleshootsteps: TroubleshootSteps? = null
        private set
}
