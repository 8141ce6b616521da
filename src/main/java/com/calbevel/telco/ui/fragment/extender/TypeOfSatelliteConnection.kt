/*
 * Lets the user choose a wired or wireless connection for a satellite unit, then asks the
 * presenter to open the matching setup fragment. setupViews sends every clickable view to the
 * single onClick and picks the router images from TelcoApplication.devicetype. Tapping a card
 * records the choice in both selectionType and the shared TelcoApplication.wireless flag, ticks
 * that card's radio image and restyles the Next button. Next does nothing until a card has been
 * tapped, and the wired route then branches again on devicetype. handlePopup, errorDetail,
 * handleButtonVisible and checkForBSSIDConnection from AddMaxView have empty bodies here.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.TypeOfSatelliteConnectionScreen
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * Binds this fragment to AddMaxModel, AddMaxPresenter and its screen-map entry; the base class's
 * type parameters name the same model, view and presenter types.
 */
@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = TypeOfSatelliteConnectionScreen::class
)
class TypeOfSatelliteConnection : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),AddMaxView,
    View.OnClickListener {
    /**
     * Empty until a card is tapped. The Next handler only compares it with "wired" and "wireless",
     * so any other value, including the empty default, makes Next do nothing.
     */
    var selectionType = ""

    override fun layoutResId() = R.layout.type_of_satellite_connection

    override fun setupViews() {
        requireView().apply {
            // All six views share this fragment's onClick, which tells them apart by view id.
            findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this@TypeOfSatelliteConnection)
            findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this@TypeOfSatelliteConnection)
            findViewById<TextView>(R.id.abort_installation).setOnClickListener(this@TypeOfSatelliteConnection)
            findViewById<Button>(R.id.nextScreenSatelliteType).setOnClickListener(this@TypeOfSatelliteConnection)
            findViewById<CardView>(R.id.typeSelectionOptionContWireless).setOnClickListener(this@TypeOfSatelliteConnection)
            findViewById<CardView>(R.id.typeSelectionOptionContWired).setOnClickListener(this@TypeOfSatelliteConnection)

            // Any non-zero devicetype shows the vap image on both options, and only 0 shows
            // x_5042_45_r. The Next handler tests devicetype == 1 instead, so a value of 2 shows
            // the vap image here but sends a wired choice to AddExtenderPluginFragment.
            if(TelcoApplication.devicetype != 0){
                findViewById<AppCompatImageView>(R.id.type_selection_item_small_router_wired).setImageResource(R.drawable.vap)
                findViewById<AppCompatImageView>(R.id.type_selection_item_small_router_wireless).setImageResource(R.drawable.vap)
            }
            else{
                findViewById<AppCompatImageView>(R.id.type_selection_item_small_router_wired).setImageResource(R.drawable.x_5042_45_r)
                findViewById<AppCompatImageView>(R.id.type_selection_item_small_router_wireless).setImageResource(R.drawable.x_5042_45_r)
            }

        }
        // Runs after the listener is attached, so the back icon keeps its click handler but is
        // hidden on this screen.
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and because the when has no else branch, ids not listed below
        // are ignored too.
        if(v!=null) {
            when (v.id) {
                R.id.typeSelectionOptionContWired -> {
                    // Wired stores 1 in the shared flag and the wireless branch stores 0. The
                    // value stays set even if the user leaves without pressing Next.
                    TelcoApplication.wireless = 1
                    selectionType = "wired"
                    requireView().findViewById<AppCompatImageView>(R.id.radioButton_type_selection_wired)
                        .setImageResource(R.drawable.ic_check_mark)
                    requireView().findViewById<AppCompatImageView>(R.id.radioButton_type_selection_wireless)
                        .setImageResource(R.drawable.ic_uncheck_mark)
                    // Gives Next the button_background drawable once a choice exists. If the
                    // fragment has no context, context?.let yields null and the button's
                    // background is cleared.
                    requireView().findViewById<Button>(R.id.nextScreenSatelliteType).background =
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.button_background
                            )
                        }
                }
                R.id.typeSelectionOptionContWireless -> {
                    TelcoApplication.wireless = 0
                    selectionType = "wireless"
                    requireView().findViewById<AppCompatImageView>(R.id.radioButton_type_selection_wired)
                        .setImageResource(R.drawable.ic_uncheck_mark)
                    requireView().findViewById<AppCompatImageView>(R.id.radioButton_type_selection_wireless)
                        .setImageResource(R.drawable.ic_check_mark)
                    requireView().findViewById<Button>(R.id.nextScreenSatelliteType).background =
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.button_background
                            )
                        }
                }
                // Wired opens AddExtenderPluginVapFragment only when devicetype is exactly 1 and
                // AddExtenderPluginFragment otherwise. Wireless opens AddExtenderWirelessFragment.
                // The false flag is passed unchanged to presenter.openNewFragment.
                R.id.nextScreenSatelliteType -> {
                    if (selectionType != "") {
                        if (selectionType == "wired") {
                            if(TelcoApplication.devicetype == 1){
                                presenter.openNewFragment(AddExtenderPluginVapFragment(), false)
                            }
                            else {
                                presenter.openNewFragment(AddExtenderPluginFragment(), false)
                            }
                        } else if (selectionType == "wireless") {
                            presenter.openNewFragment(AddExtenderWirelessFragment(), false)
                        }
                    }
                }
                R.id.need_help -> {
                    // Shows the wired-or-wireless help text in a dialog, committed through a new
                    // child-fragment transaction and tagged with PermissionManagerFragment's class
                    // name.
                    HelpDialogFragment.newInstance(getString(R.string.helptxt_SelectWiredOrWireless))
                        .show(childFragmentManager.beginTransaction(),
                            PermissionManagerFragment::class.java.name)
                }
                // Only reachable if the hidden back icon is made visible again.
                R.id.ic_back_icon -> activity?.onBackPressed()
                // Ends the whole hosting activity, not just this fragment, so every screen in that
                // activity closes.
                R.id.abort_installation -> {
                    activity?.finish()
                }
            }
        }
    }

    override fun showResponse(response: com.android.dmkmodule.models.response.NetWorkMapAllResponse) {
        TODO("not implemented")
    }

    /**
     * This and the callbacks below do nothing in this fragment, so presenter calls to them have no
     * visible effect here.
     */
    override fun handlePopup() {

    }

    override fun errorDetail(
        title: String,
        errorDesc: MutableList<String>,
        desc: String,
        troubleShootobj: com.calbevel.telco.models.TroubleshootSteps,
        errorCode: String
    ) {

    }

    override fun handleButtonVisible(
        retryName: String,
        troubleShootName: String,
        troubleShootobj: com.calbevel.telco.models.TroubleshootSteps
    ) {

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
