/*
 * Defines the outcome types that repositories post to observers: a Status, an optional Throwable
 * and, for Auth, a message.
 */
package com.calbevel.telco.repo

class OperationStatuses {
    enum class Status {
        LOGGED_OUT,
        FORCED_LOGOUT,
        SUCCESS,
        ERROR
    }

    open class Operation constructor(val status: Status, val throwable: Throwable?)

    open class OperationWithBody<T> constructor(status: Status, val body: T?, throwable: Throwable?) : Operation(status, throwable)

    class Auth : Operation {
        val message: String?

        constructor(status: Status, throwable: Throwable?) : super(status, throwable) {
            message = throwable?.message
        }

        constructor(status: Status, throwable: Throwable?, message: String?) : super(status, throwable) {
            this.message = message
        }
    }
}
