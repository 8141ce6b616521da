/*
 * Namespace for Node, a mutable flag-and-action record that starts as false and empty.
 */
package com.calbevel.telco.utils

object NavigationHolder {
    class Node {
        var isPerformed = false
        var actionPerform = ""
    }
}
