/*
 * Shows a two-page pager of placement tips for adding an extender, then hands off to the plug-in
 * step. setupViews wires the click listeners and finds the pager and dot tabs. It then builds the
 * tip list for the current TelcoApplication.devicetype and attaches a CustomPagerAdapter, so the
 * views must be found before generateData runs. A page-change listener keeps mLstPosition at the
 * shown page, and getselected hands that page to the help button to pick its text. The continue
 * button steps the pager and a tap counter, and once the counter passes the page count, or skip is
 * tapped, the presenter opens the plug-in fragment for the device type.
 */
package com.calbevel.telco.ui.fragment.extender

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.calbevel.telco.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.TagUtil
import com.calbevel.telco.utils.help.HelpDialogFragment
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

@MvpContract(
    model = AddMaxModel::class,
    presenter = AddMaxPresenter::class,
    screenMapEntry = AddMax::class,

    )
class AddExtenderWirelessFragment :
    MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(){


    /**
     * Built in generateData, which sets a new instance on each call, and shares the myDataset list
     * as its backing data.
     */
    private lateinit var mpagerAdapter: CustomPagerAdapter
    /**
     * Last page reported by the pager, updated on page selection and on every continue tap, and
     * read through getselected to choose the help text.
     */
    private var mLstPosition: Int = 0
    /**
     * Filled only by generateData, which clears it first so a repeated setup still holds exactly
     * two tips.
     */
    private val myDataset = ArrayList<DeviceData>()

    private lateinit var placementtipviewpager: ViewPager
    private lateinit var tabDots: TabLayout


    override fun setupViews() {

        requireView().findViewById<Button>(R.id.btn_routerSetup).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.need_help).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.skip_placementtips).setOnClickListener(this)

        // Assigned before generateData below, which attaches the adapter and dots to these two
        // views.
        placementtipviewpager = view!!.findViewById(R.id.placementviewpager)
        tabDots = view!!.findViewById(R.id.tabDots)

        generateData()
        // Restarts the continue-tap counter on every setup, so a rebuilt view begins counting from
        // zero again.
        position = 0

        LoggerUtil.loggerRequest(TagUtil.shortFrom(this), "RouterSetupfragmenttrue")


        placementtipviewpager?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Reads the pager's currentItem rather than the callback argument, and the
                    // help button relies on this value.
                    mLstPosition = currentItem
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btn_routerSetup -> {
                // Move to the next tip; once past the last one, continue to the plug-in step
                placementtipviewpager?.arrowScroll(View.FOCUS_RIGHT)
                mLstPosition = placementtipviewpager?.currentItem!!
                // With two tips, the first tap from page 0 scrolls to page 1, so position becomes
                // 1+1 = 2, which is not above the count of 2. The second tap leaves currentItem at
                // 1, so position becomes 3 and the plug-in screen opens.
                if (position < placementtipviewpager?.currentItem!!) {
                    position = if (placementtipviewpager!!.currentItem == 1) {
                        placementtipviewpager?.currentItem!!.plus(1)
                    } else {
                        position.plus(1)
                    }
                } else {
                    position = position.plus(1)
                }
                if (position > placementtipviewpager!!.adapter!!.count) {
                    // Device type 0 takes the plain plug-in screen and every other value takes the
                    // VAP one, matching the image choice in generateData.
                    when (TelcoApplication.devicetype) {
                        0 -> {
                            presenter.openNewFragment(AddExtenderPluginFragment(), false)
                        }
                        else -> {
                            presenter.openNewFragment(
                                AddExtenderPluginVapFragment(),
                                false
                            )

                        }
                    }
                }
            }
            // Jumps straight to the same plug-in screen as the final continue tap without touching
            // the tap counter.
            R.id.skip_placementtips -> {
                when (TelcoApplication.devicetype) {
                    0 -> {
                        presenter.openNewFragment(AddExtenderPluginFragment(), false)
                    }
                    else -> {
                        presenter.openNewFragment(AddExtenderPluginVapFragment(), false)
                    }
                }
            }
            R.id.need_help -> {
                // Stays empty if the recorded page is neither 0 nor 1, though the two-tip list
                // only yields those two pages.
                var helpcontent = ""
                when (getselected()) {
                    0 -> {
                        helpcontent = getString(R.string.helptxt_ExpandYourCoverage_wireless)
                    }
                    1 -> {
                        helpcontent = getString(R.string.helptxt_PlaceinRange)
                    }
                }
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                HelpDialogFragment.newInstance(
                    helpcontent
                ).show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
            }
            R.id.ic_back_icon -> {
                activity?.onBackPressed()
            }
        }

    }

    override fun layoutResId(): Int {
        return R.layout.addmaxplacementtipfragment
    }


    /**
     * Pager adapter with one page per DeviceData, inflating placement_pager_item and filling its
     * title, description and image from that entry.
     */
    class CustomPagerAdapter(
        val mContext: Context,
        private var tempDataSet: ArrayList<DeviceData>
    ) : PagerAdapter() {
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val item = tempDataSet[position]
            // Inflated without attaching, so the page joins the container only through the
            // explicit addView below.
            val layout = LayoutInflater.from(mContext).inflate(
                R.layout.placement_pager_item, collection,
                false
            ) as ViewGroup
            layout.run {
                val titlelabel: TextView = findViewById(R.id.title_label)
                val desc: TextView = findViewById(R.id.title_desc)
                val descImage: AppCompatImageView = findViewById(R.id.desc_image)
                titlelabel.text = item.deviceName
                desc.text = item.devicetype
                descImage.setBackgroundResource(item.drawableint)
            }
            collection.addView(layout)
            // The page view itself is the key object, which is why isViewFromObject compares it
            // with the view and destroyItem casts it back to View.
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return tempDataSet.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }


    /**
     * Returns the page stored by the page-change listener or the last continue tap, not a live
     * read of the pager.
     */
    fun getselected(): Int {
        return mLstPosition
    }

    /**
     * One tip page, where deviceName is the title, devicetype the description text and drawableint
     * the image resource.
     */
    data class DeviceData(
        val deviceName: String,
        val devicetype: String,
        val drawableint: Int,
        var isSelected: Boolean
    ) {
        /**
         * Declared in the class body, so it is left out of the generated equals, hashCode,
         * toString and copy.
         */
        var _isSelected: Boolean = isSelected
    }

    private fun generateData() {
        myDataset.clear()
        // Both device types use the same title and description strings, and only the image
        // resources differ.
        when (TelcoApplication.devicetype) {
            0 -> {
                myDataset.add(DeviceData(getString(R.string.expandcoverage),getString(R.string.expandcoveragex5), R.drawable.ic_x5_expnad_plac_tips,  false))
                myDataset.add(DeviceData(getString(R.string.placerange),getString(R.string.placerangex5), R.drawable.ic_x5_placement_tips, false))
            }
            else -> {
                myDataset.add(DeviceData(getString(R.string.expandcoverage),getString(R.string.expandcoveragex5), R.drawable.ic_vap_expnad_plac_tips,  false))
                myDataset.add(DeviceData(getString(R.string.placerange),getString(R.string.placerangex5), R.drawable.ic_vap_placement_tips, false))
            }
        }


        // Needs the fragment attached to an activity, and the adapter receives the myDataset list
        // itself.
        mpagerAdapter = CustomPagerAdapter(activity!!, myDataset)

        placementtipviewpager?.adapter = mpagerAdapter
        // Links the dot tabs to the pager so there is one dot per adapter page.
        tabDots?.setupWithViewPager(placementtipviewpager)
    }
    /**
     * Counts continue taps against the page count. It is increased or set ahead of currentItem,
     * and reset to 0 each time the views are set up.
     */
    private var position: Int = 0

}
