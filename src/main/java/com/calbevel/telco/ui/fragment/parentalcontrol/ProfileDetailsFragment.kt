/*
 * Shows one parental-control profile, picked by position from a profile list passed in the
 * fragment arguments: its internet switch, its time rules and its devices. The view is kept
 * current by polling. Presenter calls come back through showResponse or showErrorResponse, and
 * each handler does one of three things. It logs in again after a session timeout, fetches again
 * after a SET, or stores and redraws a fresh list and then posts the next poll tick on mHandler.
 * The stopTimer flag gates that loop: each write sets it so a pending tick does nothing, and later
 * responses or onResume clear it.
 */
package com.calbevel.telco.ui.fragment.parentalcontrol

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.dmkmodule.enums.AccessType
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.PCProfileResponseModel
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.mvp.view.parentalcontrol.ProfileDetailsView
import com.calbevel.telco.mvp.view.parentalcontrol.TimeBlockView
import com.calbevel.telco.ormlite.model.parentalcontrol.DeviceRuleDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.ui.activity.dashboard.DashboardActivity
import com.calbevel.telco.ui.adapters.parentalcontrol.DeviceViewAdapter
import com.calbevel.telco.ui.adapters.parentalcontrol.TimeBlockViewAdapter
import com.calbevel.telco.ui.customviews.CircleImageView
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.ParentalControlUtils
import com.calbevel.telco.utils.PermissionUtils
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.ProfileAlertDialog
import com.orhanobut.hawk.Hawk

@MvpContract(
    model = ParentalControlModel::class,
    presenter = ParentalControlPresenter::class
)
/**
 * Acts as the presenter's result view and as the row listener for both adapters, which get this
 * fragment passed into their constructors. It also listens for touches so that a scrolling parent
 * does not take taps away from its controls.
 */
class ProfileDetailsFragment : MvpBaseFragment<ParentalControlModel, ParentalControlView, ParentalControlPresenter>(), ParentalControlView, ProfileDetailsView, TimeBlockView, View.OnTouchListener {

    /**
     * Index into profileList. It is -1 until setupViews reads the arguments, and every later
     * profileList.get(profilePosition) assumes it is in range for the current list.
     */
    private var profilePosition : Int = -1
    /**
     * Replaced as a whole by each fetched or stored list, and handed on unchanged to child
     * fragments and dialogs together with profilePosition.
     */
    private var profileList : ArrayList<PCProfileDBModel> = ArrayList<PCProfileDBModel>()
    /**
     * Device rules of the selected profile, reloaded on each redraw. Its size caps the add-devices
     * action and bounds the index accepted by deleteDevice.
     */
    private var deviceList : ArrayList<DeviceRuleDBModel> = ArrayList<DeviceRuleDBModel>()
    private lateinit var deviceListAdapter : DeviceViewAdapter
    var timeBlockViewAdapter: TimeBlockViewAdapter? = null
    var screenTitle : String = ""
    /**
     * Time rules of the selected profile, reloaded on each redraw. The row callbacks index into
     * it, so a position is only valid until the next redraw replaces it.
     */
    var timeList: ArrayList<TimeRuleDBModel> = ArrayList<TimeRuleDBModel>()

    private var oldPath : String = ""
    /**
     * Together with configuration, only formatted into the failed-set dialog text, for example
     * "Delete" with "Profile Time Block". Each write sets both before it calls the presenter.
     */
    private var operation : String = ""
    private var configuration : String = ""
    /**
     * When true, a profileListTimer tick skips its fetch. It is set before every write, by the
     * edit dialog and in onPause/onDetach.
     */
    private var stopTimer : Boolean = false
    /**
     * The two expand flags outlive redraws, so rebuilding a list keeps it open or closed as the
     * user left it.
     */
    private var deviceRuleExpand : Boolean = false
    private var timeRuleExpand : Boolean = false

    /**
     * Each tappable control gets both a click and a touch listener. The touch listener only blocks
     * parent interception and never consumes the event.
     */
    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.add_devices).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.add_time_rule).setOnClickListener(this)

        requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.edit_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.device_list_expand_icon).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.profile_image_view).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.add_devices).setOnTouchListener(this)
        requireView().findViewById<TextView>(R.id.add_time_rule).setOnTouchListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon).setOnTouchListener(this)
        requireView().findViewById<ImageView>(R.id.edit_icon).setOnTouchListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.device_list_expand_icon).setOnTouchListener(this)
        requireView().findViewById<CircleImageView>(R.id.profile_image_view).setOnTouchListener(this)

        // The caller must put both keys in the arguments. A missing bundle or a list of another
        // type throws here.
        profilePosition = arguments!!.getInt("KEY_PROFILE_POSITION")
        profileList = arguments!!.getSerializable("KEY_PROFILE_List") as ArrayList<PCProfileDBModel>
        // Stores the profile idx under PROFILE_IDX only when the position is in range and the idx
        // is non-null. Each redraw overwrites this entry.
        if(profilePosition >= 0 && profileList.size > profilePosition) profileList.get(profilePosition).idx?.let { Hawk.put("PROFILE_IDX", it) }
        // A null tag lets the first user toggle reach the router. Redraws set the tag before
        // changing the switch in code.
        requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).tag = null
        requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).setOnCheckedChangeListener(object :
            CustomSwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CustomSwitchButton, isChecked: Boolean) {
                // A non-null tag marks a programmatic change that must not be sent to the router
                if(requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable) == null || requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).tag != null) return
                // "1" means checked. The redraw checks the switch when blockAll equals "1", so
                // both sides use the same encoding.
                val status : String = if(isChecked) "1" else "0"
                showProgress(true)
                operation = "Configure"
                configuration = "Profile"
                ArrisUtils.showAlert = true
                // Stops polling from flipping the switch back while the request is pending. The
                // SET response clears the flag and fetches again.
                stopTimer = true
                presenter.pauseProfileInternet(status, profileList.get(profilePosition))
            }
        })
        // The spinner stays up until the first list response or error hides it. The fetch that
        // produces it is started by onResume.
        showProgress(true)
    }

    override fun layoutResId(): Int {
        return R.layout.profile_details_fragment
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.add_devices -> {
                // The cap is strict: with deviceList.size already equal to
                // MAX_DEVICE_ADD_TO_PROFILE, the error dialog shows and no screen opens.
                if(deviceList.size < ParentalControlUtils.MAX_DEVICE_ADD_TO_PROFILE) {
                    val newFragment = ProfileAddDeviceFragment()
                    val args = Bundle()
                    // Same keys that setupViews reads, so the child screen opens on the same
                    // profile.
                    args.putSerializable("KEY_PROFILE_List", profileList)
                    args.putInt("KEY_PROFILE_POSITION", profilePosition)
                    newFragment.arguments = args
                    navigationListener.forDashboard.loadFragmentReplace(newFragment)
                } else ProfileAlertDialog.errorDialog(getString(R.string.error_invalid_devices_length), requireView().findViewById<TextView>(R.id.add_devices).context, false, false, getString(R.string.ok), "", null,-1)
            }
            R.id.add_time_rule -> {
                val newFragment = ProfileAddTimeBlockFragment()
                val args = Bundle()
                args.putSerializable("KEY_PROFILE_List", profileList)
                args.putInt("KEY_PROFILE_POSITION", profilePosition)
                newFragment.arguments = args
                navigationListener.forDashboard.loadFragmentReplace(newFragment)
            }
            R.id.expand_time_rule_list_icon -> {
                // The flag, the icon and the list visibility change together.
                // updateProfileDetailsUi reads only the flag when it rebuilds the list.
                if(timeRuleExpand) {
                    timeRuleExpand = false
                    requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon).setImageResource(R.drawable.plus_icon)
                    requireView().findViewById<RecyclerView>(R.id.time_block_list_view).visibility = View.GONE
                } else {
                    timeRuleExpand = true
                    requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon).setImageResource(R.drawable.ic_collaps_icon)
                    requireView().findViewById<RecyclerView>(R.id.time_block_list_view).visibility = View.VISIBLE
                }
            }
            R.id.device_list_expand_icon -> {
                if(deviceRuleExpand) {
                    deviceRuleExpand = false
                    requireView().findViewById<AppCompatImageView>(R.id.device_list_expand_icon).setImageResource(R.drawable.plus_icon)
                    requireView().findViewById<RecyclerView>(R.id.device_list_view).visibility = View.GONE
                } else {
                    deviceRuleExpand = true
                    requireView().findViewById<AppCompatImageView>(R.id.device_list_expand_icon).setImageResource(R.drawable.ic_collaps_icon)
                    requireView().findViewById<RecyclerView>(R.id.device_list_view).visibility = View.VISIBLE
                }
            }
            R.id.time_view -> {
                val newFragment = ProfileAddTimeBlockFragment()
                val args = Bundle()
                args.putSerializable("KEY_PROFILE_List", profileList)
                args.putInt("KEY_PROFILE_POSITION", profilePosition)
                newFragment.arguments = args
                navigationListener.forDashboard.loadFragmentReplace(newFragment)
            }
            R.id.edit_icon -> {
                // Suppresses poll ticks while the edit dialog is open, so a redraw cannot replace
                // profileList under it.
                stopTimer = true
                ProfileAlertDialog.addEditProfileDialog(requireView().findViewById<ImageView>(R.id.edit_icon).context, profileList, profilePosition, presenter, this)
            }
            R.id.profile_image_view -> {
                // Read-storage permission is checked first, then camera. The dashboard opens the
                // picker only when both are granted. Each missing permission is requested through
                // the host activity, which must be a DashboardActivity or the cast throws.
                if(PermissionUtils.checkPermissionForReadExternalStorage()) {
                    if (PermissionUtils.checkPermissionForCamera()) {
                        navigationListener.forDashboard.onHandleReadStoragePermission()
                    } else PermissionUtils.requestPermissionForCamera(activity as DashboardActivity)
                }
                else PermissionUtils.requestPermissionForReadExternalStorage(activity as DashboardActivity)
            }
        }
    }

    /**
     * Shows the bitmap right away without storing it. The next redraw shows whatever
     * getProfileImageBitmap returns for the stored idx.
     */
    fun updateProfilePics(bitmap: Bitmap) {
        if(requireView().findViewById<CircleImageView>(R.id.profile_image_view) != null) requireView().findViewById<CircleImageView>(R.id.profile_image_view).setImageBitmap(bitmap)
    }

    override fun showResponse(response: Any?, apiType: String) {
        // A LoginResponse arrives after the re-login below and simply restarts the list fetch.
        if(response is LoginResponse) presenter.getProfileList()
        else if(response is PCProfileResponseModel) {
            // The timeout match is case-sensitive. Outside RAT_LCA access the app logs in again,
            // which leads back to the branch above. Under RAT_LCA it falls back to stored data and
            // shows the banner.
            if(response.status != null && !response.status.isNullOrEmpty() && response.status.equals("SessionTimeout",false)) {
                showProgress(false)
                if(NetworkUtil.getAccessType() != AccessType.RAT_LCA) presenter.login()
                else {
                    updateParentalControlDBUi()
                    serverErrorBanner(View.VISIBLE)
                }
            } else if(apiType == "SET") {
                stopTimer = false
                presenter.getProfileList()
            } else {
                showProgress(false)
                // serverErrorBanner always sets defaultError to 2, so the banner is hidden here
                // unless another part of the app set it to 1.
                if(TelcoApplication.defaultError != 1) serverErrorBanner(View.GONE)
                if(response.profileList != null) {
                    // The list is saved first and then rebuilt through the presenter, so the
                    // redraw uses the processed list. Each successful fetch posts exactly one
                    // tick, and the tick fetches again; this gives a loop at PROFILE_LIST_REFRESH
                    // intervals until stopTimer or removeCallbacks breaks it.
                    presenter.saveProfileResponse(response.profileList, dbHelper)
                    profileList = presenter.updateProfileResponse(response.profileList, dbHelper)
                    updateProfileDetailsUi(profileList)
                    mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
                }
            }
        }
    }

    /**
     * Only the two tags below are handled, and any other apiTag is ignored. An empty response
     * string skips both the stored-data fallback and the next tick, so polling stays idle until
     * onResume or a later response restarts it.
     */
    override fun showErrorResponse(response: String, apiTag: String, errorCode: String) {
        when(apiTag) {
            "GET_PROFILE_LIST" -> {
                showProgress(false)
                if(errorCode == "SERVER_ERROR") serverErrorBanner(View.VISIBLE)
                if(response != "") {
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
                }
            }
            "setParentalControlProfile" -> {
                showProgress(false)
                if(errorCode == "SERVER_ERROR") serverErrorBanner(View.VISIBLE)
                // The flag is consumed so one failure shows one dialog. deleteDevice clears it
                // beforehand, so a failed device delete shows no dialog.
                if(ArrisUtils.showAlert) {
                    ArrisUtils.showAlert = false
                    context?.let {
                        AlertDialogUtil().errorSetFailDialog(
                            String.format(
                                getString(R.string.failed_set_profiel_values),
                                operation,
                                configuration
                            ), it
                        )
                    }
                }
                if(response != "") {
                    stopTimer = false
                    updateParentalControlDBUi()
                    mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
                }
            }
        }
    }

    /**
     * Redraws from stored profiles only when some exist. The control enable state is refreshed in
     * every case, and within this class networkCheck runs only here.
     */
    private fun updateParentalControlDBUi() {
        profileList = presenter.getProfileData(dbHelper)
        if(profileList.size > 0) updateProfileDetailsUi(profileList)
        networkCheck()
    }

    /**
     * Requires profilePosition to be in range and the profile to have non-null idx, deviceList,
     * alias and timeRule. Otherwise the !! calls throw. It also writes the toolbar title in the
     * host activity.
     */
    private fun updateProfileDetailsUi(profileList: ArrayList<PCProfileDBModel>) {
        Hawk.put("PROFILE_IDX",profileList.get(profilePosition).idx!!)
        deviceList = profileList.get(profilePosition).deviceList!!
        screenTitle = profileList.get(profilePosition).alias!!
        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = screenTitle

        timeList = profileList.get(profilePosition).timeRule!!
        if(requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable) != null) {
            // The tag makes the switch listener return early for this setChecked. updateParental
            // clears it after TOGGEL_UI_UPDATE, so later user taps are sent again.
            requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).tag = "IGNORE"
            requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).setChecked(profileList.get(profilePosition).blockAll.equals("1", true))
            mHandler.postDelayed(updateParental, Const.TOGGEL_UI_UPDATE)
        }
        // PROFILE_IDX was written just above, so this lookup yields the current profile's idx. The
        // idx passed as default only applies if nothing is stored.
        val profileImageBitmap = ParentalControlUtils.getProfileImageBitmap(Hawk.get<String>("PROFILE_IDX",profileList.get(profilePosition).idx!!))
        if(profileImageBitmap != null) {
            if(requireView().findViewById<CircleImageView>(R.id.profile_image_view) != null) requireView().findViewById<CircleImageView>(R.id.profile_image_view).setImageBitmap(profileImageBitmap)
        } else if(requireView().findViewById<CircleImageView>(R.id.profile_image_view) != null) {
            requireView().findViewById<CircleImageView>(R.id.profile_image_view).setImageDrawable(requireView().findViewById<CircleImageView>(R.id.profile_image_view).context.resources.getDrawable(R.drawable.round_shape_profile, null))
        }

        if(requireView().findViewById<TextView>(R.id.time_rule_count) != null) requireView().findViewById<TextView>(R.id.time_rule_count).text = String.format(
            getString(R.string.time_rule_count),
            timeList.size
        )
        if(requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon) != null) requireView().findViewById<AppCompatImageView>(R.id.expand_time_rule_list_icon).visibility = if(timeList.size > 0) View.VISIBLE else View.GONE
        if(timeList.size > 0) {
            // Only rules whose enable is exactly "1" count. For example, three rules with "1", "0"
            // and "1" format the message with 3 and 2.
            var enableCount = 0

            for(timeRule in timeList) {
                if(timeRule.enable == "1") enableCount += 1
            }
            if(requireView().findViewById<TextView>(R.id.time_rule_warning_message) != null) requireView().findViewById<TextView>(R.id.time_rule_warning_message).text = String.format(
                getString(R.string.time_count_mesage),
                timeList.size,
                enableCount
            )
            if(requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) {
                if (timeRuleExpand) requireView().findViewById<RecyclerView>(R.id.time_block_list_view).visibility = View.VISIBLE
                else requireView().findViewById<RecyclerView>(R.id.time_block_list_view).visibility = View.GONE
                // A new layout manager and adapter are built on every redraw instead of notifying
                // the old adapter, so the rows always reflect the current timeList. Change
                // animations are turned off.
                val mLayoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).layoutManager = mLayoutManager
                (requireView().findViewById<RecyclerView>(R.id.time_block_list_view).itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
                    false
                timeBlockViewAdapter = TimeBlockViewAdapter(requireView().findViewById<RecyclerView>(R.id.time_block_list_view).context, timeList, this)
                requireView().findViewById<RecyclerView>(R.id.time_block_list_view).adapter = timeBlockViewAdapter
            }
        } else {
            if(requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) requireView().findViewById<RecyclerView>(R.id.time_block_list_view).visibility = View.GONE
            if(requireView().findViewById<TextView>(R.id.time_rule_warning_message) != null) requireView().findViewById<TextView>(R.id.time_rule_warning_message).text = getString(R.string.time_block_warning_message)
        }

        if(requireView().findViewById<TextView>(R.id.profile_device_count) != null) requireView().findViewById<TextView>(R.id.profile_device_count).text = String.format(getString(R.string.total_device_count), deviceList.size)
        if(requireView().findViewById<TextView>(R.id.device_count) != null) requireView().findViewById<TextView>(R.id.device_count).text = String.format(getString(R.string.device_count),deviceList.size)
        // The whole expand row for devices hides when the profile has no devices. The list view
        // below hides separately.
        if(requireView().findViewById<LinearLayout>(R.id.expand_device_view) != null) requireView().findViewById<LinearLayout>(R.id.expand_device_view).visibility = if(deviceList.size > 0) View.VISIBLE else View.GONE
        if(deviceList.size > 0) {
            if(requireView().findViewById<RecyclerView>(R.id.device_list_view) != null) {
                if (deviceRuleExpand) requireView().findViewById<RecyclerView>(R.id.device_list_view).visibility = View.VISIBLE
                else requireView().findViewById<RecyclerView>(R.id.device_list_view).visibility = View.GONE
                val mLayoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.device_list_view).layoutManager = mLayoutManager
                (requireView().findViewById<RecyclerView>(R.id.device_list_view).itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
                    false
                deviceListAdapter = DeviceViewAdapter(requireView().findViewById<RecyclerView>(R.id.device_list_view).context, deviceList, this)
                requireView().findViewById<RecyclerView>(R.id.device_list_view).adapter = deviceListAdapter
            }
        } else {
            if(requireView().findViewById<RecyclerView>(R.id.device_list_view) != null) requireView().findViewById<RecyclerView>(R.id.device_list_view).visibility = View.GONE
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment. It runs both the poll tick
     * and the switch re-arming.
     */
    private var mHandler: Handler = Handler()
    private val profileListTimer : Runnable = object : Runnable {
        // Does not reschedule itself. The next tick is posted by a response handler or by
        // uiChanges.
        override fun run() {
            if(!stopTimer)
            presenter.getProfileList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while the fragment is not in front. onResume restarts it by fetching
        // directly.
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
    }

    override fun onDetach() {
        super.onDetach()
        stopTimer = true
        mHandler.removeCallbacks(profileListTimer)
    }

    override fun onResume() {
        super.onResume()
        stopTimer = false
        presenter.getProfileList()
    }

    private val updateParental : Runnable = object : Runnable {
        // Uses view?. because the view may already be gone when the delay ends. Clearing the tag
        // re-arms the switch listener.
        override fun run() {
            view?.findViewById<CustomSwitchButton>(R.id.internet_enable_disable)?.tag = null
        }
    }

    override fun deviceSelected(pos: Int, isChecked: Boolean) {
    }

    override fun deleteDevice(position: Int) {
        // Ignored when offline or when the position is beyond the current device list. Any queued
        // tick is cancelled before the delete is sent.
        if(NetworkUtil.internetCheck() && deviceList.size > position) {
            showProgress(true)
            operation = "Delete"
            configuration = "Profile Device"
            stopTimer = true
            ArrisUtils.showAlert = false
            mHandler.removeCallbacks(profileListTimer)
            presenter.deleteDevice(profileList.get(profilePosition), deviceList.get(position))
        }
    }

    override fun pauseInternetForAllDevices() {

    }

    override fun uiChanges(apiCall : String) {
        // Only "ADD" restarts polling, with one delayed tick. Every other value leaves polling as
        // it is.
        if(apiCall == "ADD") {
            stopTimer = false
            mHandler.postDelayed(profileListTimer, Const.PROFILE_LIST_REFRESH)
        }
    }

    override fun deleteTimeBlock(position: Int) {
        // Same pattern as deleteDevice, but here showAlert is set, so a failure shows the
        // failed-set dialog.
        if(NetworkUtil.internetCheck() && timeList.size > position) {
            showProgress(true)
            operation = "Delete"
            configuration = "Profile Time Block"
            stopTimer = true
            ArrisUtils.showAlert = true
            mHandler.removeCallbacks(profileListTimer)
            presenter.deleteTimeBlock(timeList.get(position), profileList.get(profilePosition))
        }
    }

    override fun pauseTimeBlock(position: Int, isChecked: Boolean) {
        // isChecked is passed straight to the presenter together with the rule at that position
        // and the current profile.
        if(NetworkUtil.internetCheck() && timeList.size > position) {
            showProgress(true)
            operation = "Configure"
            configuration = "Profile Time Block"
            stopTimer = true
            ArrisUtils.showAlert = true
            mHandler.removeCallbacks(profileListTimer)
            presenter.timeBlockEnableDisable(isChecked, timeList.get(position), profileList.get(profilePosition))
        }
    }

    override fun editTimeBlock(position: Int) {
        // No spinner is shown because only a dialog opens. Polling stays off until a later
        // response or onResume clears stopTimer.
        if(NetworkUtil.internetCheck() && timeList.size > position) {
            operation = "Update"
            configuration = "Profile Time Block"
            stopTimer = true
            mHandler.removeCallbacks(profileListTimer)
            context?.let { ProfileAlertDialog.addEditTimeBlockDialog(it, profileList.get(profilePosition), fragmentManager, timeList, position, presenter) }
        }
    }

    /**
     * Applies the same two NetworkUtil results, the enabled state and an alpha, to six controls.
     * Each control is null-checked first.
     */
    fun networkCheck() {
        if(requireView().findViewById<ImageView>(R.id.edit_icon) != null) {
            requireView().findViewById<ImageView>(R.id.edit_icon).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<ImageView>(R.id.edit_icon).alpha = NetworkUtil.updateAlphaValue()
        }
        if(requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable) != null) {
            requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<CustomSwitchButton>(R.id.internet_enable_disable).alpha = NetworkUtil.updateAlphaValue()
        }
        if(requireView().findViewById<TextView>(R.id.add_time_rule) != null) {
            requireView().findViewById<TextView>(R.id.add_time_rule).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<TextView>(R.id.add_time_rule).alpha = NetworkUtil.updateAlphaValue()
        }
        if(requireView().findViewById<RecyclerView>(R.id.time_block_list_view) != null) {
            requireView().findViewById<RecyclerView>(R.id.time_block_list_view).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<RecyclerView>(R.id.time_block_list_view).alpha = NetworkUtil.updateAlphaValue()
        }
        if(requireView().findViewById<TextView>(R.id.add_devices) != null) {
            requireView().findViewById<TextView>(R.id.add_devices).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<TextView>(R.id.add_devices).alpha = NetworkUtil.updateAlphaValue()
        }
        if(requireView().findViewById<RecyclerView>(R.id.device_list_view) != null) {
            requireView().findViewById<RecyclerView>(R.id.device_list_view).isEnabled = NetworkUtil.updateInternetCheck()
            requireView().findViewById<RecyclerView>(R.id.device_list_view).alpha = NetworkUtil.updateAlphaValue()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Stops parent views from intercepting the gesture. Returning false leaves the event
        // unconsumed, so the click listener still fires.
        v!!.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private fun serverErrorBanner(status: Int) {
        // defaultError becomes 2 whether the banner is being shown or hidden. The status value is
        // passed on as a View visibility.
        TelcoApplication.defaultError = 2
        navigationListener.forDashboard.showErrorMessage(status,getString(R.string.rat_time_out_header), "")
    }
}
