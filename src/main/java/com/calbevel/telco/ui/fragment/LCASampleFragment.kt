/*
 * Provides a sample screen that turns each button tap into one call on an LCAPresenter, which the
 * MvpContract annotation pairs with LCAModel. setupViews registers the fragment as the click
 * listener, and onClick dispatches on the view id. Most branches build a request model from fixed
 * values, always with opertype "MODIFY" except the port-forwarding add and delete paths. Some
 * actions collect input first: customDialog takes an index or WAN addresses, and wifiTypeDialog
 * picks a band. The presenter answers through LCAView methods, such as showResponse, which fills
 * tvResponse, and setWANStaticIPVApiCall, which opens the WAN dialog.
 */
package com.calbevel.telco.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.android.dmkmodule.models.request.BackHaulWiFiRequestModel
import com.android.dmkmodule.models.request.DeviceResetRequestModel
import com.android.dmkmodule.models.request.DeviceRestart
import com.android.dmkmodule.models.request.FactoryReset
import com.android.dmkmodule.models.request.FactoryResetRequestModel
import com.android.dmkmodule.models.request.FrontHaulWiFiRequestModel
import com.android.dmkmodule.models.request.NetworkDNSRequest
import com.android.dmkmodule.models.request.NetworkMiscAllRequest
import com.android.dmkmodule.models.request.ParentalControlRequestModel
import com.android.dmkmodule.models.request.PortForwardingRequest
import com.android.dmkmodule.models.request.SpeedTesRequest
import com.android.dmkmodule.models.request.SpeedTestWanAllRequestModel
import com.android.dmkmodule.models.request.TimeZoneRequestModel
import com.android.dmkmodule.models.request.WANRequest
import com.android.dmkmodule.models.request.WiFiBHRequest
import com.android.dmkmodule.models.response.FrontHaulWiFiModel
import com.android.dmkmodule.models.response.NetworkDNSModel
import com.android.dmkmodule.models.response.NetworkMiscAllModel
import com.android.dmkmodule.models.response.PCModel
import com.android.dmkmodule.models.response.PortForward
import com.android.dmkmodule.models.response.TimeZoneModel
import com.android.dmkmodule.models.response.WANIPConfigurationModel
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.LCAModel
import com.calbevel.telco.mvp.presenter.LCAPresenter
import com.calbevel.telco.mvp.view.LCAView
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.UiUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.orhanobut.hawk.Hawk

/**
 * The annotation names the model and presenter types that match this class's generic arguments, so
 * the presenter used in every branch below is an LCAPresenter.
 */
@MvpContract(model = LCAModel::class, presenter = LCAPresenter::class)
class LCASampleFragment : MvpBaseFragment<LCAModel, LCAView, LCAPresenter>(), LCAView {

    /**
     * Serves both as the dialog title and as the key customDialog compares with TextUtils.equals
     * to pick its fields and its request, so changing the text changes the title and the branch
     * together.
     */
    private val WAN_IP_CONFIG = "WAN IP Config"
    /**
     * Works like WAN_IP_CONFIG: passed as the dialog title, then matched in the positive-button
     * handler to send a port-forwarding request with opertype "DELETE".
     */
    private val DELETE_PORTFPRWARDING= "Delete Port Forwarding"
    /**
     * Matched in the same handler to send a port-forwarding request with opertype "MODIFY" for the
     * typed index.
     */
    private val UPDATE_PORTFPRWARDING= "Update Port Forwarding"
    /**
     * The inflated layout has to contain every id looked up in setupViews, showResponse and
     * clearInputs; a missing id makes findViewById return null, and the call on it then throws a
     * NullPointerException.
     */
    override fun layoutResId(): Int {
        return R.layout.fragment_lca_sample
    }

    /**
     * Replaces the whole text of tvResponse with the presenter's response string, so only the
     * latest result is visible.
     */
    override fun showResponse(response: String) {
        requireView().findViewById<TextView>(R.id.tvResponse).text = response
    }

    /**
     * Every button gets this fragment as its listener, so every tap ends up in onClick and is told
     * apart only by view id; a button that is registered here but matched by no branch in onClick
     * does nothing when tapped.
     */
    override fun setupViews() {
       requireView().findViewById<Button>(R.id.btnLANIPReservation).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.btnGetDeviceInfo).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.btnGetDeviceStatusAll).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.btnGetFirmwareAll).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.btnGetDevicePriorityAll).setOnClickListener(this)
       requireView().findViewById<Button>(R.id.btnGetDeviceCapability).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetFirmwareIpAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetWifiTriBandAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetNetworkMapAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnLedringAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetPlacementAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnDeviceInfoIp).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetNetworkIpAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetNetworkDNSAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnDeviceInfoIp).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnLedringAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnBackHaulLinkSpeed).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetGuestWifi).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnHostsAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetTimeZone).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetTimeZone).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetBackHaulWiFi).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetNetworkMiscAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnLedringAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNetworkMiscAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnDeviceMetricAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetParentalControl).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNetworkALLDNStatic).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNetworkALLDNDynamic).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnportforwarding_all).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingADD).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingDEL).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingUPDATE).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnWANStaticIPVAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetWANStaticIPVSTATIC).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetWANStaticIPVDHCP).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetParentalControl).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetParentalControl).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetStaticIp).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnDeviceReset).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnFactoryReset).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetBackHaulWiFi).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetFrontHaulWiFi).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetFrontHaulWiFi).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnGetSpeedTestWan).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetSpeedTestWan).setOnClickListener(this)


        requireView().findViewById<Button>(R.id.btnGetNetworkDNSAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNetworkALLDNStatic).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNetworkALLDNDynamic).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnportforwarding_all).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingADD).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingDEL).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnsetPortForwardingUPDATE).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnWANStaticIPVAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetWANStaticIPVSTATIC).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetWANStaticIPVDHCP).setOnClickListener(this)

        requireView().findViewById<Button>(R.id.btnDeviceMetricAll).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSetParentProfileAll).setOnClickListener(this)

    }

    /**
     * The superclass clears its inputs first, then the response area is emptied so no earlier
     * result stays on screen.
     */
    override fun clearInputs() {
        super.clearInputs()
        requireView().findViewById<TextView>(R.id.tvResponse).text = ""
    }

    override fun onClick(v: View?) {

        // When v is null, v?.id is null and matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.btnLANIPReservation -> {

                // The getter branches add no parameters; the presenter decides what to request and
                // reports back through the view.
                presenter.getLANIPReservation();

            } R.id.btnGetDeviceInfo -> {

             presenter.getDeviceInfo()

            }
            R.id.btnGetDeviceStatusAll -> {

                presenter.getDeviceStatusAll()

            }
            R.id.btnGetFirmwareAll -> {

                presenter.getFirmwareAll()

            }
            R.id.btnGetFirmwareIpAll -> {

                presenter.getFirmwareIPAll()

            } R.id.btnGetWifiTriBandAll -> {

                presenter.getWifiTriBandAll()

            }R.id.btnGetNetworkMapAll -> {

                // The network map is the only action that goes through navigationListener instead
                // of the presenter, so it shows another screen rather than a response in
                // tvResponse.
                navigationListener.fornetworkMap.showNetworkMap()

            }R.id.btnLedringAll -> {

                presenter.getLEDRingAll()

            }R.id.btnGetPlacementAll -> {

                presenter.getPlacementAll()

            }R.id.btnDeviceInfoIp -> {

                presenter.getDeviceInfoIp()

            } R.id.btnGetNetworkIpAll -> {

                presenter.getNetworkIpAll()

            } R.id.btnGetNetworkDNSAll -> {

                presenter.getNetworkDNSAll()

            } R.id.btnGetGuestWifi -> {

                presenter.getGuestWifi()

            } R.id.btnGetDevicePriorityAll -> {

                presenter.getDevicePriorityAll()

            }R.id.btnGetDeviceCapability -> {

                presenter.getDeviceCapability()

            }R.id.btnBackHaulLinkSpeed -> {

                presenter.getBackHaulLinkSpeedApi()

            }
            R.id.btnHostsAll -> {

                presenter.getAllHosts()

            }
            R.id.btnGetTimeZone -> {

                presenter.getTimeZone()
                // The log entry is written after the request is handed to the presenter, under
                // this fragment's short tag and the get_time_zone label.
                ArrisLog.saveLog(TagUtil.shortFrom(this), getString(R.string.get_time_zone), "Request is $Unit")

            }
            R.id.btnSetTimeZone -> {
                // The time-zone request is built only from fixed values, with each field a string,
                // including the "1" flags for enable and dstEnable.
                val timeZoneModel = TimeZoneModel()
                timeZoneModel.enable = "1"
                timeZoneModel.localTimeZone = "+5:30"
                timeZoneModel.timeZone = "India Standard Time"
                timeZoneModel.dstEnable= "1"
                val timeZoneRequestModel = TimeZoneRequestModel()
                timeZoneRequestModel.time = timeZoneModel
                // The inner model is attached before opertype is set, and the request goes to the
                // presenter only once both are set.
                timeZoneRequestModel.opertype = "MODIFY"
                presenter.setTimeZone(timeZoneRequestModel)
                ArrisLog.saveLog(TagUtil.shortFrom(this), getString(R.string.set_time_zone), "Request is $Unit")

            }
            R.id.btnGetBackHaulWiFi -> {

                presenter.getBackHaulWiFi()

            }R.id.btnSetBackHaulWiFi -> {

                // The backhaul Wi-Fi settings are fixed strings, and the idx, channel and
                // bandwidth are passed through unchanged.
                val wifiRequestModel = WiFiBHRequest()
                wifiRequestModel.idx =  "1"
                wifiRequestModel.wlset = "DRIVER"
                wifiRequestModel.channel = "100"
                wifiRequestModel.bandwidth = "20/40/80/160 MHz"

                val backHaulWiFiRequestModel = BackHaulWiFiRequestModel()
                backHaulWiFiRequestModel.wiFiBHRequest = wifiRequestModel
                backHaulWiFiRequestModel.opertype = "MODIFY"
                presenter.setBackHaulWiFi(backHaulWiFiRequestModel)

            }R.id.btnGetNetworkMiscAll -> {

                presenter.getNetworkMiscAll()

            } R.id.btnNetworkMiscAll -> {

                // The request body comes from dummyNetworkMiscALL, which sets only upnpenable and
                // the opertype.
                presenter.setNetworkMiscAll(dummyNetworkMiscALL())

            }R.id.btnDeviceMetricAll -> {

                presenter.getDataMetricsAll()

            }R.id.btnSetParentalControl -> {

                // Only the enable flag is set on the parental-control model, and every other field
                // is left at the value PCModel starts with.
                val pcModel = PCModel()
                pcModel.enable = "1"
                val parentalControlRequestModel = ParentalControlRequestModel()
                parentalControlRequestModel.opertype = "MODIFY"
                parentalControlRequestModel.PCRequest = pcModel
                presenter.setParentalControl(parentalControlRequestModel)

            }R.id.btnNetworkALLDNStatic -> {

                // Static DNS uses "0" for both dynamic flags and passes each server list as one
                // comma-separated string, one string for IPv4 and one for IPv6.
                presenter.setNetworkDNS(handleDNSNetworkRequest("MODIFY",
                                                    "0", "0", "8.8.8.8,8.8.4.4",
                                                    "2001:4860:4860::8888,2001:4860:4860::8844"))

            } R.id.btnNetworkALLDNDynamic -> {

                // Dynamic DNS sets both flags to "1" and sends empty server lists, so the same
                // builder serves both modes.
                presenter.setNetworkDNS(handleDNSNetworkRequest("MODIFY", "1",
                                                        "1", "", ""))
            } R.id.btnportforwarding_all -> {

                presenter.getDataPortForwardingAll()

            }R.id.btnsetPortForwardingADD -> {

                // Adding a port forward needs no input: opertype is "ADD" and idx is the empty
                // string.
                presenter.setPortForwarding(dummyPortForwardingData("ADD",""))

            }R.id.btnsetPortForwardingDEL -> {

                // Delete and update first ask for an index in customDialog, and the request is
                // sent only from that dialog's Submit button.
                customDialog(false, DELETE_PORTFPRWARDING)

            }R.id.btnsetPortForwardingUPDATE -> {

                customDialog(false, UPDATE_PORTFPRWARDING)

            }R.id.btnWANStaticIPVAll -> {

                // The presenter receives the literal key "WANSTATICIPV4_ALL" for this getter.
                presenter.getWANStaticIPVAll("WANSTATICIPV4_ALL")

            }R.id.btnSetWANStaticIPVSTATIC -> {

              // This tap only asks the presenter. The static WAN dialog opens when
              // setWANStaticIPVApiCall is invoked on this view.
              presenter.isWANStaticIPVAvailable()

            }R.id.btnSetWANStaticIPVDHCP -> {

                presenter.setWANStaticIPV(getWanRequest("1", "0.0.0.0", "0.0.0.0", "0.0.0.0",
                        "0.0.0.0"))

            }R.id.btnGetParentalControl -> {

                presenter.getParentalControl()

            }R.id.btnSetStaticIp -> {

                // AlertDialogUtil gets the presenter, so the dialog it shows can send the request
                // itself, and the static_api string is passed in.
                AlertDialogUtil().apiRequestDialog(v.context, presenter, v.context.getString(R.string.static_api))

            }R.id.btnDeviceReset -> {
                // The restart mode is a fixed string, and the restart model is wrapped in a
                // request with opertype "MODIFY".
                val deviceRest = DeviceRestart()
                deviceRest.restartmode= "SIMPLE_RESET"

                val deviceResetRequestModel = DeviceResetRequestModel()
                deviceResetRequestModel.opertype = "MODIFY"
                deviceResetRequestModel.deviceRestart = deviceRest
                presenter.setDeviceRest(deviceResetRequestModel)

            }R.id.btnFactoryReset -> {
                // The reset flag "1" is wrapped the same way and handed straight to the presenter
                // with no confirmation step.
                val factoryReset = FactoryReset()
                factoryReset.reset = "1"
                val factoryRestModel = FactoryResetRequestModel()
                factoryRestModel.opertype = "MODIFY"
                factoryRestModel.factoryReset = factoryReset
                presenter.setFactoryRest(factoryRestModel)

            }R.id.btnGetFrontHaulWiFi -> {

                // The same band picker serves get and set, and the apiCode string "Get" or "Set"
                // decides both what is shown and what each row does.
                wifiTypeDialog(v.context,"Get")

            }R.id.btnsetFrontHaulWiFi -> {

                wifiTypeDialog(v.context,"Set")

            }R.id.btnGetSpeedTestWan -> {

                presenter.getSpeedTestWan()

            }R.id.btnSetSpeedTestWan -> {
                // The speed-test request carries only the state "REQUESTED" inside a "MODIFY"
                // wrapper.
                val speedTesRequest = SpeedTesRequest()
                speedTesRequest.state = "REQUESTED"

                val speedTestWanAllRequestModel = SpeedTestWanAllRequestModel()
                speedTestWanAllRequestModel.opertype = "MODIFY"
                speedTestWanAllRequestModel.speedTestWanRequest = speedTesRequest

                presenter.setSpeedTestWan(speedTestWanAllRequestModel)

            }R.id.btnSetParentProfileAll -> {

                // Like btnSetStaticIp, this hands the presenter to AlertDialogUtil along with the
                // parent_profil_api string.
                AlertDialogUtil().apiRequestDialog(v.context, presenter, v.context.getString(R.string.parent_profil_api))
            }


        }

    }

    // Lets the user pick a band; "Set" hides the combined option
    private fun wifiTypeDialog(context: Context,apiCode: String) {
        val dialog = Dialog(context)
        val llView = LinearLayout(context)
        llView.orientation = LinearLayout.VERTICAL
        // One LayoutParams object is shared by all three rows and another by both separators, so
        // changing either one resizes every view that uses it.
        val layoutParamButton = LinearLayout.LayoutParams(UiUtils.dpToPx(180,context),UiUtils.dpToPx(50,context))
        val layoutParamSeparator = LinearLayout.LayoutParams(UiUtils.dpToPx(180,context),UiUtils.dpToPx(1,context))

        val btn24g = TextView(context)
        btn24g.layoutParams = layoutParamButton
        btn24g.text = getString(R.string.wifi_24_g)
        btn24g.gravity = Gravity.CENTER
        llView.addView(btn24g)

        val sepator1 = View(context)
        sepator1.setBackgroundColor(Color.GRAY)
        sepator1.layoutParams = layoutParamSeparator
        llView.addView(sepator1)

        val btn5g = TextView(context)
        btn5g.layoutParams = layoutParamButton
        btn5g.text = getString(R.string.wifi_5_g)
        btn5g.gravity = Gravity.CENTER
        llView.addView(btn5g)

        val sepator2 = View(context)
        sepator2.setBackgroundColor(Color.GRAY)
        sepator2.layoutParams = layoutParamSeparator
        llView.addView(sepator2)

        val btnBoth = TextView(context)
        btnBoth.layoutParams = layoutParamButton
        btnBoth.text = getString(R.string.wifi_both_24_5_g)
        btnBoth.gravity = Gravity.CENTER
        llView.addView(btnBoth)

        // Only the exact string "Set" hides the second separator and the combined-band row; any
        // other apiCode shows all three rows.
        if (apiCode == "Set"){
            sepator2.visibility = View.GONE
            btnBoth.visibility = View.GONE
        }
        // The content view is set before the listeners are attached and before show, so the dialog
        // opens with the final layout.
        dialog.setContentView(llView)

        btn24g.setOnClickListener {
            // For "Get", the band key string from resources is the only argument the presenter
            // gets, and getFrontHaulWiFi is called with it.
            if (apiCode == "Get"){
                presenter.getFrontHaulWiFi(getString(R.string.wifi_24_g_key))
            }else{
                val wifi24G = FrontHaulWiFiModel()
                wifi24G.idx =  "5"
                wifi24G.enable = "1"
                wifi24G.ssidName =  "SampleNetwork"
                wifi24G.passPhrase =  "1234567890"
                wifi24G.securityMode = "WPA2-PSK (AES)"
                wifi24G.securityMethod = "WPA2-Personal"
                wifi24G.securityEnc = "aes"
                wifi24G.mode = "ac"
                wifi24G.band = "2.4GHz"
                wifi24G.bandWidth = "20/40 MHz"
                wifi24G.sideBand = "NA"
                wifi24G.channel = "6"
                wifi24G.power = "High"
                wifi24G.guestNwEn = "0"
                val frontHaulWiFiRequestModel = FrontHaulWiFiRequestModel()
                frontHaulWiFiRequestModel.opertype = "MODIFY"
                frontHaulWiFiRequestModel.wifi24G = wifi24G
            }
            // The dialog is dismissed after either branch, so each tap closes the picker.
            dialog.dismiss()
        }

        btn5g.setOnClickListener {
            // Same pattern as the 2.4 GHz row, but with the 5 GHz key string.
            if (apiCode == "Get"){
                presenter.getFrontHaulWiFi(getString(R.string.wifi_5_g_key))
            }else{
                val wifi5G = FrontHaulWiFiModel()
                wifi5G.idx = "9"
                wifi5G.enable = "1"
                wifi5G.ssidName =  "SampleNetwork 5G"
                wifi5G.passPhrase =  "1234567890"
                wifi5G.securityMode = "WPA2-PSK (AES)"
                wifi5G.securityMethod = "WPA2-Personal"
                wifi5G.securityEnc = "aes"
                wifi5G.mode = "ac"
                wifi5G.band = "5GHz"
                wifi5G.bandWidth  = "20/40/80 MHz"
                wifi5G.sideBand  = "NA"
                wifi5G.channel = "36"
                wifi5G.power = "High"
                wifi5G.guestNwEn = "0"
                val frontHaulWiFiRequestModel = FrontHaulWiFiRequestModel()
                frontHaulWiFiRequestModel.opertype = "MODIFY"
                frontHaulWiFiRequestModel.wifi5G = wifi5G
            }
            dialog.dismiss()
        }

        // This row is visible only when apiCode is not "Set", so it always calls the getter with
        // the combined key.
        btnBoth.setOnClickListener {
            presenter.getFrontHaulWiFi(getString(R.string.wifi_both_24_5_g_key))
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Wraps a misc model whose only field set is upnpenable "0" in a "MODIFY" request; a new
     * object is built on each call.
     */
    private fun dummyNetworkMiscALL(): NetworkMiscAllRequest {
        val networkMiscRequest = NetworkMiscAllRequest()
        networkMiscRequest.opertype =  "MODIFY"
        val networkMiscAllModel = NetworkMiscAllModel()
        networkMiscAllModel.upnpenable = "0"
        networkMiscRequest.networkmisc = networkMiscAllModel
        return networkMiscRequest
    }

    /**
     * Builds one AlertDialog with four EditTexts. The first input holds an index or the WAN
     * address, the second the subnet mask, and the last two the gateway and DNS. isLoginDialog and
     * message decide which fields are shown and what Submit sends.
     */
    private fun customDialog(isLoginDialog: Boolean, message: String) {
        // The Fragment's context is used for the builder and every field, so the dialog can only
        // be built while the fragment is attached.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(message)

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL

        val etUseNameIdx = EditText(context)
        etUseNameIdx.hint = getString(R.string.email_hint)
        etUseNameIdx.setPadding(20, 0, 20, 0)
        linearLayout.addView(etUseNameIdx)

        val etPassword = EditText(context)
        etPassword.hint = getString(R.string.password_hint)
        etPassword.setPadding(20, 0, 20, 0)
        linearLayout.addView(etPassword)

        val etWANIpV4 = EditText(context)
        etWANIpV4.hint = "Gateway IPV4"
        etWANIpV4.setPadding(20, 0, 20, 0)
        linearLayout.addView(etWANIpV4)

        val etDNSIPV4 = EditText(context)
        etDNSIPV4.hint = "DNS IPV4 Servers"
        etDNSIPV4.setPadding(20, 0, 20, 0)
        linearLayout.addView(etDNSIPV4)

        // Three fields start hidden; the first input is always visible, and only the later
        // branches reveal the others.
        etWANIpV4.visibility = View.GONE
        etDNSIPV4.visibility = View.GONE
        etPassword.visibility = View.GONE
        var btnName: String
        if (isLoginDialog) {
            etPassword.visibility = View.VISIBLE
            etUseNameIdx.hint = "Email Id"
            btnName = "Login"
        } else {
            // In WAN mode all four fields are shown and the first two get new hints, so the first
            // two inputs hold the address and the subnet mask.
            if (TextUtils.equals(message, WAN_IP_CONFIG)) {
                etPassword.visibility = View.VISIBLE
                etUseNameIdx.hint = "WAN IP Address"
                etPassword.hint = "Subnet Mask"
                etWANIpV4.visibility = View.VISIBLE
                etDNSIPV4.visibility = View.VISIBLE

            }else{
                // Any other non-login message turns the first field into a numeric index input;
                // TYPE_CLASS_NUMBER only changes the keyboard and does not reject empty text.
                etUseNameIdx.inputType = InputType.TYPE_CLASS_NUMBER
                etUseNameIdx.hint = "enter iDX"
            }

            // Every non-login dialog labels its positive button "Submit".
            btnName = "Submit"
        }
        builder.setView(linearLayout)
        // The dialog is dismissed before the fields are read; the EditText objects still hold
        // their text, so reading them afterwards works.
        builder.setPositiveButton(btnName) { dialog, which ->
            dialog!!.dismiss()
            val useName = etUseNameIdx.text.toString()
            if (isLoginDialog){
                val strPassword = etPassword.text.toString()
                if (useName.isNotEmpty() && strPassword.isNotEmpty()) {
                    Hawk.put("KEY_LCA_EMAIL_ID", useName)
                    Hawk.put("KEY_LCA_PASSWORD", strPassword)
                    presenter.login()
                } else {
                    Toast.makeText(context, getString(R.string.valdiation_error_message), Toast.LENGTH_SHORT).show()
                }
            }else if (TextUtils.equals(message, WAN_IP_CONFIG)) {
                val wanAddress = etUseNameIdx.text.toString()
                val wanSubNetMask = etPassword.text.toString()
                val gateway = etWANIpV4.text.toString()
                val dns = etDNSIPV4.text.toString()
                // All four WAN fields must be non-empty. An empty one shows enter_all_field_error
                // and sends nothing. The text is not otherwise checked, so a value such as "abc"
                // passes.
                if (TextUtils.isEmpty(wanAddress) || TextUtils.isEmpty(wanSubNetMask)
                    || TextUtils.isEmpty(gateway) || TextUtils.isEmpty(dns)) {
                    showError(R.string.enter_all_field_error)

                }else {

                    // Static mode sends dynamicv4 "0" with the four typed strings, unlike the DHCP
                    // button's "1" with zero addresses.
                    presenter.setWANStaticIPV(getWanRequest("0", wanAddress,
                            wanSubNetMask, gateway, dns))
                }
            }else{
                // An empty index shows idx_field_error. Otherwise message picks DELETE or MODIFY;
                // for example, typing 3 under the update title sends MODIFY with idx "3". A
                // message matching neither title sends nothing.
                if (TextUtils.isEmpty(useName)) {
                        Toast.makeText(context,  getString(R.string.idx_field_error), Toast.LENGTH_SHORT).show()
                } else if (TextUtils.equals(message, DELETE_PORTFPRWARDING)) {
                    presenter.setPortForwarding(dummyPortForwardingData("DELETE",useName))
                } else if (TextUtils.equals(message, UPDATE_PORTFPRWARDING)) {
                    presenter.setPortForwarding(dummyPortForwardingData("MODIFY",useName))
                }
            }


        }
        // Cancel only closes the dialog, and nothing typed is kept.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog!!.dismiss() }
        builder.show()
    }

    /**
     * Copies the four DNS strings unchanged into a NetworkDNSModel and wraps it with the given
     * opertype; both DNS buttons use it, varying only the flags and server lists.
     */
    private fun handleDNSNetworkRequest(opertype: String,
                                        dynamicv4: String,
                                        dynamicv6: String,
                                        dnsipv4servers: String,
                                        dnsipv6servers: String): NetworkDNSRequest {

        val networkDNSModel = NetworkDNSModel()
        networkDNSModel.dynamicv4= dynamicv4
        networkDNSModel.dynamicv6 = dynamicv6
        networkDNSModel.dnsipv4servers = dnsipv4servers
        networkDNSModel.dnsipv6servers = dnsipv6servers
        val networkDNSRequest = NetworkDNSRequest()
        networkDNSRequest.opertype = opertype
        networkDNSRequest.networkdns = networkDNSModel
        return networkDNSRequest
    }

    /**
     * Part of the LCAView contract: when the presenter invokes it, the WAN dialog opens in
     * static-address mode.
     */
    override fun setWANStaticIPVApiCall() {
        customDialog(false, WAN_IP_CONFIG)
    }

    /**
     * Every field of the port-forward entry is fixed except opertype and idx. ADD passes an empty
     * idx, while DELETE and MODIFY pass the index typed in customDialog.
     */
    private fun dummyPortForwardingData(opertype: String,useName: String) :PortForwardingRequest{
        val portforwardingRequest = PortForwardingRequest()
        portforwardingRequest.opertype =  opertype
        val portforwardingModel = PortForward()
        portforwardingModel.enable = "1"
        portforwardingModel.externalport = "11000"
        portforwardingModel.externalportendrange = "11002"
        portforwardingModel.internalport = "12000"
        portforwardingModel.internalportendrange = "12002"
        portforwardingModel.protocol = "tcp"
        portforwardingModel.description = "tcp10000-15000map"
        portforwardingModel.internalclient = "192.168.1.100"
        portforwardingModel.allinterfaces = "1"
        portforwardingModel.app= "MyApp"
        portforwardingModel.container = ""
        portforwardingModel.idx = useName
        portforwardingModel.interfacelateinitue = ""
        portforwardingRequest.portforwarding = portforwardingModel
        return portforwardingRequest
    }

    private fun getWanRequest(value: String,wanAddress: String,
            wanSubNetMask: String, gateway: String, dns: String): WANRequest {

        val wanipv4configurationModel =  WANIPConfigurationModel()
        wanipv4configurationModel.dynamicv4= value
        wanipv4configurationModel.wanipv4address = wanAddress
        wanipv4configurationModel.subnetmask = wanSubNetMask
        wanipv4configurationModel.gatewayipv4 = gateway
        wanipv4configurationModel.dnsipv4servers= dns
        val wanRequest = WANRequest()
        wanRequest.opertype = "MODIFY"
        wanRequest.wanstaticipv4 = wanipv4configurationModel
        return wanRequest

    }
}
