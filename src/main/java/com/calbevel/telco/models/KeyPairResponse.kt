/*
 * Plain mutable holder for service, characteristic and recovery key strings, each starting empty.
 */
package com.calbevel.telco.models

class KeyPairResponse {
    var service = ""
    var characterstic = ""
    var recoveryKey = ""
}
