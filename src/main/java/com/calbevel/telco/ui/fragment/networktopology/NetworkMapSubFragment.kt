/*
 * Shows one router's client devices and network interfaces as two vertical lists. setupViews reads
 * the router from the hosting activity's intent extra "routerClass" and gives each RecyclerView
 * its own LayoutManager. It then builds one adapter per list. Each adapter inflates a row layout,
 * caches the row's four TextViews in its ViewHolder, and copies four fields of the model at that
 * position into them. The presenter callback and click handler have empty bodies, so after setup
 * nothing updates the lists.
 */
package com.calbevel.telco.ui.fragment.networktopology

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.dmkmodule.models.response.ClientDeviceModel
import com.android.dmkmodule.models.response.PhysicalInterfaceModel
import com.android.dmkmodule.models.response.RouterClassModel
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.networktopology.NetworkMapSubModel
import com.calbevel.telco.mvp.presenter.networktopology.NetworkMapAllSubPresenter
import com.calbevel.telco.mvp.view.networktopology.NetworkMapSubView
import com.calbevel.telco.ui.fragment.MvpBaseFragment

@MvpContract(model = NetworkMapSubModel::class, presenter = NetworkMapAllSubPresenter::class)
class NetworkMapSubFragment : MvpBaseFragment<NetworkMapSubModel, NetworkMapSubView, NetworkMapAllSubPresenter>(),
    NetworkMapSubView {
    override fun layoutResId(): Int {
        return R.layout.fragment_network_sub_module
    }

    override fun setupViews() {
        // Each RecyclerView needs its own LayoutManager, because a LayoutManager already attached
        // to one RecyclerView cannot be attached to another.
        var linearLayoutManger = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewDevices).layoutManager = linearLayoutManger

        var linearLayoutManger1 = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewInteraces).layoutManager = linearLayoutManger1

        // The host context must be an Activity whose intent carries a RouterClassModel under
        // "routerClass". If the extra is missing, it comes back null and the cast below throws.
        val register = (context as Activity).intent.getSerializableExtra("routerClass")

        val routerClassModel = register as RouterClassModel

        // A null clientDeviceModel or interfaceModel makes !! throw, while an empty list simply
        // shows no rows. The adapters keep the list references they are given, so later changes to
        // those lists need a notify call to appear.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewDevices).adapter =
            CustomRecyclerAdapter(requireActivity().baseContext, routerClassModel.clientDeviceModel!!)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewInteraces).adapter =
            CustomRecyclerInterfaceAdapter(requireActivity().baseContext, routerClassModel.interfaceModel!!)

    }

    /**
     * Binds client devices, one row per list entry, using the client_device_info layout.
     */
    class CustomRecyclerAdapter(
        val context: Context, val list:
        ArrayList<ClientDeviceModel>
    ) : RecyclerView.Adapter<CustomRecyclerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the layout params are resolved against it.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.client_device_info, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(
            holder: CustomRecyclerAdapter.ViewHolder,
            position: Int
        ) {
            // Tags the row view with its bound model so code holding only the view can read back
            // which device it shows.
            holder.itemView.tag = list[position]
            val listPosition = list[position]
            holder.hostname.text = listPosition.hostname
            holder.ipAddr.text = listPosition.ipAddr
            holder.deviceType.text = listPosition.deviceType
            holder.macAddr.text = listPosition.macAddr

        }

        /**
         * The four lookups run once per ViewHolder, not on every bind. The ids must exist in
         * client_device_info or binding fails on a null view.
         */
        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            lateinit var hostname: TextView
            lateinit var ipAddr: TextView
            lateinit var deviceType: TextView
            lateinit var macAddr: TextView

            init {
                hostname = itemView.findViewById(R.id.hostName)
                ipAddr = itemView.findViewById(R.id.ipAddr)
                deviceType = itemView.findViewById(R.id.deviceType)
                macAddr = itemView.findViewById(R.id.macAddr)

            }
        }
    }

    /**
     * Binds physical interfaces, one row per entry, using the client_device_interface layout.
     */
    class CustomRecyclerInterfaceAdapter(
        val context: Context, val list:
        ArrayList<PhysicalInterfaceModel>
    ) : RecyclerView.Adapter<CustomRecyclerInterfaceAdapter.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.client_device_interface, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(
            holder: CustomRecyclerInterfaceAdapter.ViewHolder,
            position: Int
        ) {
            holder.itemView.tag = list[position]
            val listPosition = list[position]
            // The frequency field shows openFreqBand. The ids ssid, status, freqBand and ifType
            // must exist in client_device_interface.
            holder.ssid.text = listPosition.SSID
            holder.status.text = listPosition.status
            holder.freqBand.text = listPosition.openFreqBand
            holder.ifType.text = listPosition.ifType

        }

        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            lateinit var ssid: TextView
            lateinit var status: TextView
            lateinit var freqBand: TextView
            lateinit var ifType: TextView

            init {
                ssid = itemView.findViewById(R.id.ssid)
                status = itemView.findViewById(R.id.status)
                freqBand = itemView.findViewById(R.id.freqBand)
                ifType = itemView.findViewById(R.id.ifType)

            }
        }
    }

    /**
     * Has an empty body, so router responses from the presenter never refresh the lists built in
     * setupViews.
     */
    override fun showRouterResponse(response: RouterClassModel) {
    }


    override fun onClick(v: View?) {
    }
}
