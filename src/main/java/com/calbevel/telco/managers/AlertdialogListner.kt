/*
 * Callback pair: implementers handle the OK choice and the cancel choice.
 */
package com.calbevel.telco.managers

interface AlertdialogListner
{
    fun handleOk()

    fun handleCancel()
}
