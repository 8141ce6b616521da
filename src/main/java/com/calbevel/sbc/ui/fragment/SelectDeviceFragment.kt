/*
 * Shows a list of three device kinds, lets the user pick one, and moves on to the connection step
 * with the pick recorded in TelcoApplication. setupViews wires the buttons, builds the list with
 * generateData and attaches MyAdapter. The adapter reports each tap back through the
 * LastItemSelectedListner methods selPosition and enableNextButton. Those calls update
 * mLstPosition, the index that onClick reads when Next is pressed. A model name passed in the
 * arguments can preselect a row before the user taps anything.
 */
package com.calbevel.sbc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.dmkmodule.models.superset.DeviceInfoBaseModel
import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.mvp.view.authetication.AuthView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.ConnecttoNetworkFragment
import com.calbevel.telco.ui.fragment.authentication.ConnecttoWifiFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.listeners.LastItemSelectedListner
import com.calbevel.telco.ui.screenmap.SelectDeviceScreen
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

@MvpContract(
    model = AuthModel::class,
    presenter = AuthPresenter::class,
    screenMapEntry = SelectDeviceScreen::class
)
class SelectDeviceFragment : MvpBaseFragment<AuthModel, AuthView, AuthPresenter>(),
    LastItemSelectedListner{
    /**
     * A single handler serves the help icon, the Next button and the back icon, each registered in
     * setupViews.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.need_help -> HelpDialogFragment.newInstance(
                getString(com.calbevel.telco.R.string.selectingyourproduct)
            )
                .show(
                    childFragmentManager.beginTransaction(),
                    PermissionManagerFragment::class.java.name
                )
            R.id.btn_product_selection_next -> {
                // mLstPosition stays -1 until a row is selected, so pressing Next with no choice
                // only shows a prompt.
                if (mLstPosition > -1) {
                    TelcoApplication.devicetype = mLstPosition
                    TelcoApplication.fromlcaerror = false
                    val connectToWifiFragment = ConnecttoNetworkFragment()
                    connectToWifiFragment.arguments = bundledata
                    // Positions follow the order in which generateData adds rows: 0 gives "NVG", 1
                    // gives "X5" and 2 gives "VAP". Any other value leaves modelType as it was.
                    if(mLstPosition == 0){
                        TelcoApplication.modelType = "NVG"
                    }else if(mLstPosition == 1){
                        TelcoApplication.modelType = "X5"
                    }else if (mLstPosition == 2){
                        TelcoApplication.modelType = "VAP"
                    }
                    navigationListener.forAuth.loadFragment(ConnecttoWifiFragment(), true)
                } else {
                    showMessage(getString(com.calbevel.telco.R.string.please_select_device))
                }
            }
            R.id.ic_back_icon -> activity?.onBackPressed()
        }
    }


    /**
     * Holds the rows in display order. MyAdapter receives this same list and flips the selection
     * flags on it in place.
     */
    private val myDataset: ArrayList<DeviceData>  = ArrayList()
    /**
     * Holds the index of the chosen row, or -1 when no row is chosen. It is set by preselection in
     * generateData or by selPosition.
     */
    private var mLstPosition:Int = -1
    private lateinit var viewManager1: RecyclerView.LayoutManager
    private lateinit var viewAdapter1: RecyclerView.Adapter<*>
    private var recyclerView1: RecyclerView? = null

    /**
     * Holds the fragment arguments as captured in generateData, and is handed on as arguments when
     * Next is pressed.
     */
    private var bundledata: Bundle? = null
    private var deviceinfo:DeviceInfoBaseModel? = null


    /**
     * The views are looked up with requireView, so this must run only after the fragment's view
     * exists.
     */
    override fun setupViews() {
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).setOnClickListener(this)
        // ic_back_icon
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)
        val nextbutton: Button = requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next)
        // Next is disabled before generateData runs, so a preselection inside generateData can
        // re-enable it. Swapping these two lines would leave a preselected screen with Next
        // disabled.
        nextbutton.isEnabled = false
        generateData()
        viewManager1 = LinearLayoutManager(this.context)
        viewAdapter1 = MyAdapter(myDataset,this)
        recyclerView1 = requireView().findViewById<RecyclerView>(com.calbevel.telco.R.id.product_selection_recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = viewManager1
            adapter = viewAdapter1
            LoggerUtil.loggerRequest("Router_Seletction_Fragment","true")
        }
    }

    /**
     * Kotlin's generated equals and hashCode use only the constructor parameters, so changes to
     * _isSelected do not affect equality.
     */
    data class DeviceData(val deviceName: String, val devicetype: String, val drawableint: Int, var isSelected: Boolean) {
        /**
         * Starts with the constructor value and is the flag that the adapter reads and rewrites.
         * The isSelected parameter itself is never updated afterward.
         */
        var _isSelected = isSelected
    }

    /**
     * MyAdapter calls this with the tapped row's position, which it reads back from the view id.
     */
    override fun selPosition(position: Int){
        mLstPosition = position
    }

    /**
     * Every call gives Next a white background, enables it and hides the selected_device text,
     * whatever flag is passed in.
     */
    override fun enableNextButton(isEnable: Boolean){
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).setBackgroundResource(com.calbevel.telco.R.drawable.button_background_white)
        val nextbutton: Button = requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next)
        nextbutton.isEnabled = true
        val errortext = requireView().findViewById<TextView>(com.calbevel.telco.R.id.selected_device)
        errortext.visibility = View.INVISIBLE
    }

    /**
     * Clearing first means a repeated setupViews call leaves three rows, not a growing list.
     */
    private fun generateData(){
        myDataset.clear()
        var modelname: String? = ""
        // When arguments exist, the "Data1" entry supplies a model name that drives the
        // preselection below.
        bundledata = arguments
        if (bundledata!=null) {
            deviceinfo = bundledata?.getSerializable("Data1") as DeviceInfoBaseModel
            modelname = deviceinfo?.deviceInfo?.modelName
        }

        myDataset.add(DeviceData(getString(com.calbevel.telco.R.string.gateway), "NVG578", com.calbevel.telco.R.drawable.nvg_gateway,false))
        myDataset.add(DeviceData(getString(com.calbevel.telco.R.string.meshextender), "X5", com.calbevel.telco.R.drawable.x_5042_45_r_select_device,false))
        myDataset.add(DeviceData(getString(com.calbevel.telco.R.string.meshextender), "VAP4641", com.calbevel.telco.R.drawable.vap,false))
        if (modelname!=null) {
            // Preselect the first device whose type is part of the model name
            val iterate = myDataset.listIterator()
            // The index is advanced alongside the iterator so that mLstPosition matches the row's
            // list position.
            var index = -1
            while (iterate.hasNext()) {
                val demo = iterate.next()
                index++
                if (modelname.contains(demo.devicetype)) {
                    // Marking the row before the adapter is built lets the first bind draw its
                    // check mark. For example, a model name containing "X5" but not "NVG578"
                    // selects index 1.
                    demo._isSelected = true
                    iterate.set(demo)
                    mLstPosition = index
                    enableNextButton(true)
                    // Stopping at the first match means that list order decides which row wins
                    // when a name contains more than one type.
                    break
                }
            }
        }
    }

    /**
     * Binds DeviceData rows to product_selection_item views. It keeps exactly one row marked as
     * selected after each tap and reports the tap to the listener.
     */
    class MyAdapter(private var tempDataSet: ArrayList<DeviceData>, val listner: LastItemSelectedListner):RecyclerView.Adapter<MyAdapter.MyViewHolder>(){
        class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val product_selection_item_router_name: TextView = view.findViewById(com.calbevel.telco.R.id.product_selection_item_router_name)
            val product_selection_item_router_type: TextView = view.findViewById(com.calbevel.telco.R.id.product_selection_devicetype)
            val product_selection_item_router_image: AppCompatImageView = view.findViewById(com.calbevel.telco.R.id.product_selection_item_small_router)
            val product_selection_container: ConstraintLayout = view.findViewById(com.calbevel.telco.R.id.product_selection_container)
            val radioButton_product_selection: AppCompatImageView = view.findViewById(com.calbevel.telco.R.id.radioButton_product_selection)
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): MyViewHolder {
            // create a new view
            val view = LayoutInflater.from(parent.context)
                .inflate(com.calbevel.telco.R.layout.product_selection_item, parent, false)

            return MyViewHolder(view)
        }


        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            holder.product_selection_item_router_name.text = tempDataSet[position].deviceName
            holder.product_selection_item_router_type.text = tempDataSet[position].devicetype
            holder.product_selection_item_router_image.setImageResource(tempDataSet[position].drawableint)
            if(tempDataSet[position]._isSelected){
                holder.radioButton_product_selection.setImageResource(com.calbevel.telco.R.drawable.ic_check_mark)
            }else{
                holder.radioButton_product_selection.setImageResource(com.calbevel.telco.R.drawable.ic_uncheck_mark)
            }
            // Storing the position in the container's id lets the shared click listener recover
            // which row was tapped.
            holder.product_selection_container.id = position
            holder.product_selection_container.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Tapping row 2 sets mLstPosition to 2, so that Next later stores devicetype 2
                    // and modelType "VAP".
                    listner.selPosition(p0!!.id)
                    // Every row is rewritten so that only the tapped index stays selected. Each
                    // row is also logged.
                    tempDataSet.forEachIndexed { index, _ ->
                        tempDataSet[index]._isSelected = (index==p0.id)
                        LoggerUtil.loggerRequest("Router_Seletction_Fragment","ItemSelected- ${tempDataSet[index].deviceName}")
                    }
                    listner.enableNextButton(true)
                    // A full refresh is needed because the previously checked row also changes its
                    // image.
                    notifyDataSetChanged()
                }
            })
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = tempDataSet.size
    }

    /**
     * Gives the layout resource for this screen, whose views setupViews looks up.
     */
    override fun layoutResId(): Int  = com.calbevel.telco.R.layout.routerselection
}
