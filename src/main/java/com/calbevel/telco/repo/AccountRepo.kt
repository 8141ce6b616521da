package com.calbevel.telco.repo

/**
 * Inherits every status LiveData and Hawk helper from BaseRepo unchanged.
 */
class AccountRepo : BaseRepo() {

}
