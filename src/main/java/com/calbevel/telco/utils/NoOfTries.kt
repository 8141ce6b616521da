/*
 * Retry counts per operation; several constants share the same value.
 */
package com.calbevel.telco.utils

enum class NoOfTries(val value:Int) {
    DEFAULT_TRIES_ONE(1),
    DEFAULT_TRIES(2),
    WRITE_DEVICE_MODE(3),
    CONNECTION_TRIES(4),
    LCA_LOGIN_RETRY(1),
    TOPOLOGY_RETRY(22),
    RAT_CONNECTION_RETRY(2)
}
