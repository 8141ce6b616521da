/*
 * A ViewPager adapter that builds one page per entry in the extender list of the first dashboard
 * response. Each page shows the main access point and a left and a right extender slot.
 * instantiateItem inflates the page, sets labels, device counts, router images and signal icons,
 * and attaches click handlers. Those handlers either open router details through the presenter or
 * start the add-satellite flow on the hosting DashboardActivity. Each extender image's tag carries
 * state from binding to clicking: binding sets it to the add_extender drawable when no extender
 * type exists, and the click handler reads it to pick between adding and opening. Every page takes
 * its main access point data from mydeviceslist[0].
 */
package com.calbevel.telco.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.DashBoardResponseModel
import com.calbevel.arrisconnectionwatcher.enums.NetworkType
import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.dashboard.DashboardPresenter
import com.calbevel.telco.ui.activity.authetication.OnBoardingActivity
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil

/*
* Adapter class of Extender Devices
* */
class DashBoardViewPagerAdapter(
    context: Context,
    mydeviceslist: ArrayList<DashBoardResponseModel>,
    presenter: DashboardPresenter
) : PagerAdapter() {
    /**
     * Receives the navigation requests made by the click handlers: router details and the
     * all-devices screen.
     */
    private val presenter: DashboardPresenter
    /**
     * Used to inflate the page and look up strings and drawables. The add-extender handlers cast
     * it to DashboardActivity, so it must be that activity for those clicks to work.
     */
    private val context: Context
    /**
     * Only element 0 is read. Its extenderlist sets the page count, and its main access point
     * fields fill the same header on every page.
     */
    private val mydeviceslist: ArrayList<DashBoardResponseModel>


    /**
     * Builds one page. It looks up all views, colours the health icons, attaches click handlers,
     * and then binds data, which also sets the tags the handlers read later.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        var layout = R.layout.home_screen_item

        var nodelayout =
            inflater.inflate(layout, collection, false) as ViewGroup

        // The extender entry for this page. extenderlist is force-unwrapped, so a null list throws
        // here. getCount keeps position within its size.
        val dataitem = mydeviceslist[0].extenderlist!![position]

        val imgMainRouter: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgMainRouter)
        val txtMainDeviceCounter: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtMainDeviceCounter)
        val txtMainRouter: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtMainRouter)
        val txtDeviceLeftSpeedCount: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtDeviceLeftSpeedCount)
        val txtDeviceRightSpeedCount: TextView =
            nodelayout.findViewById(R.id.txtDeviceRightSpeedCount)
        val imgLeftAddRouter: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgLeftAddRouter)
        val imgLeftSignalIndicator: AppCompatImageView = nodelayout.findViewById(R.id.imgLeftSignalIndicator)
        val imgRightAddRouter: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgRightAddRouter)
        val imgRightSignalIndicator: AppCompatImageView = nodelayout.findViewById(R.id.imgRightSignalIndicator)
        val txtDeviceLeftCount: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtDeviceLeftCount)
        val txtDeviceRightCount: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtDeviceRightCount)
        val txtconnectedDevices: TextView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.txtconnectedDevices)
        val txtLeftExtenderName: TextView = nodelayout.findViewById(R.id.txt_leftextender_name)
        val txtRightExtenderName: TextView = nodelayout.findViewById(R.id.txt_rightextender_name)
        val imgMainSignalIndicator: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgMainSignalIndicator)
        val imgLeftSpeedIndicator: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgLeftSpeedIndicator)
        val imgRightSpeedIndicator: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgRightSpeedIndicator)
        val imgTotalPeripheral: AppCompatImageView =
            nodelayout.findViewById(com.calbevel.WiFiHome.R.id.imgtotalperipheral)

        // Colours the main indicator and the extender speed indicators by internet access before
        // the data binding below runs.
        networkCheck(
            imgMainSignalIndicator, imgRightSpeedIndicator, imgLeftSpeedIndicator, dataitem
        )
        // Does nothing when the main AP type is null or empty. Unlike the extender handlers, it
        // passes an empty IP and true as the last argument.
        imgMainRouter.setOnClickListener {
            if (!mydeviceslist[0].mainaptype.isNullOrEmpty()) {
                val serial = mydeviceslist[0].serialnumber.toString()
                if (ArrisUtils.isNetworkAvailable()) {
                    presenter.openRouterDetails(
                        serial, "", mydeviceslist[0].mainaptype.toString(), true
                    )
                } else {
                    val infoDialogUtil = AlertDialogUtil()
                    infoDialogUtil.errorDialog(
                        context.getString(R.string.checknetworkretry), context
                    )
                }
            }
        }
        // This text and the total-peripheral image below share the same behaviour: they open the
        // all-devices screen, or show a retry dialog when there is no network.
        txtconnectedDevices.setOnClickListener() {
            if (ArrisUtils.isNetworkAvailable()) {
                presenter.openAllDevicesScreen()
            } else {
                val infoDialogUtil = AlertDialogUtil()
                infoDialogUtil.errorDialog(
                    context.getString(R.string.checknetworkretry), context
                )
            }
        }
        imgTotalPeripheral.setOnClickListener {
            if (ArrisUtils.isNetworkAvailable()) {
                presenter.openAllDevicesScreen()
            } else {
                val infoDialogUtil = AlertDialogUtil()
                infoDialogUtil.errorDialog(
                    context.getString(R.string.checknetworkretry), context
                )
            }
        }

        // The tag is compared by value with a drawable id set during binding. For example, a null
        // left type sets the tag to add_extender, so the add flow runs. A type of "X5" sets the
        // x_5042_45_r tag, so router details open. A non-null type other than X5 or VAP leaves the
        // tag unset, which also leads to details.
        imgLeftAddRouter.setOnClickListener {
            if (imgLeftAddRouter.tag == R.drawable.add_extender) {
                // The add flow starts only when the current network type's friendly string differs
                // from UNKNOWN's; otherwise the click is ignored. The bundle flag
                // add_satellite=true goes to OnBoardingActivity through addSatellite.
                if (NetworkUtil.networkType.friendlyString != NetworkType.UNKNOWN.friendlyString) {
                    val bundle = bundleOf("add_satellite" to true)
                    (context as DashboardActivity).addSatellite(
                        OnBoardingActivity::class.java, bundle
                    )
                }
            } else {
                // Serial, IP address and type are force-unwrapped, so a left extender with a type
                // but a null serial or IP throws when clicked.
                if (!dataitem.leftextendertype.isNullOrEmpty()) {
                    val serial = dataitem.leftextendersearilnumber
                    if (ArrisUtils.isNetworkAvailable()) {
                        presenter.openRouterDetails(
                            serial!!,
                            dataitem.leftextenderipaddress!!,
                            dataitem.leftextendertype!!,
                            false
                        )
                    } else {
                        val infoDialogUtil = AlertDialogUtil()
                        infoDialogUtil.errorDialog(
                            context.getString(R.string.checknetworkretry), context
                        )
                    }
                }
            }
        }
        // Same logic as the left handler, applied to the right extender's fields.
        imgRightAddRouter.setOnClickListener {
            if (imgRightAddRouter.tag == R.drawable.add_extender) {
                if (NetworkUtil.networkType.friendlyString != NetworkType.UNKNOWN.friendlyString) {
                    val bundle = bundleOf("add_satellite" to true)
                    (context as DashboardActivity).addSatellite(
                        OnBoardingActivity::class.java, bundle
                    )
                }
            } else {
                if (!dataitem.rightextendertype.isNullOrEmpty()) {
                    val serial = dataitem.rightextendersearilnumber
                    if (ArrisUtils.isNetworkAvailable()) {
                        presenter.openRouterDetails(
                            serial!!,
                            dataitem.rightextenderipaddress!!,
                            dataitem.rightextendertype!!,
                            false
                        )
                    } else {
                        val infoDialogUtil = AlertDialogUtil()
                        infoDialogUtil.errorDialog(
                            context.getString(R.string.checknetworkretry), context
                        )
                    }
                }
            }
        }

        // Binds the main access point header, then the two extender slots of this page.
        if (mydeviceslist.size > 0) {
            // A null main AP name selects the zero-device texts. When the name is present,
            // mainaptype is force-unwrapped, so it must be non-null too.
            if (mydeviceslist[0].mainapname != null) {
                Log.e("MainApName", mydeviceslist[0].mainapname!!.toString())
                // Case-insensitive prefix match: "nvg-123" picks nvg_gateway. A type matching none
                // of the three prefixes keeps the layout's own background.
                if (mydeviceslist[0].mainaptype!!.startsWith("NVG", true)) {
                    imgMainRouter.setBackgroundResource(R.drawable.nvg_gateway)
                } else if (mydeviceslist[0].mainaptype!!.startsWith("X5", true)) {
                    imgMainRouter.setBackgroundResource(R.drawable.x_5042_45_r)
                } else if (mydeviceslist[0].mainaptype!!.startsWith("VAP", true)) {
                    imgMainRouter.setBackgroundResource(R.drawable.vap)
                }
                txtMainRouter.text = mydeviceslist[0].mainapname
                // For example, 3 connected devices gives "3 " followed by the devices string.
                txtMainDeviceCounter.setText(mydeviceslist[0].mainapconnecteddevices.toString() + " " + context.getString(
                    R.string.devices
                ))
                // Shows the connected_devices string, then the total count, then a closing
                // parenthesis.
                txtconnectedDevices.text =
                    context.getString(R.string.connected_devices) + mydeviceslist[0].totalconnecteddevices.toString() + ")"

            } else {
                txtMainDeviceCounter.text = context.getString(R.string.zerodevices)
                txtconnectedDevices.text = context.getString(R.string.connectedzero)
            }
            // The lambda parameter is named mydeviceslist, so inside this block that name means
            // the extender entry, not the field.
            dataitem?.let { mydeviceslist ->
                txtDeviceLeftCount.setText(
                    mydeviceslist.leftextenderconnecteddevices.toString() + " " + context.getString(
                        R.string.devices
                    )
                )
                // The name is set only when present; otherwise the layout's default text stays.
                mydeviceslist.leftExtenderName?.let {
                    txtLeftExtenderName.text = mydeviceslist.leftExtenderName.toString()
                }
                // A null speed leaves the speed text as it was.
                if (mydeviceslist.leftextenderspeed != null) {
                    txtDeviceLeftSpeedCount.text = mydeviceslist.leftextenderspeed.toString()
                }

                // Extender types are matched exactly, ignoring case, unlike the prefix match used
                // for the main AP. Only X5 and VAP change the image and tag.
                if (mydeviceslist.leftextendertype != null) {
                    if (mydeviceslist.leftextendertype.equals("X5", ignoreCase = true)) {
                        imgLeftAddRouter.setBackgroundResource(R.drawable.x_5042_45_r)
                        imgLeftAddRouter.tag = R.drawable.x_5042_45_r
                    } else if (mydeviceslist.leftextendertype.equals("VAP", ignoreCase = true)) {
                        imgLeftAddRouter.setBackgroundResource(R.drawable.vap)
                        imgLeftAddRouter.tag = R.drawable.vap
                    }
                    // The indicator is shown for any present extender, even when the RSSI label
                    // matches none of the three cases and the layout's image stays.
                    imgLeftSignalIndicator.visibility = View.VISIBLE
                    // Turns the average RSSI into a label that is compared case-insensitively with
                    // Poor, Medium and Good to pick a red, medium or healthy icon.
                    val signalvalue = ArrisUtils.getSignalvalue(
                        context, mydeviceslist.leftextenderrssiavg
                    )
                    if (signalvalue.equals("Poor", ignoreCase = true)) {
                        imgLeftSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_red)
                        )
                    } else if (signalvalue.equals("Medium", ignoreCase = true)) {
                        imgLeftSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_medium)
                        )
                    } else if (signalvalue.equals("Good", ignoreCase = true)) {
                        imgLeftSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_indicator)
                        )
                    }
                } else {
                    // No left extender: hide the indicator and mark the slot with add_extender.
                    // The click handler reads that mark to start the add flow.
                    imgLeftSignalIndicator.visibility = View.GONE
                    imgLeftAddRouter.setTag(R.drawable.add_extender)
                    imgLeftAddRouter.setBackgroundResource(R.drawable.add_extender)
                }
                // The right slot repeats the left slot's binding rules with the right-side fields.
                txtDeviceRightCount.text = mydeviceslist.rightextenderconnecteddevices.toString() + " " + context.getString(
                    R.string.devices
                )
                if (mydeviceslist.rightExtenderName != null) {
                    txtRightExtenderName.setText(mydeviceslist.rightExtenderName.toString())
                }
                if (mydeviceslist.rightextenderspeed != null) {
                    txtDeviceRightSpeedCount.setText(mydeviceslist.rightextenderspeed.toString())
                }

                // The same exact X5/VAP match as the left slot decides the right image and tag.
                if (mydeviceslist.rightextendertype != null) {
                    if (mydeviceslist.rightextendertype.equals("X5", ignoreCase = true)) {
                        imgRightAddRouter.setBackgroundResource(R.drawable.x_5042_45_r)
                        imgRightAddRouter.setTag(R.drawable.x_5042_45_r)
                    } else if (mydeviceslist.rightextendertype.equals("VAP", ignoreCase = true)) {
                        imgRightAddRouter.setBackgroundResource(R.drawable.vap)
                        imgRightAddRouter.setTag(R.drawable.vap)
                    }
                    imgRightSignalIndicator.visibility = View.VISIBLE
                    val signalvalue = ArrisUtils.getSignalvalue(
                        context, mydeviceslist.rightextenderrssiavg
                    )
                    // Uses the same label-to-icon mapping as the left slot. Other labels leave the
                    // image unchanged.
                    if (signalvalue.equals("Poor", ignoreCase = true)) {
                        imgRightSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_red)
                        )
                    } else if (signalvalue.equals("Medium", ignoreCase = true)) {
                        imgRightSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_medium)
                        )
                    } else if (signalvalue.equals("Good", ignoreCase = true)) {
                        imgRightSignalIndicator.setImageDrawable(
                            context.getDrawable(R.drawable.signal_health_indicator)
                        )
                    }
                } else {
                    // No right extender: show the add image and set the tag the right click
                    // handler checks.
                    imgRightAddRouter.setBackgroundResource(R.drawable.add_extender)
                    imgRightAddRouter.setTag(R.drawable.add_extender)
                    imgRightSignalIndicator.visibility = View.GONE
                }
            } ?: kotlin.run {
                // Marks both slots as add slots so their clicks start the add-satellite flow.
                imgLeftAddRouter.setTag(R.drawable.add_extender)
                imgRightAddRouter.setTag(R.drawable.add_extender)
            }

        }
        // The inflated view itself is both added to the pager and returned as the page key, which
        // isViewFromObject depends on.
        collection.addView(nodelayout)
        return nodelayout
    }

    /**
     * The key returned by instantiateItem is the view, so it can be cast back and removed
     * directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * The page count equals the first response's extender count. An empty list or a null
     * extenderlist throws here.
     */
    override fun getCount(): Int {
        return mydeviceslist[0].extenderlist!!.size
    }

    /**
     * Identity comparison works because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * With internet access, it sets the healthy indicator drawable. Without it, it sets the red
     * drawable. The left and right speed indicators change only when their extender type is
     * non-empty, so empty slots keep their layout image. The access check is called once for the
     * log entry and again for the branch.
     */
    fun networkCheck(
        imgMainSignalIndicator: AppCompatImageView,
        imgRightSpeedIndicator: AppCompatImageView,
        imgLeftSpeedIndicator: AppCompatImageView,
        dashboardresponse: DashBoardResponseModel.ExtenderDetails
    ) {
        ArrisLog.saveLog("networkCheck", "networkCheck", updateInternetCheck().toString())
        if (updateInternetCheck()) {
            imgMainSignalIndicator.setImageDrawable(
                context.resources.getDrawable(R.drawable.signal_health_indicator)
            )
            if (!dashboardresponse.leftextendertype.isNullOrEmpty()) {
                imgLeftSpeedIndicator.setImageDrawable(
                    context.resources.getDrawable(R.drawable.signal_health_indicator)
                )
            }
            if (!dashboardresponse.rightextendertype.isNullOrEmpty()) {
                imgRightSpeedIndicator.setImageDrawable(
                    context.resources.getDrawable(R.drawable.signal_health_indicator)
                )
            }
        } else {
            imgMainSignalIndicator.setImageDrawable(
                context.resources.getDrawable(
                    R.drawable.signal_health_red
                )
            )
            if (!dashboardresponse.leftextendertype.isNullOrEmpty()) {
                imgLeftSpeedIndicator.setImageDrawable(
                    context.resources.getDrawable(R.drawable.signal_health_red)
                )
            }
            if (!dashboardresponse.rightextendertype.isNullOrEmpty()) {
                imgRightSpeedIndicator.setImageDrawable(
                    context.resources.getDrawable(R.drawable.signal_health_red)
                )
            }
        }
    }

    /**
     * True for every access type except NO_INTERNET.
     */
    private fun updateInternetCheck() =
        NetworkUtil.getAccessType() != AccessType.NO_INTERNET

    /**
     * Copies the constructor arguments into the private fields. This runs during construction,
     * before the pager can call any adapter method.
     */
    init {
        this.mydeviceslist = mydeviceslist
        this.context = context
        this.presenter = presenter
    }
}
