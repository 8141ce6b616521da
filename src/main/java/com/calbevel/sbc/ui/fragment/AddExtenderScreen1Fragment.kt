/*
 * Shows a list of two mesh extender models and moves to the next screen once one is chosen.
 * setupViews wires the click handlers, disables Next, fills myDataset and binds it through
 * MyAdapter. A row tap makes the adapter call back through the LastItemSelectedListner methods,
 * which store the position in mLstPosition and enable Next. Pressing Next then copies that
 * position into TelcoApplication.devicetype and opens the second extender screen. The adapter
 * keeps a reference to the same list, so generateData must fill it before the adapter is attached.
 */
package com.calbevel.sbc.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calbevel.WiFiHome.R
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.AddMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.AddMaxView
import com.calbevel.telco.ui.fragment.AddExtenderScreen2Fragment
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.authentication.PermissionManagerFragment
import com.calbevel.telco.ui.listeners.LastItemSelectedListner
import com.calbevel.telco.ui.screenmap.AddMax
import com.calbevel.telco.utils.LoggerUtil
import com.calbevel.telco.utils.help.HelpDialogFragment

/**
 * Used for product selection input fragment
 */
@MvpContract(model = AddMaxModel::class, presenter = AddMaxPresenter::class,screenMapEntry = AddMax::class)
class AddExtenderScreen1Fragment(): MvpBaseFragment<AddMaxModel, AddMaxView, AddMaxPresenter>(), LastItemSelectedListner{


    /**
     * Holds the index of the chosen row in myDataset, and the Next handler rejects anything below
     * zero with a message.
     */
    private var mLstPosition :Int = -1 // No value selected

    private lateinit var viewManager1: RecyclerView.LayoutManager
    private lateinit var viewAdapter1: RecyclerView.Adapter<*>
    private lateinit var recyclerView1: RecyclerView

    /**
     * Passed by reference to MyAdapter, so the adapter's selection flags are written into these
     * same objects.
     */
    private val myDataset = arrayListOf<DeviceData>()

    override fun setupViews() {

        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.need_help).setOnClickListener(this)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(com.calbevel.telco.R.id.ic_back_icon).setOnClickListener(this)

        // Next starts disabled, and only enableNextButton turns it on after a row tap.
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).isEnabled = false
        // Runs before the adapter is built so the first layout already shows both entries.
        generateData()

        viewManager1 = LinearLayoutManager(context)
        viewAdapter1 = MyAdapter(myDataset,this)

         recyclerView1 = requireView().findViewById<RecyclerView>(com.calbevel.telco.R.id.product_selection_recycler_view).apply {
                setHasFixedSize(true)
                layoutManager = viewManager1
                adapter = viewAdapter1

            }
        LoggerUtil.loggerRequest("Router_Seletction_Fragment" ,"true")
    }

    override fun layoutResId() = com.calbevel.telco.R.layout.routerselection

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_back_icon -> {
                 activity?.onBackPressed()
            }
            R.id.btn_product_selection_next -> {
                // A tap on the second row stores 1 here, and that value becomes
                // TelcoApplication.devicetype before the next screen opens.
                if(mLstPosition > -1) {
                    TelcoApplication.devicetype = mLstPosition
                    presenter.openNewFragment(AddExtenderScreen2Fragment(), true)
                }else {
                    showMessage(getString(com.calbevel.telco.R.string.please_select_device))
                }
            }
            R.id.need_help -> {
                // The help text is shown in a dialog added through a child fragment transaction,
                // tagged with the class name of PermissionManagerFragment.
                HelpDialogFragment.newInstance(getString(com.calbevel.telco.R.string.helptxt_Selectyoudevicebelow))
                    .show(
                        childFragmentManager.beginTransaction(),
                        PermissionManagerFragment::class.java.name
                    )
            }
        }
    }



    ///RecyclerView start


    data class DeviceData(
        val deviceName: String,
        val devicetype: String,
        val drawableint: Int,
        var isSelected:Boolean
    )
    {
        /**
         * Mutable copy of the constructor flag, and the adapter reads and writes only this copy.
         * Because it is declared in the body, it is not part of the data class equals, hashCode or
         * copy.
         */
        var _isSelected = isSelected
    }


    /**
     * Binds each DeviceData to a row and keeps a single selection. A tap marks only the tapped
     * index as selected, reports it to listner, enables Next and redraws every row.
     */
    class MyAdapter(
        private var tempDataSet: ArrayList<DeviceData>,
        val listner: LastItemSelectedListner
    ) : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {

        // Provide a reference to the views for each data item
        class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val product_selection_item_router_name: TextView = view.findViewById(com.calbevel.telco.R.id.product_selection_item_router_name)
            val product_selection_item_router_type : TextView = view.findViewById(com.calbevel.telco.R.id.product_selection_devicetype)
            val product_selection_item_router_image: AppCompatImageView = view.findViewById(com.calbevel.telco.R.id.product_selection_item_small_router)
            val product_selection_container: ConstraintLayout = view.findViewById(com.calbevel.telco.R.id.product_selection_container)
            val radioButton_product_selection = view.findViewById<AppCompatImageView>(com.calbevel.telco.R.id.radioButton_product_selection)

        }


        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): MyViewHolder {
            // create a new view
            val adapterLayout = LayoutInflater.from(parent.context)
                .inflate(com.calbevel.telco.R.layout.product_selection_item, parent, false)

            return MyViewHolder(adapterLayout)
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val deviceItem = tempDataSet[position]
            holder.product_selection_item_router_name.text = deviceItem.deviceName
            holder.product_selection_item_router_type.setText(deviceItem.devicetype)
            holder.product_selection_item_router_image.setImageResource(deviceItem.drawableint)
            // The check and uncheck icons act as a radio button driven by _isSelected.
            if (deviceItem._isSelected) {
                holder.radioButton_product_selection.setImageResource(com.calbevel.telco.R.drawable.ic_check_mark)
            } else {
                holder.radioButton_product_selection.setImageResource(com.calbevel.telco.R.drawable.ic_uncheck_mark)
            }
            // Overwrites the container's view id with the adapter position so the click handler
            // can read back which row was tapped.
            holder.product_selection_container.id = position

            holder.product_selection_container.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // p0 is the container itself, so its id is the position assigned during
                    // binding.
                    listner.selPosition(p0!!.id)
                    // Sets the flag true for the tapped index and false for every other one. With
                    // two items and a tap on row 1, item 0 becomes false and item 1 true.
                    for (i in 0 until tempDataSet.size){
                        tempDataSet[i]._isSelected = (i == p0.id)
                        LoggerUtil.loggerRequest("Router_Seletction_Fragment" ,"ItemSelected- " + tempDataSet[i].deviceName)
                    }
                    listner.enableNextButton(true)
                    // Redraws every row so the previously checked row loses its mark.
                    notifyDataSetChanged()
                }
            })
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount() = tempDataSet.size

    }

    //RecyclerView end

    override fun selPosition(position: Int) {
        mLstPosition = position
        }
    /**
     * Called by the adapter after every row tap. It gives Next the white background and enables
     * it.
     */
    override fun enableNextButton(isEnable : Boolean){
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).setBackgroundResource(com.calbevel.telco.R.drawable.button_background_white)
        requireView().findViewById<Button>(com.calbevel.telco.R.id.btn_product_selection_next).isEnabled = true
    }
    private fun generateData(){

        // Clearing first keeps the list at exactly two entries if setupViews runs again.
        myDataset.clear()
        // Both entries use the same name string and differ by model text and image. Their order
        // sets the stored position, 0 for X5 and 1 for VAP4641.
        myDataset.add(DeviceData(getString(com.calbevel.telco.R.string.meshextender), "X5", com.calbevel.telco.R.drawable.x_5042_45_r, false))
        myDataset.add(DeviceData(getString(com.calbevel.telco.R.string.meshextender), "VAP4641", com.calbevel.telco.R.drawable.vap, false))


    }

}
