/*
 * Hosts the dashboard screen: one activity that swaps fragments in the contentFrame container in
 * response to footer buttons, drawer menu entries and toolbar icons. Fragments loaded through
 * loadFragmentReplace or loadFragmentAdd push a back-stack entry named with the fragment's simple
 * class name, which getCurrentFragment later reads back as a tag. A back-stack listener calls
 * syncDrawerToggleState, which switches the toolbar between a drawer menu icon and a back arrow by
 * the number of back-stack entries. A back press goes first to a top fragment implementing
 * BackButtonSupportFragment, then to the open drawer, then to the back stack. Between onStart and
 * onStop the activity receives connection events from the default EventBus, and networkCheck and
 * updateWanStatusFragment forward wanStatus or networkCheck calls to whichever listed fragment
 * fills the container.
 */
package com.calbevel.telco.ui.activity.dashboard

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.dmkmodule.enums.AccessType
import com.calbevel.arrisconnectionwatcher.enums.NetworkType
import com.calbevel.arrisconnectionwatcher.events.InternetConnectionStateChangedEvent
import com.calbevel.sbc.ui.fragment.AddExtenderScreen1Fragment
import com.calbevel.sbc.ui.fragment.networktopology.RouterMapFragment
import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.managers.AlertdialogListner
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.ui.activity.LCASampleActivity
import com.calbevel.telco.ui.activity.authetication.OnBoardingActivity
import com.calbevel.telco.ui.customviews.CustomDrawerLayout
import com.calbevel.telco.ui.customviews.CustomTypefaceSpan
import com.calbevel.telco.ui.customviews.LockableScrollView
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.AlertNotifyDialogFragment
import com.calbevel.telco.ui.fragment.DaggerFragment
import com.calbevel.telco.ui.fragment.HelpFragment
import com.calbevel.telco.ui.fragment.dashboard.ChooseLanguageFragment
import com.calbevel.telco.ui.fragment.dashboard.DashboardFragment
import com.calbevel.telco.ui.fragment.dashboard.DashboardFragmentNew
import com.calbevel.telco.ui.fragment.dashboard.TroubleShootDialogFragment
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardFragment
import com.calbevel.telco.ui.fragment.deviceleaderboard.DeviceLeaderBoardRSSIFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderConnectingFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPlacementFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPluginVapFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderPowerUpFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderSpeedTestFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderSuccessFragment
import com.calbevel.telco.ui.fragment.extender.AddExtenderWirelessFragment
import com.calbevel.telco.ui.fragment.extender.TypeOfSatelliteConnection
import com.calbevel.telco.ui.fragment.networksettings.ConnecttoNewWifiFragment
import com.calbevel.telco.ui.fragment.networksettings.WifiChangeNetworknameFragment
import com.calbevel.telco.ui.fragment.networksettings.WifiSettingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.AdvanceSettingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.dnsconfiguration.DNSConfigurationFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.lanipreservation.LanIPConfigurationFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.portforwarding.PortForwardingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.timezone.TimeZoneSettingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.wanipconfiguration.WanIPConfigurationFragment
import com.calbevel.telco.ui.fragment.networktopology.AboutFragment
import com.calbevel.telco.ui.fragment.networktopology.RouterMapAllDevicesFragment
import com.calbevel.telco.ui.fragment.networktopology.RouterMapParticularDeviceFragment
import com.calbevel.telco.ui.fragment.networktopology.RouterMapSelectedDeviceFragment
import com.calbevel.telco.ui.fragment.parentalcontrol.ParentalControlFragment
import com.calbevel.telco.ui.fragment.parentalcontrol.ProfileAddDeviceFragment
import com.calbevel.telco.ui.fragment.parentalcontrol.ProfileAddTimeBlockFragment
import com.calbevel.telco.ui.fragment.parentalcontrol.ProfileDetailsFragment
import com.calbevel.telco.ui.fragment.settings.SettingFragment
import com.calbevel.telco.ui.listeners.OnDialogNevigationListener
import com.calbevel.telco.ui.listeners.navigation.DashboardNavigationListener
import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.NetworkUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.alertdialog.ProgressDialogUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.google.android.material.navigation.NavigationView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own click listener, so every footer, drawer and toolbar view registered in onCreate
 * and loadDrawer reaches onClick, which branches on the view id.
 */
class DashboardActivity : BaseActivity(),
    DashboardNavigationListener, View.OnClickListener {

    /**
     * Stays null until loadDrawer runs setupDrawerAndToggle from onCreate; syncDrawerToggleState
     * does nothing while it is null.
     */
    var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Holds the fragment most recently created by onCreate or onClick and is read straight back
     * through a cast. It is not updated on back navigation, so it does not track what the
     * container shows.
     */
    private var fragment: Fragment? = null

    private lateinit var toolbar: Toolbar
    private lateinit var headerLayout: View
    private lateinit var homeBtn: ImageView
    private lateinit var parentalControlBtn: ImageView
    private lateinit var networkBtn: ImageView
    private lateinit var contentFrame: FrameLayout
    private lateinit var img_toolbar_remote_lca: ImageView
    private var macaddresslist: List<String>?=null

    private lateinit var toplayout: View
    /**
     * Hidden and shown together with the toolbar by hidetoolbar and showtoolbar.
     */
    private lateinit var topfooter: View

    /**
     * Becomes the toolbar navigation click handler when the back stack holds more than one entry,
     * so the arrow pops one entry instead of opening the drawer.
     */
    private val navigationBackPressListener = View.OnClickListener {
        supportFragmentManager.popBackStack()
    }

    /**
     * A single stored instance, so onDestroy can remove the same listener that loadFragmentReplace
     * and loadFragmentAdd register.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChangedEvent()
    }

    /**
     * Created with no looper argument while the activity is being constructed, so its callbacks
     * run on that thread. It carries updateTask and is handed out by getMWanStatus.
     */
    private val mWanStatus = Handler()
    /**
     * Set through setmainap; getmainap turns null into an empty string.
     */
    private var mainapname: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout id goes to BaseActivity's own onCreate overload. Every findViewById below
        // depends on that layout being set first.
        super.onCreate(savedInstanceState, R.layout.activity_dashboard, title.toString())
        toolbar = findViewById(R.id.toolbar)
        homeBtn = findViewById(R.id.img_footer_home)
        parentalControlBtn = findViewById(R.id.img_footer_parental)
        toplayout = findViewById(R.id.main)
        topfooter = findViewById<View>(R.id.top_footer)
        networkBtn = findViewById(R.id.img_footer_network)
        img_toolbar_remote_lca = findViewById(R.id.img_toolbar_remote_lca)
        homeBtn.setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.dashboard_main).setOnClickListener(this)
        networkBtn.setOnClickListener(this)
        contentFrame = findViewById(R.id.contentFrame)
        findViewById<TextView>(R.id.nav_About).setOnClickListener(this)
        findViewById<TextView>(R.id.nav_add_extender).setOnClickListener(this)
        // Logging out is delegated to the dashboard fragment. When any other fragment fills the
        // container, pressing the button does nothing and the drawer stays open.
        findViewById<Button>(R.id.logout_cl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.contentFrame)
                if (currentFragment is DashboardFragmentNew) {
                    findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                    currentFragment.logoutfromApp()
                }
            }
        })
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        // The first header view of the navigation view; loadDrawer fetches the same header again
        // to wire its close and logo icons.
        headerLayout = navigationView.getHeaderView(0)


        img_toolbar_remote_lca.setOnClickListener(this)
        findViewById<TextView>(R.id.nav_wifi_setting).setOnClickListener(this)
        findViewById<TextView>(R.id.nav_changelanguage).setOnClickListener(this)
        findViewById<TextView>(R.id.nav_homenetwork).setOnClickListener(this)
        findViewById<TextView>(R.id.nav_About).setOnClickListener(this)
        findViewById<TextView>(R.id.nav_help).setOnClickListener(this)

        findViewById<AppCompatImageView>(R.id.helpIcon).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.refreshIcon).setOnClickListener(this)
        findViewById<TextView>(R.id.more_information).setOnClickListener(this)
        parentalControlBtn.setOnClickListener(this)

        // Only on first creation. After a recreation the FragmentManager restores the container's
        // fragment and back stack, so loading another dashboard here would stack a duplicate.
        if (savedInstanceState == null) {
            this.fragment = DashboardFragmentNew()
            // The first screen also goes through loadFragmentReplace and becomes a back-stack
            // entry. That is why onBackPressed and syncDrawerToggleState treat a count of 1 as the
            // root screen.
            loadFragmentReplace(fragment as DashboardFragmentNew)
        }

        ArrisLog.saveLog(TagUtil.shortFrom(this), "OnCreate", "DashBoard Screen")
        // Must run after the toolbar is looked up, because setupDrawerAndToggle makes it the
        // support action bar.
        loadDrawer()
        setProgressBarIndeterminateVisibility(false)
        // Skipping the tutorial clears the onboarding flag and hides and empties the overlay. It
        // also re-enables the scrolling and swipe-to-refresh that onPostResume switched off while
        // the overlay showed.
        findViewById<TextView>(R.id.txt_tutorial_skip).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    TelcoApplication.isOnBoard = false
                    findViewById<ConstraintLayout>(R.id.contBGDashBoard).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.contBGDashBoard).removeAllViews()
                    findViewById<LockableScrollView>(R.id.nestedScroll).setScrollingEnabled(true)
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true
                }

            }
        )
    }

    override fun onClick(view: View) {
        // Views with no case of their own, such as dashboard_main, fall to the last branch, which
        // only closes an open drawer.
        when (view.id) {
            // A fresh instance is made on each tap, so the isVisible guard in loadFragmentReplace
            // passes and each tap adds a back-stack entry.
            R.id.img_footer_network -> {
                fragment = AdvanceSettingFragment()
                loadFragmentReplace(fragment as AdvanceSettingFragment)
            }

            R.id.img_footer_parental -> {
                fragment = ParentalControlFragment()
                loadFragmentReplace(fragment as ParentalControlFragment)
            }

            R.id.img_toolbar_remote_lca -> {
                showLCAModule()
            }

            // The toolbar refresh acts only when the container holds the new dashboard; on other
            // screens syncDrawerToggleState hides this icon anyway.
            R.id.refreshIcon -> {
                val currentFragment =
                    supportFragmentManager.findFragmentById(R.id.contentFrame)
                if (currentFragment is DashboardFragmentNew) {
                    currentFragment.refreshUI()
                }
            }

            // After the About screen is pushed the back stack holds at least 2 entries, so the
            // back-stack listener switches the toolbar to the back arrow.
            R.id.nav_About -> {
                fragment = AboutFragment()
                loadFragmentReplace(fragment as AboutFragment)
                handleBottomBar(true)
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            R.id.nav_help -> {
                showHelpSettings()
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            // The satellite flow starts only when the network type is known, compared by friendly
            // string rather than by enum identity. The drawer closes in either case.
            R.id.nav_add_extender -> {
                if (NetworkUtil.networkType.friendlyString != NetworkType.UNKNOWN.friendlyString) {
                    val bundle = bundleOf(
                        "add_satellite" to true
                    )
                    addSatellite(OnBoardingActivity::class.java, bundle)
                }
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            // The dashboard is reloaded only when the access type is not remote LCA, the network
            // type is known and the top back-stack entry is not already a dashboard. This keeps
            // repeated home taps from stacking copies.
            R.id.nav_homenetwork, R.id.img_footer_home -> {
                if (NetworkUtil.getAccessType() != AccessType.RAT_LCA && NetworkUtil.networkType.friendlyString != NetworkType.UNKNOWN.friendlyString) {
                    // Uses getCurrentFragment, which goes by the top back-stack entry's tag, while
                    // the refresh and logout handlers look at the container directly.
                    if (getCurrentFragment() !is DashboardFragmentNew){
                        fragment = DashboardFragmentNew()
                        loadFragmentReplace(fragment as DashboardFragmentNew)
                    }

                }
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )


            }

            R.id.nav_changelanguage -> {
                // While this screen is on top with more than one back-stack entry,
                // syncDrawerToggleState hides the help icon.
                fragment = ChooseLanguageFragment()
                loadFragmentReplace(fragment as ChooseLanguageFragment)
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            R.id.nav_wifi_setting -> {
                // Same gate as the home entry: WiFi settings open only off remote LCA and with a
                // known network type, matching the greyed title set in applyFontToMenuItem.
                if (NetworkUtil.getAccessType() != AccessType.RAT_LCA && NetworkUtil.networkType.friendlyString != NetworkType.UNKNOWN.friendlyString) {
                    fragment = WifiSettingFragment()
                    loadFragmentReplace(fragment as WifiSettingFragment)
                }
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            R.id.more_information -> {
                // The dialog is shown with its own transaction and no back-stack entry, so the
                // back-stack count and the toolbar icon stay as they are.
                TroubleShootDialogFragment.newInstance()
                    .show(
                        supportFragmentManager.beginTransaction(),
                        TroubleShootDialogFragment::class.java.name
                    )
            }

            R.id.helpIcon -> {
                // openHelp chooses the help text from the fragment now in the container and shows
                // nothing when no text matches.
                openHelp()
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            R.id.imagelogoView -> {
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            R.id.imageCloseView -> {
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }

            else -> if (findViewById<CustomDrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(
                    GravityCompat.START
                )
            }
        }
    }

    /**
     * The OK button starts the same satellite onboarding as the drawer's add-extender entry,
     * without that entry's network-type check. Cancel does nothing.
     */
    override fun handleTheAddExtenderPopup() {
        showAlertToAddExtender(object : AlertdialogListner {
            override fun handleOk() {
                val bundle = bundleOf(
                    "add_satellite" to true
                )
                addSatellite(OnBoardingActivity::class.java, bundle)

            }

            override fun handleCancel() {}
        })
    }

    /**
     * Shows the add-extender prompt as a dialog that the user cannot dismiss by tapping outside or
     * pressing back, so only its two buttons close it.
     */
    private fun showAlertToAddExtender(listner: AlertdialogListner) {
        val dialog = AlertNotifyDialogFragment()
        dialog.setListner(listner)
        dialog.isCancelable = false
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("addExtender")
        dialog.setLayout(R.layout.dialog_add_extender)
        dialog.setNevigationListener(object : OnDialogNevigationListener {
            override fun onAlertOkPressed() {
                listner.handleOk()
            }

            override fun onAlertCanenlPreesed() {
                listner.handleCancel()
            }
        })
        // Removing an earlier dialog with the same tag in the same transaction keeps at most one
        // copy on screen.
        if (prev != null) {
            ft.remove(prev)
        }
        // The entry is unnamed, so while the dialog is up getCurrentFragment looks up a null tag
        // instead of a class name. The back-stack count used by onBackPressed and
        // syncDrawerToggleState also rises by one.
        ft.addToBackStack(null)
        dialog.show(ft, "addExtender")
    }

    /**
     * Returns the SSID as validated by ArrisUtils when it is not empty, and otherwise the generic
     * dashboard string resource.
     */
    private fun homeToolbarTitle(): String {
        return if (findViewById<NavigationView>(R.id.navigation_view).context
                .let { ArrisUtils.validateSSID(it) }.isNotEmpty()
        ) findViewById<NavigationView>(R.id.navigation_view).context.let { ArrisUtils.validateSSID(it) } else getString(
            R.string.dash_borad
        )
    }

    override fun showLCAModule() {
        // Opens the remote LCA screen as a separate activity through BaseActivity's showActivity,
        // leaving this back stack untouched.
        showActivity(LCASampleActivity::class.java)
    }

    override fun showHelpSettings() {
        // Pushed with a back-stack entry like any other screen, so back returns to the previous
        // screen.
        loadFragmentReplace(HelpFragment())
    }

    /**
     * Replaces the container and names the back-stack entry with the same simple class name used
     * as the tag. That pairing lets getCurrentFragment map the top entry to a fragment.
     * commitAllowingStateLoss lets it run after state is saved, at the cost of losing the change
     * if the activity is then restored. Any exception is printed and swallowed, leaving the
     * current screen in place.
     */
    override fun loadFragmentReplace(loadFragment: DaggerFragment) {
        try {
            if (!loadFragment.isVisible) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.contentFrame, loadFragment, loadFragment::class.java.simpleName)
                transaction.addToBackStack(loadFragment::class.java.simpleName)
                transaction.commitAllowingStateLoss()
                supportFragmentManager.addOnBackStackChangedListener(backStackListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Replaces the container without a back-stack entry or listener registration. Back skips this
     * screen, and getCurrentFragment keeps reporting by the top stacked entry's tag.
     */
    override fun loadFragmentwithoutStack(loadFragment: DaggerFragment) {
        try {
            if (!loadFragment.isVisible) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(
                    R.id.contentFrame,
                    loadFragment,
                    loadFragment::class.java.simpleName

                )
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Installs the toolbar as the action bar with its title hidden and builds the drawer toggle.
     * Passing 0 for both description strings means the toggle supplies no open or close
     * accessibility text.
     */
    private fun setupDrawerAndToggle() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        drawerToggle = object : ActionBarDrawerToggle(
            this as Activity, findViewById(R.id.drawer_layout),
            toolbar, 0, 0
        ) {
            // Re-enables the hamburger indicator on open, because syncDrawerToggleState turns it
            // off while screens are stacked.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isDrawerIndicatorEnabled = true
            }
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)

            }
        }
        toolbar.navigationIcon = getDrawable(R.drawable.ic_menu)
        findViewById<CustomDrawerLayout>(R.id.drawer_layout).addDrawerListener(drawerToggle!!)
        drawerToggle.let {
            it?.syncState()
        }
    }

    /**
     * Prepares the drawer once per creation. It flattens the toolbar on Lollipop and later, builds
     * the toggle, and routes the header's close and logo icons to onClick, where both only close
     * the drawer.
     */
    private fun loadDrawer() {
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.elevation = 0f
        }
        setupDrawerAndToggle()
        val navigationViewheaderLayout = navigationView.getHeaderView(0)
        val imageCloseView = navigationViewheaderLayout.findViewById<ImageView>(R.id.imageCloseView)
        imageCloseView.setOnClickListener(this)
        val imagelogoView = navigationViewheaderLayout.findViewById<ImageView>(R.id.imagelogoView)
        imagelogoView.setOnClickListener(this)
        val navigationViewMenu = navigationView.menu
        val size: Int = navigationViewMenu.size()
        // Fonts are applied to each top-level item and to one level of submenu items below it;
        // deeper levels are not visited.
        for (i in 0 until size) {
            val mi: MenuItem = navigationViewMenu.getItem(i)
            val subMenu = mi.subMenu
            if (subMenu != null && subMenu.size() > 0) {
                val subMenuSize = subMenu.size()
                for (j in 0 until subMenuSize) {
                    val subMenuItem: MenuItem = subMenu.getItem(j)
                    applyFontToMenuItem(subMenuItem)
                }
            }
            applyFontToMenuItem(mi)
        }
        // Clearing the tint list shows the menu icons in their own colours instead of a single
        // tint.
        navigationView.itemIconTintList = null
    }

    /**
     * Also hides the footer. onBackPressed calls showtoolbar before popping, so a screen that hid
     * them does not leave the previous one without them.
     */
    fun hidetoolbar() {
        toolbar.visibility = View.GONE
        topfooter.visibility = View.GONE
    }

    fun showtoolbar() {
        toolbar.visibility = View.VISIBLE
        topfooter.visibility = View.VISIBLE
    }


    /**
     * Replaces the given container directly, with no back-stack entry, listener registration or
     * exception handling, unlike loadFragmentReplace.
     */
    fun FragmentReplaceNoBackStack(
        fragment: Fragment,
        containerId: Int = 0
    ) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, fragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Titles are restyled once, from onCreate, so their colours reflect the access type and
     * network type at creation. The first matching branch wins. For example, under remote LCA with
     * an unknown network, the WiFi item takes the first branch, while About and add-extender still
     * go grey through the second branch.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        // The typeface is loaded from assets again on every call, once per menu item.
        val font = Typeface.createFromAsset(assets, "opensans_regular.ttf")
        if (NetworkUtil.getAccessType() == AccessType.RAT_LCA && mi.itemId == R.id.nav_wifi_setting) {
            val mNewTitle = SpannableString(mi.title)
            val color = ContextCompat.getColor(this, R.color.textDarkNewGray)
            mNewTitle.setSpan(
                CustomTypefaceSpan("", font, color), 0, mNewTitle.length, 0
            )
            mi.title = mNewTitle
        } else if (NetworkUtil.networkType
                .friendlyString == (NetworkType.UNKNOWN.friendlyString) && (mi.itemId == R.id.nav_wifi_setting || mi.itemId == R.id.nav_About || mi.itemId == R.id.nav_add_extender)
        ) {
            val mNewTitle = SpannableString(mi.title)
            val color = ContextCompat.getColor(this, R.color.textDarkNewGray)
            mNewTitle.setSpan(
                CustomTypefaceSpan("", font, color), 0, mNewTitle.length, 0
            )
            mi.title = mNewTitle
        } else {
            val mNewTitle = SpannableString(mi.title)
            val color = ContextCompat.getColor(this, R.color.menu_text_color)
            mNewTitle.setSpan(
                CustomTypefaceSpan("", font, color), 0,
                mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            mi.title = mNewTitle
        }
    }

    override fun onDestroy() {
        // Removes the listener that fragment loads registered, so the FragmentManager stops
        // calling into this activity after it is destroyed.
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Order matters here: the top fragment may consume the press first; then, with more than one
     * entry, an open drawer is closed before anything is popped. With only the root entry the
     * drawer is closed or, if it is shut, the activity finishes. For example, Dashboard then About
     * gives 2 entries, back pops to 1, and the next back finishes.
     */
    override fun onBackPressed() {
        if (sendBackPressToFragmentOnTop()) {
            return
        }
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 1) {
            if (findViewById<CustomDrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
                findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            } else {
                showtoolbar()
                super.onBackPressed()
            }
        } else if (!sendBackPressToDrawer()) {
            finish()
        }
    }

    /**
     * Returns true only when it actually closed an open drawer, which is how onBackPressed and
     * dispatchTouchEvent tell a consumed press from a free one.
     */
    private fun sendBackPressToDrawer(): Boolean {
        if (findViewById<CustomDrawerLayout>(R.id.drawer_layout) != null && findViewById<CustomDrawerLayout>(
                R.id.drawer_layout
            )
                .isDrawerOpen(GravityCompat.START)
        ) {
            findViewById<CustomDrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }


    /**
     * Any touch outside the navigation view's on-screen rectangle closes an open drawer before
     * normal dispatch. The event is still passed on, so the touched view also receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val outRect = Rect()
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        navigationView.getGlobalVisibleRect(outRect)
        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
            sendBackPressToDrawer()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only fragments implementing BackButtonSupportFragment take part; a true return from their
     * onBackPressed ends the activity's own handling.
     */
    private fun sendBackPressToFragmentOnTop(): Boolean {
        val currentFragment = getCurrentFragment()
        return if (currentFragment != null && currentFragment is BackButtonSupportFragment)
            currentFragment.onBackPressed() else false
    }


    /**
     * Returns null on an empty back stack. Otherwise it uses the top entry's name as a tag, which
     * matches a fragment only for entries pushed by loadFragmentReplace or loadFragmentAdd.
     */
    override fun getCurrentFragment(): Fragment? {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount == 0) return null
        val fragmentTag = supportFragmentManager
            .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
        return supportFragmentManager.findFragmentByTag(fragmentTag)
    }

    /**
     * With more than one back-stack entry the toggle shows a back arrow that pops the stack, and
     * the refresh icon is hidden. With one entry or fewer it shows the drawer indicator and the
     * refresh icon again. For example, opening About from the dashboard gives a count of 2, so the
     * arrow appears; going back to a count of 1 restores the menu.
     */
    private fun syncDrawerToggleState() {
        drawerToggle?.let { toggle ->
            if (supportFragmentManager.backStackEntryCount > 1) {
                findViewById<AppCompatImageView>(R.id.img_menu).setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@DashboardActivity,
                        R.drawable.ic_left_arrow_angle
                    )
                )
                toggle.setHomeAsUpIndicator(R.drawable.ic_left_arrow_angle)
                findViewById<AppCompatImageView>(R.id.img_menu).visibility = View.GONE
                toggle.setDrawerIndicatorEnabled(false)
                toggle.toolbarNavigationClickListener = navigationBackPressListener
                findViewById<AppCompatImageView>(R.id.filtercon).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.refreshIcon).visibility = View.GONE
                if (this.supportFragmentManager.findFragmentById(R.id.contentFrame) is ChooseLanguageFragment) {
                    findViewById<AppCompatImageView>(R.id.helpIcon).visibility = View.GONE
                } else {
                    findViewById<AppCompatImageView>(R.id.helpIcon).visibility = View.VISIBLE
                }
            } else {
                toolbar.navigationIcon = getDrawable(R.drawable.ic_menu)
                toolbar.navigationIcon!!.setVisible(false, false)
                findViewById<AppCompatImageView>(R.id.img_menu).setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@DashboardActivity,
                        R.drawable.ic_menu
                    )
                )
                findViewById<AppCompatImageView>(R.id.img_menu).visibility = View.GONE
                toggle.setDrawerIndicatorEnabled(true)
                findViewById<AppCompatImageView>(R.id.helpIcon).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.filtercon).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.refreshIcon).visibility = View.VISIBLE
                toggle.toolbarNavigationClickListener =
                    toggle.toolbarNavigationClickListener
            }
        }
    }

    /**
     * Marks this activity as foreground and resyncs the toolbar icon each time the drawer opens or
     * closes.
     */
    override fun onResume() {
        super.onResume()
        TelcoApplication.setForegroundActivity(this)
        findViewById<CustomDrawerLayout>(R.id.drawer_layout).addDrawerListener(object :
            DrawerLayout.DrawerListener {
            override fun onDrawerSlide(v: View, v1: Float) {}
            override fun onDrawerOpened(v: View) {
                syncDrawerToggleState()
            }

            override fun onDrawerClosed(v: View) {
                syncDrawerToggleState()
            }

            override fun onDrawerStateChanged(i: Int) {}
        })
        // Arms the WAN status flag that updateTask reads; onPause disarms it.
        ArrisUtils.wanStatusApiCall = true
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        // A one-shot hand-off: the flag is cleared before checkdevicestatus runs, so a later
        // resume does not repeat the check.
        if (TelcoApplication.fromsetting && currentFragment is ConnecttoNewWifiFragment) {
            TelcoApplication.fromsetting = false
            currentFragment.checkdevicestatus()
        }
    }

    /**
     * Runs on every back-stack change so the toolbar icon follows the entry count.
     */
    private fun onBackStackChangedEvent() {
        syncDrawerToggleState()
    }

    override fun onHandleReadStoragePermission() {
        val getTake = this.pickImageChooserIntent
        // Launches the picker only when some activity can resolve the intent, so a device without
        // one gets no crash and no picker.
        if (getTake.resolveActivity(packageManager) != null) {
            startActivityForResult(getTake, TAKE_PIC_CONSTANT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events arrive only while the activity is
        // started; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    /**
     * Adds on top of the current fragment instead of replacing it. The screen below keeps its
     * view, and popping this entry reveals it without recreating it. Entry naming and exception
     * handling match loadFragmentReplace.
     */
    override fun loadFragmentAdd(loadFragment: DaggerFragment) {
        try {
            if (!loadFragment.isVisible) {
                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                transaction.add(R.id.contentFrame, loadFragment, loadFragment::class.java.simpleName)
                transaction.addToBackStack(loadFragment::class.java.simpleName)
                transaction.commitAllowingStateLoss()
                supportFragmentManager.addOnBackStackChangedListener(backStackListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the onboarding overlay once after an onboarding run. It also blocks scrolling and
     * pull-to-refresh until the skip text restores them, and clears the flag at once so later
     * resumes skip this block.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (TelcoApplication.isOnBoard) {
            ProgressDialogUtil.displayAndDismissProgressDialog(false, this)
            if (findViewById<ConstraintLayout>(R.id.contBGDashBoard) != null) {
                findViewById<ConstraintLayout>(R.id.contBGDashBoard).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.txt_tutorial_skip).visibility = View.VISIBLE
            TelcoApplication.isOnBoard = false
            if (findViewById<LockableScrollView>(R.id.nestedScroll) != null) {
                findViewById<LockableScrollView>(R.id.nestedScroll).setScrollingEnabled(false)
            }
            if (findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null) {
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
            }
        }
    }

    /**
     * The visibility argument is a View visibility constant such as VISIBLE or GONE. Nothing
     * happens when the layout has no warning_screen view.
     */
    override fun showErrorMessage(
        isVisible: Int,
        errorMessage: String,
        errorClickAction: String
    ) {
        if (findViewById<View>(R.id.warning_screen) != null) {
            findViewById<View>(R.id.warning_screen).visibility = isVisible
            findViewById<TextView>(R.id.error_warning_message).text = errorMessage
        }
    }

    override fun handleBottomBar(isVisible: Boolean) {

    }

    /**
     * Disarms the flag and drops any pending updateTask, so no WAN status forwarding runs while
     * paused.
     */
    override fun onPause() {
        super.onPause()
        ArrisUtils.wanStatusApiCall = false
        cancelLcaWanStatus()
    }

    /**
     * Exposes the handler that carries updateTask so other code can post to or clear it.
     */
    fun getMWanStatus(): Handler {
        return mWanStatus
    }

    private fun checkLcaWanStatus() {
        // Schedules updateTask to run again 10000 ms, that is 10 seconds, later.
        mWanStatus.postDelayed(updateTask, 10000)
    }

    private fun cancelLcaWanStatus() {
        mWanStatus.removeCallbacks(updateTask)

    }

    /**
     * Forwards a WAN status update at most once per arming of the flag and then reschedules
     * itself. For example, after onResume sets the flag the first run forwards and clears it, and
     * later runs only reschedule until the flag is set again or cancelLcaWanStatus removes the
     * task.
     */
    private val updateTask: Runnable = object : Runnable {
        override fun run() {
            if (ArrisUtils.wanStatusApiCall) {
                ArrisUtils.wanStatusApiCall = false
                updateWanStatusFragment()
            }
            checkLcaWanStatus()
        }
    }

    /**
     * Passing true makes the fragment in the container run wanStatus rather than networkCheck.
     */
    fun updateWanStatusFragment() {
        updateViewInFragment(true)
    }

    /**
     * Dispatches on the concrete type of the fragment now in the container. True calls wanStatus
     * and false calls networkCheck; any unlisted fragment, including DashboardFragmentNew, is left
     * alone.
     */
    private fun updateViewInFragment(wanStatusSuccess: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        when (currentFragment) {
            is LanIPConfigurationFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is WanIPConfigurationFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is DNSConfigurationFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is PortForwardingFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is ParentalControlFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is ProfileDetailsFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is ProfileAddDeviceFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is ProfileAddTimeBlockFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is DashboardFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is RouterMapFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is DeviceLeaderBoardRSSIFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is DeviceLeaderBoardFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is SettingFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is RouterMapAllDevicesFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is RouterMapParticularDeviceFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
            is TimeZoneSettingFragment -> {
                if (wanStatusSuccess) {
                    currentFragment.wanStatus()
                } else {
                    currentFragment.networkCheck()
                }
            }
        }
    }

    /**
     * Chooses the help text for the fragment in the container. Some extender steps choose by the
     * index their getselected returns; for example, placement index 1 gives the second placement
     * tip, while an index of 3 or an unlisted fragment leaves the text empty and no dialog is
     * shown.
     */
    private fun openHelp() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.contentFrame)
        var helpString = ""

        when (currentFragment) {
            is AddExtenderScreen1Fragment -> {
                helpString = getString(R.string.helptxt_Selectyoudevicebelow)
            }
            is AddExtenderScreen2Fragment -> {
                helpString = getString(R.string.helptxt_SayHellotonewMeshExt)
            }
            is AddExtenderPlacementFragment -> {
                val data = currentFragment.getselected()
                if (data == 0) {
                    helpString = getString(R.string.helptxt_Placementtip1)
                } else if (data == 1) {
                    helpString = getString(R.string.helptxt_Placementtip2)
                } else if (data == 2) {
                    helpString = getString(R.string.helptxt_Placementtip3)
                }
            }
            is TypeOfSatelliteConnection -> {
                helpString = getString(R.string.helptxt_SelectWiredOrWireless)
            }
            is AddExtenderWirelessFragment -> {
                val data = currentFragment.getselected()
                if (data == 0) {
                    helpString = getString(R.string.helptxt_ExpandYourCoverage_wireless)
                } else if (data == 1) {
                    helpString = getString(R.string.helptxt_PlaceinRange)
                }
            }
            is AddExtenderPluginVapFragment -> {
                val data = currentFragment.getselected()
                if (data == 0) {
                    helpString = getString(R.string.helptxt_Tabletop)
                } else if (data == 1) {
                    helpString = getString(R.string.helptxt_Wallplug)
                }
            }
            is AddExtenderPowerUpFragment -> {
                helpString = getString(R.string.helptxt_poweringup)
            }
            is AddExtenderConnectingFragment -> {
                helpString = getString(R.string.helptxt_connect_mesh_exte)
            }

            is AddExtenderSpeedTestFragment -> {
                helpString = getString(R.string.helptxt_confirm_connection_speed)
            }

            is AddExtenderSuccessFragment -> {
                helpString = getString(R.string.helptxt_sucessfully_connected)
            }

            is WifiSettingFragment -> {
                helpString = getString(R.string.helptxt_wifi_setting)
            }

            is WifiChangeNetworknameFragment->{
                helpString = getString(R.string.helptxt_change_wifi_setting)
            }

            is DashboardFragmentNew->{
                helpString = getString(R.string.helptxt_DashBoard)
            }

            is RouterMapFragment->{
                helpString = getString(R.string.routerdetails)
            }

            is RouterMapAllDevicesFragment->{
                helpString = getString(R.string.helptxt_RouterMapAllDevicesConnected)
            }
            is RouterMapSelectedDeviceFragment->{
                helpString = getString(R.string.devicelist)
            }
            is AboutFragment->{
                helpString = getString(R.string.about_page)
            }
        }
        if (helpString != "") {
            HelpDialogFragment.newInstance(helpString)
                .show(
                    supportFragmentManager.beginTransaction(),
                    HelpDialogFragment::class.java.name
                )
        }

    }

    override fun onStop() {
        super.onStop()
        // Unregisters in onStop to match the registration in onStart, so a stopped activity
        // receives no events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus's default thread mode delivers on the posting thread, not necessarily the main
     * thread. When a network is available the handler asks the application to update with LAN LCA
     * access.
     */
    @Subscribe
    fun onEventMainThread(event: InternetConnectionStateChangedEvent) {
        Log.e("IntenetEvent", "DashBoard")
        if (ArrisUtils.isNetworkAvailable()) {
            TelcoApplication.instance.updateDMK(true, AccessType.LAN_LCA, "")
        }
    }

    /**
     * With no internet it shows one of two warning texts, chosen by whether defaultError equals 1,
     * and hides the remote LCA icon. Otherwise it hides the warning and leaves the icon as it is.
     * Either way the fragment in the container then gets its own networkCheck call.
     */
    override fun networkCheck() {
        if (NetworkUtil.mAccessType == AccessType.NO_INTERNET) {
            if (TelcoApplication.defaultError == 1) {
                showErrorMessage(
                    View.VISIBLE,
                    getString(R.string.no_internet_header_lca),
                    ""
                )
            } else {
                showErrorMessage(
                    View.VISIBLE,
                    getString(R.string.no_internet_header_no_lca),
                    ""
                )
            }
            img_toolbar_remote_lca.visibility = View.GONE
        } else {
            showErrorMessage(View.GONE, "", "")
        }
        updateViewInFragment(false)
    }


    /**
     * Stores the name that getmainap returns.
     */
    fun setmainap(mainap: String) {
        this.mainapname = mainap
    }

    fun getmainap(): String {
        return this.mainapname ?: ""
    }

}
