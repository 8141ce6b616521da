package com.calbevel.telco.mvp.model.parentalcontrol;

/**
 * A device offered for selection, in the parental control device picker and the LAN IP
 * reservation spinner. deviceSelected holds the row's tick; the lists are rebuilt from the hosts
 * reply and the stored device names.
 */
public class AllDevicesModel {

    private String deviceName;

    private String macAddress;

    private String deviceType;

    private boolean deviceSelected;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public boolean getDeviceSelected() {
        return deviceSelected;
    }

    public void setDeviceSelected(boolean deviceSelected) {
        this.deviceSelected = deviceSelected;
    }
}
