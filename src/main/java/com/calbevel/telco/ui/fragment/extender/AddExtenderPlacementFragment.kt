/*
 * Shows three placement tips as swipeable ViewPager pages with TabLayout dots, then moves on to
 * the TypeOfSatelliteConnection screen. setupViews wires the click listeners, assigns the pager
 * and dots, and calls generateData to fill the list and attach the adapter. It then tightens the
 * dot spacing and registers a page listener that stores the visible page in mLstPosition. The help
 * button reads that page to choose its text. The done button steps through the pages and leaves
 * once its press counter passes the page count, while skip leaves at once.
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

/**
 * @MvpContract is current fragment class annotation where will write model,presenter and screenmap information
 */
@MvpContract(
        model = AddMaxModel::class,
        presenter = AddMaxPresenter::class,
        screenMapEntry = AddMax::class
)
/**
 * One onClick handles the done, back, help and skip views, switching on the clicked view's id.
 */
class AddExtenderPlacementFragment : MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(),
        View.OnClickListener {

    /**
     * @layoutResId
     * This abstract method is overridden to get the layout information
     */
    override fun layoutResId(): Int {
        return R.layout.addmaxplacementtipfragment
    }

    /**
     * @setupViews
     * This is used to handle initialization of all the view elements in fragment.
     */
    override fun setupViews() {
        val button_done =  requireView().findViewById<Button>(R.id.btn_routerSetup)
        button_done.setOnClickListener(this)
        val btn_back =  requireView().findViewById<AppCompatImageView>(R.id.ic_back_icon)
        btn_back.setOnClickListener(this)
        val need_help= requireView().findViewById<AppCompatImageView>(R.id.need_help)
        need_help.setOnClickListener(this)

        val skipplacementtip= requireView().findViewById<TextView>(R.id.skip_placementtips)
        skipplacementtip.setOnClickListener(this)

        // Both lateinit views must be assigned before generateData, which sets the adapter on
        // them; calling it earlier throws UninitializedPropertyAccessException.
        placementtipviewpager= requireView().findViewById(R.id.placementviewpager)
        tabDots= requireView().findViewById(R.id.tabDots)
        generateData()
        val maxLogger = LoggerUtil
        maxLogger.loggerRequest(TagUtil.shortFrom(this), "RouterSetupfragment" + "true")

        // Runs after generateData because the dot tabs exist only once setupWithViewPager has
        // built them from the adapter.
        addspacebetweentabs()
        placementtipviewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Storing the page here lets the help dialog match the page the user swiped to,
                // not only pages reached by the done button.
                mLstPosition = placementtipviewpager.currentItem

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun addspacebetweentabs() {
        val slideTab = tabDots
        // Pull the page indicator dots closer together with a negative right margin.
        val root = slideTab.getChildAt(0) as ViewGroup

        // Every dot except the last gets a -7 pixel right margin (pixels, not dp), so with three
        // tips only dots 0 and 1 change; root is the first child of the TabLayout, cast to a
        // ViewGroup.
        for (i in 0 until root.childCount - 1) {
            val view = root.getChildAt(i)
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.rightMargin = -7
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btn_routerSetup -> {
                // arrowScroll moves one page right, and on the last page it leaves currentItem
                // unchanged.
                placementtipviewpager.arrowScroll(View.FOCUS_RIGHT)
                mLstPosition = placementtipviewpager.currentItem
                // position counts done presses rather than tracking the page. Starting from page
                // 0: press 1 scrolls to page 1 and gives position 1; press 2 scrolls to page 2,
                // and the currentItem==2 branch sets position to 3; press 3 stays on page 2, 3<2
                // is false, and position becomes 4.
                if (position < placementtipviewpager.currentItem) {
                    if(placementtipviewpager.currentItem==2){
                        position = placementtipviewpager.currentItem+1
                    }
                    else{
                        position += 1
                    }

                } else {
                    position += 1
                }
                // With three pages, count is 3, so the screen opens only when position reaches 4,
                // which is the third press in the trace above; the adapter is non-null because
                // generateData set it.
                if (position > placementtipviewpager.adapter!!.count) {
                    presenter.openNewFragment(TypeOfSatelliteConnection(), false)
                }
            }
            R.id.need_help -> {
                var tx=""
              // The three branches match the three pages that generateData always builds.
              when (getselected()) {
                    0-> tx=getString(R.string.helptxt_Placementtip1)
                    1->  tx=getString(R.string.helptxt_Placementtip2)
                    2->  tx=getString(R.string.helptxt_Placementtip3)
                }
                val dialogFragment = HelpDialogFragment.newInstance(tx)
                // Showing the dialog through childFragmentManager ties it to this fragment's
                // lifecycle.
                dialogFragment.show(childFragmentManager.beginTransaction(), PermissionManagerFragment::class.java.name)
            }

            R.id.ic_back_icon ->
                activity?.onBackPressed()
            R.id.skip_placementtips ->
                presenter.openNewFragment(TypeOfSatelliteConnection(), false)

        }
    }

    /**
     * The adapter shows deviceName as the tip title, devicetype as its description and drawableint
     * as its image.
     */
    data class DeviceData(val deviceName: String, val devicetype: String, val drawableint: Int,
                          var isSelected: Boolean) {
        var _isSelected: Boolean = isSelected
    }

    private lateinit var mpagerAdapter: CustomPagerAdapter
    private lateinit var placementtipviewpager: ViewPager
    private lateinit var tabDots: TabLayout
    private val myDataset = ArrayList<DeviceData>()
    /**
     * position is the done-press counter used above, while mLstPosition is the page last reported
     * by the listener or the done button.
     */
    private var position = 0
    private var mLstPosition: Int = 0

    private fun generateData() {
        myDataset.clear()
        // A nonzero devicetype selects the vap image set and zero selects the x5 set; titles and
        // descriptions are the same in both branches.
        if (TelcoApplication.devicetype != 0) {
            myDataset.add(
                    DeviceData(
                            getString(R.string.placementtips),
                            getString(R.string.placementtipsdesc),
                            R.drawable.ic_vap_placement_tips,
                            false
                    )
            )
            myDataset.add(
                    DeviceData(
                            getString(R.string.havemultiplefloors),
                            getString(R.string.havemultiplefloorsdesc),
                            R.drawable.ic_vap_placement_tips_one,
                            false
                    )
            )
            myDataset.add(
                    DeviceData(
                            getString(R.string.keepmeshopen),
                            getString(R.string.keepmeshopendesc),
                            R.drawable.ic_vap_placement_tips_second,
                            false
                    )
            )

        } else {
            myDataset.add(
                    DeviceData(
                            getString(R.string.placementtips),
                            getString(R.string.placementtipsdesc),
                            R.drawable.ic_x5_placement_tips,
                            false
                    )
            )
            myDataset.add(
                    DeviceData(
                            getString(R.string.havemultiplefloors),
                            getString(R.string.havemultiplefloorsdesc),
                            R.drawable.ic_x5_placement_tips_one,
                            false
                    )
            )
            myDataset.add(
                    DeviceData(
                            getString(R.string.keepmeshopen),
                            getString(R.string.keepmeshopendesc),
                            R.drawable.ic_x5_placement_tips_second,
                            false
                    )
            )

        }
        // activity!! requires the fragment to be attached; setupWithViewPager then creates one dot
        // per adapter page.
        mpagerAdapter = CustomPagerAdapter(activity!!, myDataset)
        placementtipviewpager.adapter = mpagerAdapter
        tabDots.setupWithViewPager(placementtipviewpager)

    }

    /**
     * Each page is inflated fresh from placement_pager_item. The returned view is also its key,
     * which isViewFromObject compares by identity and destroyItem removes from the container.
     */
    class CustomPagerAdapter(val mContext: Context, private var tempDataSet: ArrayList<DeviceData>) : PagerAdapter() {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val customPagerEnum = tempDataSet[position]
            val inflater = LayoutInflater.from(mContext)
            // Inflating with attachToRoot false and then calling addView meets the PagerAdapter
            // rule that instantiateItem adds its own view to the container.
            val layout = inflater.inflate(R.layout.placement_pager_item, collection, false) as ViewGroup
            val devicetitle = layout.findViewById<TextView>(R.id.title_label)
            val titledesc = layout.findViewById<TextView>(R.id.title_desc)
            val imageItem = layout.findViewById<AppCompatImageView>(R.id.desc_image)
            devicetitle.text = customPagerEnum.deviceName
            titledesc.text = customPagerEnum.devicetype
            imageItem.setImageResource(customPagerEnum.drawableint)
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }


        override fun getCount(): Int {
            // The page count follows the list size, so adding entries in generateData adds pages
            // and dots, but the done-button check and the help text branches assume three pages.
            return tempDataSet.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Returns the stored page index, which starts at 0 before any page change.
     */
    fun getselected(): Int {
        return mLstPosition
    }
}
