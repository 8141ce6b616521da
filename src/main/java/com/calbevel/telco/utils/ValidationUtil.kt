package com.calbevel.telco.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.dmkmodule.utils.wobaNetworkUtils.ValidatorClass
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.ormlite.model.networksetting.PortForwardDBModel
import com.calbevel.telco.ormlite.model.networksetting.StaticIpDBModel
import com.orhanobut.hawk.Hawk

/**
 * Checks the values typed into the network setting screens and dialogs. The checks that take an
 * error TextView put the message for the failed rule into it; where noted they also show or hide
 * it, otherwise the caller does.
 */
object ValidationUtil {

    /**
     * The firmware from which the router has the 201 capability set (get_capabilities201.json).
     */
    private const val FIRMWARE_VERSION_201 = 201

    private val MAC_ADDRESS_REGEX = Regex("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")

    private val IPV6_GROUP_REGEX = Regex("[0-9A-Fa-f]{1,4}")

    /**
     * True when the stored firmware (Hawk FIRMWARE_VERSION_DETAILS) is build 201 or later, the
     * second dot-separated part as ArrisUtils.getActualFirmwareVersion reads it, e.g. "1.201.2".
     * An unknown or non-numeric version counts as older.
     */
    fun isVersionGreaterThan201Available(): Boolean {
        val version: String = Hawk.get(Const.FIRMWARE_VERSION_DETAILS, "")
        return try {
            ArrisUtils.getActualFirmwareVersion(version) >= FIRMWARE_VERSION_201
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * A dotted IPv4 address, as ValidatorClass checks it.
     */
    fun isValidIPV4(ipAddress: String): Boolean {
        return ValidatorClass.isValidIPV4(ipAddress)
    }

    /**
     * The router's address on the current Wi-Fi, as ArrisUtils.getGatewayIP gives it.
     */
    fun getGatewayIP(context: Context): String {
        return ArrisUtils.getGatewayIP(context)
    }

    /**
     * The password strength rule of ArrisUtils.validatePasswordForRDK.
     */
    fun validatePasswordForRDK(password: String): Boolean {
        return ArrisUtils.validatePasswordForRDK(password)
    }

    /**
     * A dotted IPv4 address. A LAN address (isLanAddress) names a host, so its last part must be 1
     * to 254: 0 is the network and 255 the broadcast address. Other addresses, such as a subnet
     * mask, may end in 0 or 255. On failure errorView gets error_valid_ip.
     */
    fun checkValidIP(ipAddress: String, context: Context, isLanAddress: Boolean, errorView: TextView): Boolean {
        val valid = isValidIPV4(ipAddress) &&
                (!isLanAddress || ipAddress.substringAfterLast('.').toInt() in 1..254)
        if (!valid) {
            errorView.text = context.getString(R.string.error_valid_ip)
        }
        return valid
    }

    /**
     * False for the all-zero address, e.g. 0.0.0.0, which errorView then reports as
     * error_valid_ip.
     */
    fun checkZeroIP(ipAddress: String, context: Context, errorView: TextView): Boolean {
        val isZero = ipAddress.split(".").all { it.toIntOrNull() == 0 }
        if (isZero) {
            errorView.text = context.getString(R.string.error_valid_ip)
        }
        return !isZero
    }

    /**
     * A textual IPv6 address: eight groups of one to four hex digits separated by colons, where
     * a single "::" stands for one or more groups of zeros, e.g. "2001:db8::1" or "::".
     */
    fun isValidIPV6Address(ipAddress: String): Boolean {
        val halves = ipAddress.split("::")
        if (halves.size > 2) {
            return false
        }
        val groups = halves.flatMap { half -> if (half.isEmpty()) emptyList() else half.split(":") }
        if (groups.any { !IPV6_GROUP_REGEX.matches(it) }) {
            return false
        }
        return if (halves.size == 2) groups.size < 8 else groups.size == 8
    }

    /**
     * True when the address lies in the router's LAN, i.e. starts with the first three parts
     * ArrisUtils.lanIPAddress gives. On failure errorView gets error_valid_ip.
     */
    fun validLanIPRange(ipAddress: String, context: Context, errorView: TextView): Boolean {
        val lanPrefix = ArrisUtils.lanIPAddress(context)
        val valid = lanPrefix.isNotEmpty() && ipAddress.startsWith(lanPrefix)
        if (!valid) {
            errorView.text = context.getString(R.string.error_valid_ip)
        }
        return valid
    }

    /**
     * A MAC address as the router lists it: six pairs of hex digits separated by colons.
     */
    fun validateMacAddress(macAddress: String): Boolean {
        return MAC_ADDRESS_REGEX.matches(macAddress)
    }

    /**
     * True when no reservation in lanIPList, other than the one at position (-1 for a new one),
     * already has this address or this MAC address. Otherwise the matching error view is shown,
     * with error_valid_ip or error_valid_mac_address, and false is returned.
     */
    fun isDuplicateMACAndIP(
        ipAddress: String,
        macAddress: String,
        lanIPList: ArrayList<StaticIpDBModel>,
        context: Context,
        position: Int,
        ipAddressError: TextView,
        macAddressError: TextView
    ): Boolean {
        for ((index, reservation) in lanIPList.withIndex()) {
            if (index == position) {
                continue
            }
            if (reservation.ipv4Address == ipAddress) {
                ipAddressError.text = context.getString(R.string.error_valid_ip)
                ipAddressError.visibility = View.VISIBLE
                return false
            }
            if (reservation.macAddress.equals(macAddress, ignoreCase = true)) {
                macAddressError.text = context.getString(R.string.error_valid_mac_address)
                macAddressError.visibility = View.VISIBLE
                return false
            }
        }
        return true
    }

    /**
     * For an edited reservation, whose MAC address stays: true when no reservation in lanIPList
     * has this address yet. Otherwise ipAddressError gets error_valid_ip and false is returned.
     */
    fun isEditDuplicateMACAndIP(
        ipAddress: String,
        lanIPList: ArrayList<StaticIpDBModel>,
        context: Context,
        ipAddressError: TextView
    ): Boolean {
        if (lanIPList.any { it.ipv4Address == ipAddress }) {
            ipAddressError.text = context.getString(R.string.error_valid_ip)
            return false
        }
        return true
    }

    /**
     * A port number from 1 to 65535 (error_valid_port_number).
     */
    fun validatePortNumber(port: String): Boolean {
        val value = port.toIntOrNull() ?: return false
        return value in 1..65535
    }

    /**
     * False when the start port is greater than the end port (error_port_validation).
     */
    fun comparePortNumbers(startPort: String, endPort: String): Boolean {
        val start = startPort.toIntOrNull() ?: return false
        val end = endPort.toIntOrNull() ?: return false
        return start <= end
    }

    /**
     * True when port lies inside the internal or the external port range of a rule in
     * portForwardingList. With sameClientOnly, only the rules forwarding to ipAddress count.
     */
    fun isPortNumberAlreadyInRange(
        sameClientOnly: Boolean,
        port: String,
        ipAddress: String,
        portForwardingList: ArrayList<PortForwardDBModel>
    ): Boolean {
        val value = port.toIntOrNull() ?: return false
        return portForwardingList.any { rule ->
            (!sameClientOnly || rule.internalclient == ipAddress) &&
                    (value in portRange(rule.internalport, rule.internalportendrange) ||
                            value in portRange(rule.externalport, rule.externalportendrange))
        }
    }

    /**
     * For an edited rule: true when the range startPort..endPort overlaps the internal or the
     * external range of another rule in portForwardingList, with sameClientOnly as in
     * isPortNumberAlreadyInRange. editedRule itself, to which ownPort belongs, is skipped, so its
     * own ports never count as a clash.
     */
    @Suppress("UNUSED_PARAMETER")
    fun editPortNumberAlreadyInRange(
        sameClientOnly: Boolean,
        startPort: String,
        endPort: String,
        ipAddress: String,
        portForwardingList: ArrayList<PortForwardDBModel>,
        ownPort: String,
        editedRule: PortForwardDBModel
    ): Boolean {
        val range = portRange(startPort, endPort)
        if (range.isEmpty()) {
            return false
        }
        return portForwardingList.any { rule ->
            rule !== editedRule &&
                    (!sameClientOnly || rule.internalclient == ipAddress) &&
                    (overlaps(range, portRange(rule.internalport, rule.internalportendrange)) ||
                            overlaps(range, portRange(rule.externalport, rule.externalportendrange)))
        }
    }

    /**
     * A network name of 1 to 32 printable ASCII characters that neither starts nor ends with a
     * space. The first rule broken is shown in errorView; a valid name hides it.
     */
    fun isSSIDValid(context: Context, networkName: EditText, errorView: TextView): Boolean {
        val ssid = networkName.text.toString()
        val message = when {
            !UiUtils.isAsciiPrintable(ssid) -> R.string.ssid_printable_error
            ssid.length > 32 -> R.string.ssid_char_limit
            ssid.isEmpty() -> R.string.empty_ssid_error
            ssid.startsWith(" ") -> R.string.ssid_no_space_first
            ssid.endsWith(" ") -> R.string.ssid_no_space_last
            else -> null
        }
        return showResult(context, message, errorView)
    }

    /**
     * A Wi-Fi password of 8 to 63 printable ASCII characters that neither starts nor ends with a
     * space. The first rule broken is shown in errorView; a valid password hides it.
     */
    fun isPassphraseValid(context: Context, networkPassword: EditText, errorView: TextView): Boolean {
        val password = networkPassword.text.toString()
        val message = when {
            !UiUtils.isAsciiPrintable(password) -> R.string.passphrase_printable_error
            password.startsWith(" ") -> R.string.passaphrase_no_space_first
            password.endsWith(" ") -> R.string.passaphrase_no_space_last
            password.length < 8 -> R.string.passaphrase_min_8_char
            password.length > 63 -> R.string.passaphrase_max_63_char
            else -> null
        }
        return showResult(context, message, errorView)
    }

    private fun showResult(context: Context, message: Int?, errorView: TextView): Boolean {
        if (message == null) {
            errorView.visibility = View.GONE
            return true
        }
        errorView.text = context.getString(message)
        errorView.visibility = View.VISIBLE
        return false
    }

    /**
     * The ports from start to end. A single port may come with an empty or lower end.
     */
    private fun portRange(startPort: String, endPort: String): IntRange {
        val start = startPort.toIntOrNull() ?: return IntRange.EMPTY
        val end = endPort.toIntOrNull() ?: start
        return start..maxOf(start, end)
    }

    private fun overlaps(first: IntRange, second: IntRange): Boolean {
        return !first.isEmpty() && !second.isEmpty() && first.first <= second.last && second.first <= first.last
    }
}
