package com.calbevel.telco.repo

/**
 * Inherits every status LiveData and Hawk helper from BaseRepo, and sets up the account statuses
 * when it is created.
 */
class AccountRepo : BaseRepo() {
    init {
        initForAccount()
    }
}
