/*
 * Keeps the LiveData through which repositories report sign-in, registration and error outcomes,
 * and wraps wipes of the Hawk key-value store. Subclasses must call initForAccount before any auth
 * or registration update or reset, because those lateinit fields throw if they are read before
 * that. Updates wrap a Status and an optional Throwable in OperationStatuses.Auth and use
 * postValue, so they can be called from any thread, and observers receive them later on the main
 * thread.
 */
package com.calbevel.telco.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil
import com.orhanobut.hawk.Hawk

open class BaseRepo {
    lateinit var authStatus: MutableLiveData<OperationStatuses.Auth>
    lateinit var registrationStatus: MutableLiveData<OperationStatuses.Auth>
    lateinit var errorLiveData: MutableLiveData<Throwable>

    protected fun initForAccount() {
        authStatus = MutableLiveData()
        registrationStatus = MutableLiveData()
    }

    fun resetAuthStatus() {
        // Observers get null here and must treat it as "no status" rather than as a result.
        authStatus.postValue(null)
    }

    fun resetRegistrationStatus() {
        registrationStatus.postValue(null)
    }

    protected fun updateAuthStatus(status: OperationStatuses.Status) {
        authStatus.postValue(OperationStatuses.Auth(status, null))
    }

    protected fun updateAuthStatus(status: OperationStatuses.Status, error: Throwable?) {
        authStatus.postValue(OperationStatuses.Auth(status, error))
    }

    protected fun updateRegistrationStatus(status: OperationStatuses.Status) {
        registrationStatus.postValue(OperationStatuses.Auth(status, null))
    }

    protected fun updateRegistrationStatus(status: OperationStatuses.Status, error: Throwable) {
        registrationStatus.postValue(OperationStatuses.Auth(status, error))
    }

    fun errorLiveData(): LiveData<Throwable> {
        // Each call puts a new instance in the field, so values posted through the field reach
        // only the LiveData returned most recently.
        errorLiveData = MutableLiveData()
        return errorLiveData
    }

    // Wipes Hawk storage but keeps the values stored under the given keys
    protected fun clearHawkExcept(vararg keys: String) {
        if (keys.isEmpty()) {
            Hawk.deleteAll()
            return
        }
        // Values are read before deleteAll because the wipe would lose them. With keys
        // (KEY_FIRST_RUN), that one entry is put back and everything else is gone.
        val values = arrayOfNulls<Any>(keys.size)
        for (i in 0 until keys.size) {
            values[i] = Hawk.get<Any>(keys[i])
        }
        Hawk.deleteAll()
        for (i in 0 until keys.size) {
            Hawk.put(keys[i], values[i])
        }
    }

    protected fun clearHawkOnNewAccount(newAccountId:String){
        val prevKey = "KEY_PREV_ACCOUNT_ID"
        // When no id is stored, the null also differs from newAccountId, so the first call wipes
        // as well.
        if (Hawk.get<String>(prevKey) != newAccountId) {
            ArrisLog.d("BaseRepo","Clear Hawk On New Account!")
            ArrisLog.saveLog(TagUtil.shortFrom(this), "Clear Hawk On New Account!", "Cleared Hawk on New Account $newAccountId")
            clearHawkExcept("KEY_FIRST_RUN")
        }
    }
}
