#!/usr/bin/env python3
"""Router stand-in: a plain fake of the home router's local HTTP API, so the app runs here
without the device.

It is written from the app's own side of that API (com/android/dmkmodule/network/ApiInterface.kt,
DMKServiceImpl.kt, DMKUtils.getLcaLoginParam, LoginResponseHandler.kt, NetworkMapAllCallBack.kt and
the request/response model classes under com/android/dmkmodule/models), not from any real device.
It holds one home network in memory, seeded from home-network.json on every start (the seed file is
never written), and serves:

  POST /loginAction      text body "arg=<Base64(user:password)>&..."; STATUS "OK" and a Set-Cookie,
                         or STATUS "IncorrectCredentail" (the app's own spelling)
  GET  /getData?key=K    K may list several keys joined by ","; some take &ip=<extender IP>
  POST /setData[?...]    body {"REQUEST": {...}}; every change is kept, so a later getData shows it
  GET  /logoutAction     ends the session (all sessions when the request has no cookie)
  POST /stub/pair        control path of this stand-in only: presses the pair button of the
                         extender that waits to join (see the "pair" command)
  POST /stub/fail?seconds=N  control path too: for N seconds getData and setData answer HTTP 500,
                         as a router in trouble does (see the "fail" command)
  GET  /stub/beacons     control path too: the SSID and BSSID that the router's main Wi-Fi
                         broadcasts on each band (5 GHz first), as a phone nearby sees them

Replies are {"RESPONSE": {...}} with HTTP 200. getData and setData without a valid session cookie
answer {"RESPONSE": {"STATUS": "SessionTimeout"}}, except DEVICE_INFO_ALL, the app's first probe, and,
while the router is new (no sign-in yet since the start or a factory reset), the Wi-Fi keys in
SETUP_KEYS that the app's first-time setup reads before its sign-in.
GETTERS and SETTERS below list the keys served. A DEVICE_RESTART ends every session (the app logs
in again on SessionTimeout); a FACTORYRESET puts the seed back, or, with an extender's HNEIPADDRESS,
sends that extender back to wait for pairing. A WAN speed test requested with
"DIAGSTATE": "Requested" runs for --speedtest-seconds, its percentages rising, then reports
"Complete" with the result of the seed's wanLine.

Usage:
  python3 stubs/router/router.py          plain HTTP on 127.0.0.1:50011 and TLS on 127.0.0.1:50012
  python3 stubs/router/router.py pair     press the waiting extender's pair button
  python3 stubs/router/router.py fail --seconds N   answer getData and setData with HTTP 500 for N seconds
The TLS key pair (server.pem, server.key) is a self-signed test-only pair for 127.0.0.1; the app
trusts it through src/main/assets/rootCA.pem and androcertificate.bks.
"""

import argparse
import base64
import copy
import json
import os
import secrets
import ssl
import sys
import threading
import time
import traceback
import urllib.error
import urllib.parse
import urllib.request
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
COOKIE_NAME = "SESSIONID"
OK = "OK"
# getData keys that a new router serves without a session (see the module doc).
SETUP_KEYS = {"DEVICE_INFO_ALL", "WIFI_24G_ALL", "WIFI_5G_ALL"}

# Shared by both listeners; every request runs under LOCK.
LOCK = threading.RLock()
SEED = {}
STATE = {}
SESSIONS = set()
STARTED = time.time()
OPTIONS = argparse.Namespace(speedtest_seconds=6.0, restart_seconds=5.0, quiet=False)


def load_seed(path):
    with open(path, encoding="utf-8") as seed_file:
        SEED.clear()
        SEED.update(json.load(seed_file))
    reset_state()


def reset_state():
    """Factory state: a fresh copy of the seed, no sessions."""
    STATE.clear()
    STATE.update(copy.deepcopy(SEED))
    STATE["_bootingUntil"] = 0.0
    STATE["_failingUntil"] = 0.0
    STATE["_speedTestStarted"] = None
    STATE["_other"] = {}
    STATE["_new"] = True
    SESSIONS.clear()


# ---------------------------------------------------------------------------------------------
# Topology: the router, the extenders on the network and their clients
# ---------------------------------------------------------------------------------------------

def find_device(ip):
    """The router for an empty ip or its own address, else the extender with that address."""
    if not ip or ip == STATE["router"]["IPAddr"]:
        return STATE["router"]
    for extender in STATE["extenders"]:
        if extender["IPAddr"] == ip:
            return extender
    return None


def online_clients(ap_mac, link=None):
    return [client for client in STATE["clients"]
            if client["online"] and client["ap"].lower() == ap_mac.lower()
            and (link is None or client["link"] == link)]


def client_node(client):
    data = {"type": "device", "hostname": client["hostname"], "MACAddr": client["MACAddr"],
            "IPAddr": client["IPAddr"], "manufacturer": client["manufacturer"]}
    if client.get("deviceType"):
        data["deviceType"] = client["deviceType"]
    if client["link"] != "Ethernet":
        data["operFreqBand"] = client["link"]
        data["rssiavg"] = client["rssiavg"]
    return {"text": client["hostname"], "data": data}


def interface_nodes(device, nested_extenders):
    """Radio -> SSID -> clients for both bands, then ethernet -> port -> clients; extenders hang
    under the link they use to reach this device."""
    nodes = []
    for band, wifi_key, bssid_key, channel_key in (("2.4GHz", "WIFI_24G", "BSSID_24G", "channel24"),
                                                   ("5GHz", "WIFI_5G", "BSSID_5G", "channel5")):
        wifi = STATE[wifi_key][0]
        clients = online_clients(device["MACAddr"], band)
        children = [client_node(client) for client in clients]
        children += [device_node(ext) for ext in nested_extenders if ext["uplink"] == band]
        enabled = "true" if wifi["ENABLE"] == "1" else "false"
        ssid = {"text": "SSID-" + band,
                "data": {"type": "interface", "ifType": "SSID", "SSID": wifi["SSIDNAME"],
                         "BSSID": device[bssid_key], "operFreqBand": band, "enabled": enabled,
                         "status": wifi["STATUS"], "advertise": "true" if wifi["SSIDADVERTISEMENTENABLED"] == "1" else "false",
                         "encryption": wifi["SECURITYMODE"], "numClients": str(len(clients))},
                "children": children}
        # The app tells the bands apart by the radio node's text: "Radio-2.4G" and "Radio-5G".
        nodes.append({"text": "Radio-" + band[:-2],
                      "data": {"type": "interface", "ifType": "Radio", "operFreqBand": band,
                               "channel": device[channel_key], "chanUtilAvg": "20", "enabled": enabled,
                               "status": wifi["STATUS"]},
                      "children": [ssid]})
    wired = [client_node(client) for client in online_clients(device["MACAddr"], "Ethernet")]
    wired += [device_node(ext) for ext in nested_extenders if ext["uplink"] == "Ethernet"]
    # As for the radios, the app finds a wired client's link in the text two levels up: "ethernet".
    port = {"text": "Port-LAN", "data": {"type": "interface", "ifType": "Port", "enabled": "true", "status": "Up"},
            "children": wired}
    nodes.append({"text": "ethernet",
                  "data": {"type": "interface", "ifType": "Ethernet", "enabled": "true", "status": "Up"},
                  "children": [port]})
    return nodes


def device_node(device):
    is_router = device is STATE["router"]
    data = {"type": "device", "deviceType": "gateway" if is_router else "extender",
            "manufacturer": device["manufacturer"], "modelName": device["modelName"],
            "modelNumber": device["modelNumber"], "ALMAC": device["MACAddr"], "hwRev": device["hwRev"],
            "swRev": device["FIRMWARE"]["SW_VERSION"], "serialNum": device["serialNum"],
            "hostname": device["hostname"], "MACAddr": device["MACAddr"], "WANMACAddr": device["WANMACAddr"],
            "IPAddr": device["IPAddr"], "gwSync": "true",
            "numClients": str(len(online_clients(device["MACAddr"]))), "OBComplete": True}
    if not is_router:
        data["rssiavg"] = device["rssiavg"]
    return {"text": device["text"], "data": data,
            "children": interface_nodes(device, STATE["extenders"] if is_router else [])}


# ---------------------------------------------------------------------------------------------
# getData
# ---------------------------------------------------------------------------------------------

def get_device_info(ip):
    device = find_device(ip)
    if device is None:
        return None
    router = STATE["router"]
    app_client = next((c for c in STATE["clients"] if c.get("appClient")), {"MACAddr": ""})
    if device is router:
        info = dict(router["DEVICE_INFO"])
    else:
        info = {"HOST_NAME": device["hostname"], "GW_IP": router["IPAddr"]}
    info.update({"MODEL_NAME": device["modelName"], "SERIAL_KEY": device["serialNum"],
                 "IP_ADDR": device["IPAddr"], "HARDWARE_VERSION": device["hwRev"],
                 "SOFTWARE_VERSION": device["FIRMWARE"]["SW_VERSION"], "EROUTER_MAC": device["WANMACAddr"],
                 "CLIENT_MAC_ADDR": app_client["MACAddr"],
                 "PARENTAL_ENABLE": STATE["PARENTAL_CONTROL"]["ENABLE"]})
    reply = {"DEVICE_INFO": info}
    if device is not router:
        reply["HNEIPADDRESS"] = device["IPAddr"]
    return reply


def get_firmware(ip):
    device = find_device(ip)
    if device is None:
        return None
    firmware = dict(device["FIRMWARE"])
    if device is STATE["router"]:
        # The app tells the router's reply from an extender's by the absence of HNEIPADDRESS.
        return {"FIRMWARE": firmware}
    firmware["HNEIPADDRESS"] = device["IPAddr"]
    return {"FIRMWARE": firmware, "HNEIPADDRESS": device["IPAddr"]}


def get_device_status(ip):
    device = find_device(ip)
    if device is None:
        return None
    booting = "1" if time.time() < STATE["_bootingUntil"] else "0"
    reply = {"DEVICESTATUS": {"BOOTING": booting, "SOFTWAREUPDATEACTIVE": "0", "WANSTATUS": "Up",
                              "BHSTATUS": "Up"}}
    if device is not STATE["router"]:
        reply["HNEIPADDRESS"] = device["IPAddr"]
    return reply


def get_ledring(ip):
    device = find_device(ip)
    if device is None:
        return None
    ledring = {"CONTAINER": ""}
    ledring.update(device["LEDRING"])
    return {"HNEIPADDRESS": device["IPAddr"], "LEDRING": ledring}


def get_hosts(ip):
    hosts = []
    for index, client in enumerate(STATE["clients"] + STATE["extenders"], start=1):
        is_client = "online" in client
        hosts.append({"IDX": str(index), "MACADDRESS": client["MACAddr"], "IPADDRESS": client["IPAddr"],
                      "HOSTNAME": client["hostname"],
                      "ACTIVE": "1" if not is_client or client["online"] else "0",
                      "LEASE": client.get("lease", "86400"),
                      "LASTACCESSED": client.get("lastAccessed", time.strftime("%Y-%m-%d %H:%M:%S")),
                      "APPCLIENT": "1" if client.get("appClient") else "0"})
    return {"HOSTS": hosts}


def get_metrics(ip):
    """Per online client: averages in kbps and five samples around them."""
    shape = (0.9, 1.05, 1.0, 0.95, 1.1)
    metrics = []
    for client in STATE["clients"]:
        if not client["online"]:
            continue
        down, up = client["downKbps"], client["upKbps"]
        metric = {"MACADDRESS": client["MACAddr"],
                  "METRICS_DOWNLINKDATARATEAVERAGE": str(down), "METRICS_UPLINKDATARATEAVERAGE": str(up),
                  "METRICS_BYTESSENTNUMBEROFENTRIES": "5", "METRICS_BYTESRECEIVEDNUMBEROFENTRIES": "5",
                  "METRICS_DOWNLINKDATARATENUMBEROFENTRIES": "5", "METRICS_UPLINKDATARATENUMBEROFENTRIES": "5",
                  "METRICS_DOWNLINKTRAFFICAVERAGE": str(down), "METRICS_UPLINKTRAFFICAVERAGE": str(up)}
        for number, factor in enumerate(shape, start=1):
            # Bytes moved in a five-minute sample at that rate.
            metric["BYTESSENT_%d_ENTRY" % number] = str(int(down * factor * 1000 / 8 * 300))
            metric["BYTESRECEIVED_%d_ENTRY" % number] = str(int(up * factor * 1000 / 8 * 300))
            metric["DOWNLINKDATARATE_%d_ENTRY" % number] = str(int(down * factor))
            metric["UPLINKDATARATE_%d_ENTRY" % number] = str(int(up * factor))
        metrics.append(metric)
    return {"METRICS": metrics}


def get_link_speed(ip):
    """Each extender's backhaul: the rate its link gives (a wired one 1 Gbps, a wireless one falling
    with its signal), and the bytes moved since the start at a tenth of that rate."""
    links = []
    for index, ext in enumerate(STATE["extenders"], start=1):
        wired = ext["uplink"] == "Ethernet"
        rssi = 0 if wired else int(ext["rssiavg"])
        mbps = 1000 if wired else max(6, min(866, 866 + (rssi + 50) * 25))
        moved = int(mbps * 1000000 / 8 * (time.time() - STARTED) / 10)
        bssid = STATE["router"]["BSSID_5G" if ext["uplink"] == "5GHz" else "BSSID_24G"]
        links.append({"CONTAINER": ext["uplink"], "ACTIVE": "true",
                      "OPSTANDARD": "" if wired else ("ac" if ext["uplink"] == "5GHz" else "n"),
                      "MACADDRESS": STATE["router"]["MACAddr"] if wired else bssid, "STAADDRESS": ext["MACAddr"],
                      "BYTESSENT": str(moved), "BYTESRECV": str(moved // 4),
                      "TXRATE": str(mbps * 1000), "RXRATE": str(mbps * 1000),
                      "DOWNLINKRATE": str(mbps * 1048576), "UPLINKRATE": str(mbps * 1048576),
                      "RSSI": str(rssi), "SIGNALSTRENGTH": str(rssi), "IDX": str(index), "IPADDRESS": ext["IPAddr"]})
    return {"LINKSPEEDBH": links}


def get_offline(ip):
    stations = [{"data": {"MACAddr": c["MACAddr"], "IPAddr": c["IPAddr"], "hostname": c["hostname"],
                          "manufacturer": c["manufacturer"], "type": "device",
                          "deviceType": c.get("deviceType", ""), "status": "offline"}}
                for c in STATE["clients"] if not c["online"]]
    return {"HNC": {"STATIONLIST": stations}}


def get_parental_control(ip):
    control = dict(STATE["PARENTAL_CONTROL"])
    control["NUM_OF_PROFILES"] = str(len(STATE["PC_PROFILE"]))
    return {"PARENTAL_CONTROL": control}


def get_time(ip):
    zone = dict(STATE["TIME"])
    zone["TIME_ZONE_SELECTED"] = zone["CURRENT_TIME_ZONE"] = zone["TIMEZONE"]
    return {"TIME": dict(STATE["TIME"]), "TIME_ZONE": zone}


def get_speed_test(ip):
    """Requested -> (percentages rise while it runs) -> Complete with the measured result."""
    started = STATE["_speedTestStarted"]
    if started is not None:
        line = STATE["wanLine"]
        progress = (time.time() - started) / max(OPTIONS.speedtest_seconds, 0.001)
        result = STATE["SPEEDTESTWAN"]["RESULT"]
        if progress >= 1:
            result.update({"Downstream": str(line["downstream"]), "Upstream": str(line["upstream"]),
                           "PercentCompleteDS": "100", "PercentCompleteUS": "100", "Error": "",
                           "Timestamp": time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())})
            STATE["SPEEDTESTWAN"]["DIAGSTATE"] = "Complete"
            STATE["_speedTestStarted"] = None
        else:
            # The downstream half runs first, then the upstream half.
            down_part = min(progress * 2, 1.0)
            up_part = max(progress * 2 - 1, 0.0)
            result.update({"Downstream": str(int(line["downstream"] * down_part)),
                           "Upstream": str(int(line["upstream"] * up_part)),
                           "PercentCompleteDS": str(int(down_part * 100)),
                           "PercentCompleteUS": str(int(up_part * 100))})
    return {"SPEEDTESTWAN": copy.deepcopy(STATE["SPEEDTESTWAN"])}


def section(*keys):
    return lambda ip: {key: copy.deepcopy(STATE[key]) for key in keys}


GETTERS = {
    "DEVICE_INFO_ALL": get_device_info,
    "FIRMWARE_ALL": get_firmware,
    "DEVICESTATUS_ALL": get_device_status,
    "LEDRING_ALL": get_ledring,
    "NETWORKMAP_ALL": lambda ip: {"HNC": device_node(STATE["router"])},
    "NETWORKMAP_OFFLINE": get_offline,
    "HOSTS_ALL": get_hosts,
    "METRICS_ALL": get_metrics,
    "LINKSPEEDBH_ALL": get_link_speed,
    "WIFI_24G_ALL": section("WIFI_24G"),
    "WIFI_5G_ALL": section("WIFI_5G"),
    "WIFI_GUEST_24G_ALL": section("WIFI_GUEST_24G"),
    "WIFI_GUEST_5G_ALL": section("WIFI_GUEST_5G"),
    "WIFI_BH_ALL": section("WIFI_BH"),
    "PARENTAL_CONTROL_ALL": get_parental_control,
    "PC_PROFILE_ALL": section("PC_PROFILE"),
    "PORTFORWARDING_ALL": section("PORTFORWARDING"),
    "NETWORKDNS_ALL": section("NETWORKDNS"),
    "NETWORKMISC_ALL": section("NETWORKMISC"),
    "NETWORKIP_ALL": lambda ip: {"NETWORKIP": copy.deepcopy(STATE["NETWORKIP"])},
    "STATICIP_ALL": section("STATICIP"),
    "WANSTATICIPV4_ALL": section("WANSTATICIPV4"),
    "WANSTATICIPV6_ALL": section("WANSTATICIPV6"),
    "TIME_ALL": get_time,
    "CURRENT_TIME_ZONE": get_time,
    "SPEEDTESTWAN_ALL": get_speed_test,
    "GET_CAPABILITIES_ALL": section("GET_CAPABILITIES"),
}


def get_data(keys, ip):
    reply = {"STATUS": OK}
    for key in keys.split(","):
        getter = GETTERS.get(key.strip())
        part = getter(ip) if getter else None
        if part is None:
            return {"STATUS": "Error"}
        reply.update(part)
    return reply


# ---------------------------------------------------------------------------------------------
# setData
# ---------------------------------------------------------------------------------------------

def merge(target, values, keys=None):
    """Copies the given non-null values (only `keys`, when named) into target."""
    for key, value in (values or {}).items():
        if value is not None and (keys is None or key in keys):
            target[key] = value


def next_idx(records):
    return str(max([int(r["IDX"]) for r in records if str(r.get("IDX", "")).isdigit()] + [0]) + 1)


def list_operation(records, operation, item, keys, defaults=None):
    """ADD appends a record with a new IDX; MODIFY and DELETE find theirs by IDX."""
    item = item or {}
    operation = (operation or "ADD").upper()
    match = next((r for r in records if item.get("IDX") and r["IDX"] == item.get("IDX")), None)
    if operation == "DELETE":
        if match is None:
            return False
        records.remove(match)
    elif operation == "MODIFY":
        if match is None:
            return False
        merge(match, item, keys)
    elif operation == "ADD":
        record = dict(defaults or {})
        merge(record, item, keys)
        record["IDX"] = next_idx(records)
        records.append(record)
    else:
        return False
    return True


def set_wifi(request, name):
    bands = {"WIFI_SET_ALL": ("WIFI_24G", "WIFI_5G"), "WIFI_GUEST_SET_ALL": ("WIFI_GUEST_24G", "WIFI_GUEST_5G")}
    for band in bands.get(name, (name,)):
        for record in STATE[band]:
            values = request[name]
            if not values.get("IDX") or values["IDX"] == record["IDX"]:
                merge(record, {k: v for k, v in values.items() if k != "IDX"}, record.keys())
                record["STATUS"] = "Up" if record.get("ENABLE") == "1" else "Down"
    if name.startswith("WIFI_GUEST"):
        return {"WIFI_GUEST_24G": STATE["WIFI_GUEST_24G"], "WIFI_GUEST_5G": STATE["WIFI_GUEST_5G"]}
    return {"WIFI_24G": STATE["WIFI_24G"], "WIFI_5G": STATE["WIFI_5G"]}


def set_backhaul(request, name):
    for record in STATE["WIFI_BH"]:
        if not request[name].get("IDX") or request[name]["IDX"] == record["IDX"]:
            merge(record, request[name], record.keys())
    return {"WIFI_BH": STATE["WIFI_BH"]}


def set_restart(request, name):
    # Rebooting ends every session; the app logs in again on its next SessionTimeout.
    STATE["_bootingUntil"] = time.time() + OPTIONS.restart_seconds
    return {"_endSessions": True}


def set_factory_reset(request, name):
    extender = find_device(request.get("HNEIPADDRESS"))
    if extender is None:
        return {"STATUS": "Error"}
    if extender is not STATE["router"]:
        # A reset extender leaves the network and waits to be paired again; its clients roam to
        # the router.
        STATE["extenders"].remove(extender)
        STATE["waitingExtenders"].append(extender)
        for client in STATE["clients"]:
            if client["ap"].lower() == extender["MACAddr"].lower():
                client["ap"] = STATE["router"]["MACAddr"]
        return {}
    reset_state()
    STATE["_bootingUntil"] = time.time() + OPTIONS.restart_seconds
    return {"_endSessions": True}


def set_parental_control(request, name):
    merge(STATE["PARENTAL_CONTROL"], request[name], ("ENABLE",))
    return get_parental_control(None)


def set_profile(request, name):
    profiles = STATE["PC_PROFILE"]
    wanted = request[name] or {}
    operation = (request.get("OPERTYPE") or "MODIFY").upper()
    if operation == "ADD":
        profile = {"IDX": next_idx(profiles), "ALIAS": "", "BLOCKALL": "0", "DEVICE": [], "TIMERULE": []}
        profiles.append(profile)
    else:
        profile = next((p for p in profiles if p["IDX"] == wanted.get("IDX")), None)
        if profile is None:
            return {"STATUS": "Error"}
        if operation == "DELETE":
            profiles.remove(profile)
            return {"PC_PROFILE": profiles}
    merge(profile, wanted, ("ALIAS", "BLOCKALL"))
    for device in wanted.get("DEVICE") or []:
        list_operation(profile["DEVICE"], device.get("OPERTYPE"), device, ("DEVICENAME", "MACADDRESS"))
    for rule in wanted.get("TIMERULE") or []:
        list_operation(profile["TIMERULE"], rule.get("OPERTYPE"), rule,
                       ("ENABLE", "STARTTIME", "ENDTIME", "DAYS"), {"ENABLE": "1"})
    return {"PC_PROFILE": profiles}


PORT_FORWARD_KEYS = ("CONTAINER", "ENABLE", "INTERFACE", "ALLINTERFACES", "APP", "INTERNALCLIENT",
                     "EXTERNALPORT", "EXTERNALPORTENDRANGE", "INTERNALPORT", "INTERNALPORTENDRANGE",
                     "PROTOCOL", "DESCRIPTION")


def set_port_forwarding(request, name):
    defaults = {key: "" for key in PORT_FORWARD_KEYS}
    defaults.update({"ENABLE": "1", "ALLINTERFACES": "1"})
    if not list_operation(STATE["PORTFORWARDING"], request.get("OPERTYPE"), request[name],
                          PORT_FORWARD_KEYS, defaults):
        return {"STATUS": "Error"}
    return {"PORTFORWARDING": STATE["PORTFORWARDING"]}


def set_static_ip(request, name):
    if not list_operation(STATE["STATICIP"], request.get("OPERTYPE"), request[name],
                          ("ENABLE", "ALIAS", "MACADDRESS", "IPV4ADDRESS"), {"ENABLE": "1"}):
        return {"STATUS": "Error"}
    return {"STATICIP": STATE["STATICIP"]}


def set_dns(request, name):
    dns = STATE["NETWORKDNS"]
    merge(dns, request[name], dns.keys())
    # The servers in use: the ones typed in, or the provider's while the setting is dynamic.
    for version in ("V4", "V6"):
        if dns["DYNAMIC" + version] == "0":
            dns["DNSIP%sSERVERS" % version] = dns["IP%sADDRESS" % version]
        else:
            dns["DNSIP%sSERVERS" % version] = SEED["NETWORKDNS"]["DNSIP%sSERVERS" % version]
    return {"NETWORKDNS": dns}


def set_misc(request, name):
    merge(STATE[name], request[name], STATE[name].keys())
    return {name: STATE[name]}


def set_wan(request, name):
    wan = STATE[name]
    merge(wan, request[name], wan.keys())
    if name == "WANSTATICIPV4":
        source = wan if wan["DYNAMICV4"] == "0" else SEED["WANSTATICIPV4"]
        STATE["NETWORKIP"].update({"WANIP": source["WANIPV4ADDRESS"], "GATEWAYIP": source["GATEWAYIPV4"]})
    return {name: wan}


def set_time(request, name):
    values = dict(request[name] or {})
    if "TIME_ZONE_SELECTED" in values:
        values["TIMEZONE"] = values["TIME_ZONE_SELECTED"]
    merge(STATE["TIME"], values, ("ENABLE", "TIMEZONE", "LOCALTIMEZONE", "DSTENABLE"))
    return get_time(None)


def set_speed_test(request, name):
    values = request[name] or {}
    if name == "SPEEDTEST":
        # The other form of the request only switches the test mode on or off.
        STATE["_other"]["SPEEDTEST"] = values
        return {}
    # The app asks for a test with "DIAGSTATE" or, from its LCA module, "STATE".
    if str(values.get("DIAGSTATE") or values.get("STATE") or "").lower() == "requested" and STATE["_speedTestStarted"] is None:
        STATE["_speedTestStarted"] = time.time()
        STATE["SPEEDTESTWAN"] = {"DIAGSTATE": "Requested",
                                 "RESULT": {"Latency": str(STATE["wanLine"]["latency"]), "Downstream": "0",
                                            "Upstream": "0", "PercentCompleteDS": "0",
                                            "PercentCompleteUS": "0", "Error": "",
                                            "Timestamp": STATE["SPEEDTESTWAN"]["RESULT"].get("Timestamp", "")}}
    return get_speed_test(None)


def set_ledring(request, name):
    device = find_device(request.get("HNEIPADDRESS"))
    if device is None:
        return {"STATUS": "Error"}
    merge(device["LEDRING"], request[name], ("ENABLE", "BRIGHTNESS"))
    return get_ledring(device["IPAddr"])


def set_remove_device(request, name):
    mac = (request[name] or {}).get("MACADDRESS", "")
    STATE["clients"] = [c for c in STATE["clients"] if c["MACAddr"].lower() != mac.lower()]
    return {}


SETTERS = {
    "WIFI_SET_ALL": set_wifi, "WIFI_24G": set_wifi, "WIFI_5G": set_wifi,
    "WIFI_GUEST_SET_ALL": set_wifi, "WIFI_GUEST_24G": set_wifi, "WIFI_GUEST_5G": set_wifi,
    "WIFI_BH": set_backhaul,
    "DEVICE_RESTART": set_restart,
    "FACTORYRESET": set_factory_reset,
    "PARENTAL_CONTROL": set_parental_control,
    "PC_PROFILE": set_profile,
    "PORTFORWARDING": set_port_forwarding,
    "STATICIP": set_static_ip,
    "NETWORKDNS": set_dns,
    "NETWORKMISC": set_misc,
    "WANSTATICIPV4": set_wan, "WANSTATICIPV6": set_wan,
    "TIME": set_time, "TIME_ZONE": set_time,
    "SPEEDTESTWAN": set_speed_test, "SPEEDTEST": set_speed_test,
    "LEDRING": set_ledring,
    "REMOVEDEVICE": set_remove_device,
}


def set_data(body):
    """Applies every section named in the request; returns the reply and whether sessions end."""
    try:
        request = json.loads(body or "{}")
    except ValueError:
        return {"STATUS": "Error"}, False
    if not isinstance(request, dict):
        return {"STATUS": "Error"}, False
    request = request.get("REQUEST", request)
    if not isinstance(request, dict):
        return {"STATUS": "Error"}, False
    reply, end_sessions = {"STATUS": OK}, False
    for name, values in request.items():
        if name in ("OPERTYPE", "HNEIPADDRESS") or values is None:
            continue
        setter = SETTERS.get(name)
        if setter is None or not isinstance(values, dict):
            # Kept, though nothing reads it back.
            STATE["_other"][name] = values
            continue
        part = setter(request, name)
        end_sessions = part.pop("_endSessions", False) or end_sessions
        reply.update(copy.deepcopy(part))
    return reply, end_sessions


# ---------------------------------------------------------------------------------------------
# Login and sessions
# ---------------------------------------------------------------------------------------------

def check_login(body):
    """The body is "arg=<Base64 of urlencoded user:password>&_n=...", not URL-encoded itself."""
    for field in (body or "").split("&"):
        if not field.startswith("arg="):
            continue
        arg = "".join(field[4:].split())
        if "%" in arg:
            arg = urllib.parse.unquote(arg)
        try:
            text = base64.b64decode(arg + "=" * (-len(arg) % 4)).decode("utf-8")
        except ValueError:
            return False
        user, _, password = text.partition(":")
        admin = STATE["admin"]
        return (urllib.parse.unquote(user) == admin["username"]
                and urllib.parse.unquote(password) == admin["password"])
    return False


def session_of(cookie_header):
    for pair in (cookie_header or "").split(";"):
        name, _, value = pair.strip().partition("=")
        if name == COOKIE_NAME and value in SESSIONS:
            return value
    return None


# ---------------------------------------------------------------------------------------------
# HTTP
# ---------------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "RouterStandIn/1.0"
    timeout = 60

    def setup(self):
        super().setup()
        if isinstance(self.connection, ssl.SSLSocket):
            self.connection.do_handshake()

    def do_GET(self):
        self.handle_call("GET")

    def do_POST(self):
        self.handle_call("POST")

    def handle_call(self, method):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8", "replace") if length else ""
        url = urllib.parse.urlsplit(self.path)
        action = url.path.rstrip("/").rsplit("/", 1)[-1]
        query = urllib.parse.parse_qs(url.query, keep_blank_values=True)
        extra_headers = []
        try:
            with LOCK:
                if url.path == "/stub/pair":
                    reply = pair()
                elif url.path == "/stub/beacons":
                    reply = {"STATUS": OK, "BEACONS": [{"SSID": STATE[key][0]["SSIDNAME"], "BSSID": STATE["router"][bssid]}
                                                       for key, bssid in (("WIFI_5G", "BSSID_5G"), ("WIFI_24G", "BSSID_24G"))
                                                       if STATE[key][0]["ENABLE"] == "1"]}
                elif url.path == "/stub/fail":
                    STATE["_failingUntil"] = time.time() + float((query.get("seconds") or ["30"])[0])
                    reply = {"STATUS": OK}
                elif action in ("getData", "setData") and time.time() < STATE["_failingUntil"]:
                    self.send_json(500, {"RESPONSE": {"STATUS": "Error"}})
                    return
                elif action == "loginAction":
                    if check_login(body):
                        token = secrets.token_hex(16)
                        SESSIONS.add(token)
                        STATE["_new"] = False
                        extra_headers.append(("Set-Cookie", "%s=%s; Path=/" % (COOKIE_NAME, token)))
                        info = STATE["router"]["DEVICE_INFO"]
                        reply = {"STATUS": OK, "LCA_VERSION": info["LCA_VERSION"],
                                 "LCA_TYPE": info["LCA_TYPE"], "BLESTATUS": "0"}
                    else:
                        reply = {"STATUS": "IncorrectCredentail"}
                elif action == "logoutAction":
                    session = session_of(self.headers.get("Cookie"))
                    if session:
                        SESSIONS.discard(session)
                    else:
                        SESSIONS.clear()
                    reply = {"STATUS": OK}
                elif action in ("getData", "setData"):
                    key = (query.get("key") or [""])[0]
                    open_keys = SETUP_KEYS if STATE["_new"] else {"DEVICE_INFO_ALL"}
                    if (action == "getData" and set(key.split(",")) <= open_keys) or session_of(self.headers.get("Cookie")):
                        if action == "getData":
                            reply = get_data(key, (query.get("ip") or [""])[0])
                        else:
                            reply, end_sessions = set_data(body)
                            if end_sessions:
                                SESSIONS.clear()
                    else:
                        reply = {"STATUS": "SessionTimeout"}
                else:
                    self.send_json(404, {"RESPONSE": {"STATUS": "Error"}})
                    return
            self.send_json(200, {"RESPONSE": reply}, extra_headers)
        except Exception:
            traceback.print_exc()
            self.send_json(500, {"RESPONSE": {"STATUS": "Error"}})

    def send_json(self, code, payload, extra_headers=()):
        data = json.dumps(payload).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        for name, value in extra_headers:
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, form, *args):
        if not OPTIONS.quiet:
            sys.stderr.write("router: %s %s\n" % (self.address_string(), form % args))


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def handle_error(self, request, client_address):
        error = sys.exc_info()[1]
        if isinstance(error, (ssl.SSLError, ConnectionError, TimeoutError)):
            if not OPTIONS.quiet:
                sys.stderr.write("router: %s: %s\n" % (client_address[0], error))
        else:
            super().handle_error(request, client_address)


def pair():
    """The pair button of the waiting extender: it joins the network map."""
    if not STATE["waitingExtenders"]:
        return {"STATUS": "NoExtenderWaiting"}
    extender = STATE["waitingExtenders"].pop(0)
    STATE["extenders"].append(extender)
    return {"STATUS": OK, "PAIRED": {"hostname": extender["hostname"], "MACAddr": extender["MACAddr"],
                                     "IPAddr": extender["IPAddr"]}}


def serve(args):
    load_seed(args.data)
    plain = Server((args.host, args.http_port), Handler)
    secure = Server((args.host, args.https_port), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    secure.socket = context.wrap_socket(secure.socket, server_side=True, do_handshake_on_connect=False)
    for server in (plain, secure):
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print("router stand-in ready on %d/%d" % (args.http_port, args.https_port), flush=True)
    try:
        while True:
            time.sleep(3600)
    except KeyboardInterrupt:
        pass
    finally:
        plain.shutdown()
        secure.shutdown()


def control(args, path):
    """Sends a control request (pair, fail) to the running stand-in and prints its reply."""
    request = urllib.request.Request("http://%s:%d/stub/%s" % (args.host, args.http_port, path), data=b"",
                                     method="POST")
    try:
        with urllib.request.urlopen(request, timeout=10) as response:
            reply = json.load(response)["RESPONSE"]
    except (urllib.error.URLError, OSError) as error:
        print("router stand-in not reachable: %s" % error, file=sys.stderr)
        return 2
    print(json.dumps(reply))
    return 0 if reply.get("STATUS") == OK else 1


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the home router's local HTTP API.")
    parser.add_argument("command", nargs="?", default="serve", choices=("serve", "pair", "fail"),
                        help="serve (default), pair: press the waiting extender's pair button, or "
                             "fail: answer getData and setData with HTTP 500 for --seconds")
    parser.add_argument("--seconds", type=float, default=30.0, help="how long fail lasts")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--http-port", type=int, default=50011)
    parser.add_argument("--https-port", type=int, default=50012)
    parser.add_argument("--data", default=os.path.join(HERE, "home-network.json"))
    parser.add_argument("--cert", default=os.path.join(HERE, "server.pem"))
    parser.add_argument("--key", default=os.path.join(HERE, "server.key"))
    parser.add_argument("--speedtest-seconds", type=float, default=6.0,
                        help="how long a requested WAN speed test runs")
    parser.add_argument("--restart-seconds", type=float, default=5.0,
                        help="how long DEVICESTATUS reports BOOTING after a restart or reset")
    parser.add_argument("-q", "--quiet", action="store_true", help="log no requests")
    args = parser.parse_args()
    OPTIONS.speedtest_seconds, OPTIONS.restart_seconds = args.speedtest_seconds, args.restart_seconds
    OPTIONS.quiet = args.quiet
    if args.command == "pair":
        return control(args, "pair")
    if args.command == "fail":
        return control(args, "fail?seconds=%g" % args.seconds)
    serve(args)
    return 0


if __name__ == "__main__":
    sys.exit(main())
