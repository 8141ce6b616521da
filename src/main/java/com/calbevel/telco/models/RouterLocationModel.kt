/*
 * Pairs a location name with an Int image value, defaulting to an empty string and 0.
 */
package com.calbevel.telco.models

class RouterLocationModel {
    var locationName: String = ""
    var imageName: Int = 0
}
