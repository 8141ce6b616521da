/*
 * Builds a tree of network nodes from a JSON array of child entries, where each entry's "data"
 * string is parsed as JSON and its type, iftype and deviceType decide what node it becomes.
 * Interface and client-device nodes are added to this node's childObjects with parent set to this.
 * Router entries are built by RouterClassModel.getObjectFromJson, which records them in the shared
 * routerCollection. The root and routerCollection are passed down so nested nodes can reach them.
 */
package com.android.dmkmodule.models.response

import android.util.Log
import com.google.gson.annotations.Expose
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

open class RootModel : Serializable {

    @Expose
    @JvmField var type: String?=null

    @Expose
    @JvmField var text: String?=null

    fun setType(type: String?) {
        this.type = type
    }

    fun setText(text: String?) {
        this.text = text
    }

    /**
     * Back-reference set by parseChildNodes on each node it creates; stays null for a top-level
     * node.
     */
    @Expose
    var parent: RootModel?=null

    @Expose
    val childObjects = ArrayList<RootModel>()


    /**
     * Names the parent only by its text, so printing does not walk up the tree, and logs the
     * result under tag "String" on every call.
     */
    override fun toString(): String {
        var str = "text: $text, type: $type, parent: "

        parent?.let {
            str += it.text
        } ?: run {
            str += null
        }

        Log.e("String", str)

        return str
    }

    fun parseChildNodes(childArray: JSONArray, root:RouterClassModel, routerCollection:ArrayList<RouterClassModel>): RootModel? {

        for(i in 0 until childArray.length()) {
            val child = childArray.optJSONObject(i)
            child?.let {
                val subOfsubType     = child.optString("text")?:""
                // A missing or malformed data string throws JSONException here, ending the loop
                // with earlier children already added.
                val subOfsubData     = JSONObject(child.optString("data"))
                val subOfsubDataType = subOfsubData.optString("type")?:""
                val subOfsubIfType   = subOfsubData.optString("iftype")?:""
                val deviceTYpe       = subOfsubData.optString("deviceType")?:""

                // An entry with a deviceType always takes the later branch whatever its type, and
                // one with neither is skipped; for example data {"type":"device","iftype":"SSID"}
                // becomes an interface node.
                if(subOfsubDataType.isNotEmpty() && deviceTYpe.isEmpty()) {

                    Log.e("Type", subOfsubDataType)

                    // Lower-cased so "Interface" also matches; other types are ignored.
                    when (subOfsubDataType.toLowerCase()) {
                        "interface" -> {
                            val sub = PhysicalInterfaceModel.getObjectFromJson(subOfsubType, child, root, routerCollection)
                            sub.parent = this
                            childObjects.add(sub)
                        }
                        "device" -> {
                            if(subOfsubIfType.isNotEmpty() && subOfsubIfType.equals("SSID", true)) {
                                val sub = PhysicalInterfaceModel.getObjectFromJson(subOfsubType, child, root, routerCollection)
                                sub.parent = this
                                childObjects.add(sub)
                            }
                            else {
                                val addDeviceType:String = subOfsubData.optString("deviceType")?:""

                                if (addDeviceType.equals("EasyMesh Controller", true) ||
                                    addDeviceType.equals("gateway", true) ||
                                    addDeviceType.equals("extender", true) ||
                                    addDeviceType.equals("controller", true)
                                ) {
                                    Log.e("Hello", addDeviceType)
                                    RouterClassModel.getObjectFromJson(child, routerCollection)?.let {
                                        it.parent = this
                                    }
                                } else {
                                    val sub = ClientDeviceModel.getObjectFromJson(subOfsubType, child, root, routerCollection)
                                    sub.parent = this
                                    childObjects.add(sub)
                                }
                            }
                        }
                        else -> {}
                    }
                }
                else if(deviceTYpe.isNotEmpty()) {
                    Log.e("DeviceType", deviceTYpe)
                    val addDeviceType:String = subOfsubData.optString("deviceType")?:""

                    // The four router kinds match ignoring case; anything else, such as "phone",
                    // becomes a client device.
                    if (addDeviceType.equals("EasyMesh Controller", true) ||
                        addDeviceType.equals("gateway", true) ||
                        addDeviceType.equals("extender", true) ||
                        addDeviceType.equals("controller", true) ) {
                        Log.e("Hello", addDeviceType)
                        // The router joins routerCollection inside getObjectFromJson and gets this
                        // as parent, but is not put in childObjects.
                        RouterClassModel.getObjectFromJson(child, routerCollection).parent = this
                    }
                    else {
                        val sub = ClientDeviceModel.getObjectFromJson(subOfsubType, child, root, routerCollection)
                        sub.parent = this
                        childObjects.add(sub)
                    }
                } else {}
            }
        }
        // Always null; results are left in childObjects and routerCollection.
        return null
    }
}
