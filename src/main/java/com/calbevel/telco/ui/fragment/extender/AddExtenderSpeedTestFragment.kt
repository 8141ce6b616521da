/*
 * Shows the extender's measured signal strength as a labelled gauge during the add-extender flow.
 * setupViews wires the buttons and reads the "SpeedValue" int from the arguments. It then shows
 * progress and posts a runnable that fires 5000 ms later, hides progress and calls
 * calculatesignalvalue. That method turns the value into a band through ArrisUtils.getSignalvalue.
 * From the band it fills the label and description and places line_image on its constraint circle.
 * The next button passes the same arguments on to AddExtenderChangeNameFragment, and abort
 * finishes the host activity.
 */
package com.calbevel.telco.ui.fragment.extender

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.models.TroubleshootSteps
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

import com.android.dmkmodule.models.response.NetWorkMapAllResponse

@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class
)
class AddExtenderSpeedTestFragment :
    MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
    AddMaxView {
    private var mConstraintLayout: ConstraintLayout? = null
    private val orbitsConstraint = ConstraintSet()
    private val detailsConstraint = ConstraintSet()
    /**
     * Stays 0 until setupViews reads the arguments; calculatesignalvalue unwraps it with !!, so it
     * must not be set to null.
     */
    private var rssiVal: Int? = 0
    var screentype: Int? = 0
    /**
     * Only ever used with !! to post the delayed result runnable.
     */
    private var mDelayHandler: Handler? = Handler()


    /**
     * {@inheritDoc}
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.calbevel.WiFiHome.R.id.need_help -> {
                HelpDialogFragment.newInstance(getString(R.string.helptxt_confirm_connection_speed))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )

            }

            com.calbevel.WiFiHome.R.id.btn_nextspeedtest -> {
                val fragment = AddExtenderChangeNameFragment()
                // Forwards this screen's bundle, including "SpeedValue", to the next screen; !!
                // throws if the fragment was created without arguments.
                fragment.arguments = arguments!!
                presenter.openNewFragment(fragment, true)

            }

            com.calbevel.WiFiHome.R.id.abort_installation -> {
                activity?.finish()

            }

        }
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_extenderspeedtest
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setupViews() {

        navigationListener.onboardingNavigationListener.setCurrentFragment(this)
        navigationListener.onboardingNavigationListener.handleLastFragment(this)
        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "add_extender")

        requireView().findViewById<TextView>(R.id.abort_installation).setOnClickListener(this)
        orbitsConstraint.clone(requireView().findViewById<ConstraintLayout>(R.id.root))
        detailsConstraint.clone(activity!!, R.layout.fragment_extenderspeedtest)
        // The runnable returns early when the fragment's view has been destroyed before the delay
        // ends, because calculatesignalvalue relies on requireView.
        val runnable = Runnable {
            Log.d("Testing:::Alex", "showAuth")
            showProgress(false)
            if (view == null) return@Runnable
            calculatesignalvalue()


        }

        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_nextspeedtest).setOnClickListener(this)

        // Without arguments nothing is posted, so the progress is never shown and the gauge keeps
        // its layout defaults.
        if (arguments != null) {
            showProgress(true)
            // getInt yields 0 when the key is absent, so a missing value is treated as a reading
            // of 0.
            rssiVal = arguments!!.getInt("SpeedValue")

            // Show the signal result after a fixed delay
            mDelayHandler!!.postDelayed(runnable, 5000)

        }


    }

    override fun showResponse(response: NetWorkMapAllResponse) {
        TODO("not implemented")
    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: TroubleshootSteps,
        errorCode: String
    ) {
    }

    /**
     * Builds an animator that loops linearly from 0 to 339 every orbitDuration ms, restarting
     * without end. The caller must start it. Each frame copies the same value into the planet's
     * circle angle and line_image's rotation. For example, 3000 ms gives about 113 degrees per
     * second.
     */
    private fun animatePlanet(planet: ImageView, orbitDuration: Long): ValueAnimator {
        val objectAnimator = ValueAnimator.ofInt(0, 339)

        objectAnimator.addUpdateListener {


            val transsy = it.animatedValue as Int
            var params =
                planet.layoutParams as ConstraintLayout.LayoutParams
            params?.circleAngle = (transsy.toFloat())
            requireView().findViewById<AppCompatImageView>(R.id.line_image).rotation = (transsy.toFloat())
            // Reassigning the params is what makes the changed circle angle take effect on the
            // next layout.
            planet.layoutParams = params

        }


        objectAnimator.duration = orbitDuration
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.repeatMode = ValueAnimator.RESTART
        objectAnimator.repeatCount = ValueAnimator.INFINITE
        return objectAnimator
    }

    /**
     * Maps the band to texts and a needle pose: "Poor" uses poorlabel with angle 260 and rotation
     * 270, "Medium" uses goodlabel with 350 and 190, and "Good" uses greatlabel with 100 and 120.
     */
    fun calculatesignalvalue() {

        val signalvalue = ArrisUtils.getSignalvalue(activity!!, rssiVal!!)
        requireView().findViewById<AppCompatImageView>(R.id.line_image).visibility = View.VISIBLE

        // A null, empty or unrecognised band leaves the label and description untouched, though
        // line_image has already been made visible.
        if (!signalvalue.isNullOrEmpty()) {
            if (signalvalue.equals("Poor", ignoreCase = true))

            {
                requireView().findViewById<TextView>(R.id.speed_label).text =
                    getString(R.string.poorlabel)
                requireView().findViewById<TextView>(R.id.description_text_speedtest).text =
                    getString(R.string.poordesc)
                setimageangle(260.0f)
                requireView().findViewById<AppCompatImageView>(R.id.line_image).rotation = 270.0f


            } else if (signalvalue.equals("Medium", ignoreCase = true)) {
                requireView().findViewById<TextView>(R.id.speed_label).text =
                    getString(R.string.goodlabel)
                requireView().findViewById<TextView>(R.id.description_text_speedtest).text =
                    getString(R.string.gooddesc)
                setimageangle(350.0f)
                requireView().findViewById<AppCompatImageView>(R.id.line_image).rotation = 190.0f

            } else if (signalvalue.equals("Good", ignoreCase = true)) {
                requireView().findViewById<TextView>(R.id.speed_label).text =
                    getString(R.string.greatlabel)
                requireView().findViewById<TextView>(R.id.description_text_speedtest).text =
                    getString(R.string.greatdesc)
                setimageangle(100.0f)
                requireView().findViewById<AppCompatImageView>(R.id.line_image).rotation = 120.0f

            }

        }

    }

    /**
     * Moves line_image along its constraint circle to the given angle in degrees. The params are
     * written back so the layout picks up the change.
     */
    fun setimageangle(float_angle: Float)
    {
        var params =
            requireView().findViewById<AppCompatImageView>(R.id.line_image).layoutParams as ConstraintLayout.LayoutParams
        params?.circleAngle = (float_angle)
        requireView().findViewById<AppCompatImageView>(R.id.line_image).layoutParams = params
    }

    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: TroubleshootSteps
    ) {
    }

    override fun handlePopup() {
    }

    override fun checkForBSSIDConnection(
        serviceKey: String,
        charactersticKey: String,
        recoveryKey: String,
        errorKey: String,
        lastCall: String
    ) {

    }


}
