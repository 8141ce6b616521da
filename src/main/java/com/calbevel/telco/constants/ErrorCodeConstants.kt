/*
 * Integer error codes, with -1 as the default and 0 to 2 for specific failures.
 */
package com.calbevel.telco.constants

object ErrorCodeConstants {
     const val DEFAULT_ERROR_CODE = -1
     const val NO_INTERNET = 0
     const val NO_INTERNET_LCA = 1
     const val SERVER_ERROR = 2

}
