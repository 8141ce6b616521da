/*
 * Runs one shared countdown: setInit clears earlier streams, stores a listener and starts an
 * RxJava interval whose ticks and completion reach that listener on the Android main thread.
 * mIsOnStoppedCalled gates every callback, so after onFinish or stopCountdown nothing more is
 * delivered until setInit resets it.
 */
package com.android.dmkmodule.utils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object CounterTimmer {
    private var mIsOnStoppedCalled = false
    var mSubscription: CompositeDisposable? = null
    private var mListener: TimerEventListener? = null

    interface TimerEventListener {
        fun onTick()
        fun onFinish()
        fun onBackground()
    }

    fun setInit(
        millisecond: Long,
        listener: TimerEventListener?,
    ) {
        stopCountdown()
        mListener = listener
        createAndStart(millisecond)
        // Reset only after starting, so the new stream's callbacks pass the gate; updateTimer
        // never resets it.
        mIsOnStoppedCalled = false
    }

    fun updateTimer(millisecond: Long) {
        createAndStart(millisecond)
    }


    private fun createAndStart(millisecond: Long) {
        // One value sets the first delay, the period and the total emission window.
        Observable.interval(millisecond, millisecond, TimeUnit.MILLISECONDS)
            .take(millisecond, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    if (mSubscription != null) mSubscription!!.add(d)
                }

                override fun onNext(t: Long) {
                    if (mListener != null && !mIsOnStoppedCalled) mListener!!.onTick()
                }

                override fun onError(e: Throwable) {}
                // The flag is set after notifying, so onFinish reaches the listener at most once
                // per setInit.
                override fun onComplete() {
                    if (mListener != null && !mIsOnStoppedCalled) {
                        mListener!!.onFinish()
                        mIsOnStoppedCalled = true
                    }
                }
            })
    }

    fun stopCountdown() {
        // With no CompositeDisposable assigned, this does nothing and the listener and flag stay
        // unchanged.
        if (mSubscription != null) {
            mSubscription!!.clear()
            mListener = null
            mIsOnStoppedCalled = true
        }
    }
}
