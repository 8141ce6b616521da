/*
 * Declares no members of its own, so implementers supply only the BaseView callbacks.
 */
package com.calbevel.telco.mvp.view

interface CheckOBAConnTypeView : BaseView {
}
