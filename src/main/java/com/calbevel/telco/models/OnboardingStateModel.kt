package com.calbevel.telco.models

/**
 * One step of the onboarding state kept in Hawk by BasePresenter: each field is written to the
 * stored JSON entry under result, activity_from, method_name and mode_to. Entries are matched by
 * activityFrom. A field left null removes its key from the entry.
 */
class OnboardingStateModel {
    var result: String? = null
    var activityFrom: String? = null
    var methodName: String? = null
    var moveTo: String? = null
}
