package com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration

/**
 * The type named by LanIPConfigurationModel's reply callbacks for the LAN IP reservation and host
 * calls. The replies themselves are read from respModel as StaticIpResponseModel or
 * HostsResponseModel.
 */
class Device
