package com.calbevel.telco.ui.fragment.networksettings.advance

import android.view.View
import android.widget.TextView
import com.android.dmkmodule.models.response.LoginResponse
import com.android.dmkmodule.models.response.NetworkMiscAllResponse
import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.constants.FeatureConstants
import com.calbevel.telco.mvp.model.netwoksetting.advance.AdvanceSettingModel
import com.calbevel.telco.mvp.presenter.networksetting.advance.AdvanceSettingPresenter
import com.calbevel.telco.mvp.view.networksetting.advance.AdvanceSettingView
import com.calbevel.telco.ui.customviews.CustomSwitchButton
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.dnsconfiguration.DNSConfigurationFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.lanipreservation.LanIPConfigurationFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.portforwarding.PortForwardingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.timezone.TimeZoneSettingFragment
import com.calbevel.telco.ui.fragment.networksettings.advance.wanipconfiguration.WanIPConfigurationFragment
import com.calbevel.telco.ui.fragment.settings.SettingFragment

/**
 * The advanced network settings, opened by the dashboard footer's network button: a row for each
 * screen, the UPnP switch, and the settings screen.
 */
@MvpContract(model = AdvanceSettingModel::class, presenter = AdvanceSettingPresenter::class)
class AdvanceSettingFragment : MvpBaseFragment<AdvanceSettingModel, AdvanceSettingView, AdvanceSettingPresenter>(), AdvanceSettingView {

    override fun layoutResId() = R.layout.advance_setting

    override fun setupViews() {
        activity!!.findViewById<TextView>(R.id.txtToolBarTitle).text = getString(R.string.advance_setting)
        mapOf(
            R.id.advance_wan_ip to FeatureConstants.WAN_IP_CONFIGURATION, R.id.advance_dns to FeatureConstants.DNS_CONFIGURATION,
            R.id.advance_lan_ip to FeatureConstants.LAN_IP_RESERVATION, R.id.advance_port_forwarding to FeatureConstants.PORT_FORWARDING,
            R.id.advance_upnp to FeatureConstants.UPNP, R.id.advance_time_zone to FeatureConstants.TIME_ZONE,
            R.id.advance_settings to getString(R.string.setting)
        ).forEach { (id, text) ->
            requireView().findViewById<TextView>(id).text = text
            requireView().findViewById<TextView>(id).setOnClickListener(this)
        }
        presenter.getNetworkMiscAll()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.advance_wan_ip -> navigationListener.forDashboard.loadFragmentReplace(WanIPConfigurationFragment())
            R.id.advance_dns -> navigationListener.forDashboard.loadFragmentReplace(DNSConfigurationFragment())
            R.id.advance_lan_ip -> navigationListener.forDashboard.loadFragmentReplace(LanIPConfigurationFragment())
            R.id.advance_port_forwarding -> navigationListener.forDashboard.loadFragmentReplace(PortForwardingFragment())
            R.id.advance_upnp -> presenter.setNetworkMiscAll(presenter.getNetworkMiscAllRequest((view as CustomSwitchButton).isChecked))
            R.id.advance_time_zone -> navigationListener.forDashboard.loadFragmentReplace(TimeZoneSettingFragment())
            R.id.advance_settings -> navigationListener.forDashboard.loadFragmentReplace(SettingFragment())
        }
    }

    override fun showResponse(response: Any?, apiType: String) {
        when (response) {
            // The re-login after a session timeout reads the router's value again.
            is LoginResponse -> presenter.getNetworkMiscAll()
            is NetworkMiscAllResponse -> if (response.status == "SessionTimeout") presenter.login() else response.networkmiscallmodel?.let {
                view?.findViewById<CustomSwitchButton>(R.id.advance_upnp)?.isChecked = it.upnpenable == "1"
            }
        }
    }

    override fun showErrorResponse(response: String) {
        showError(response)
    }
}
