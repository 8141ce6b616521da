/*
 * Data class of a user's name, email and device identifiers, all non-null.
 */
package com.calbevel.telcocentral.models

data class SalesforceDataModel(var authFamilyName: String, var lastname: String, var authEmail: String, var modelnumber: String, var macAddress: String, var serialNumber: String)
