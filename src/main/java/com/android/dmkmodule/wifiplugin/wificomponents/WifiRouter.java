/*
 * Sends HTTP or HTTPS GET and POST requests over one specific Network and hands each part of the
 * reply to an IWOBACallerResponse. initNesaveDebugLogstworkRoute registers a callback for Wi-Fi
 * networks without requiring internet capability; when one becomes available the process is bound
 * to it and the listener receives the Network, which callers pass into wobaGetRequestCall or
 * wobaPostRequestCall. Those store the URL, API type and call type in fields and start an
 * AsyncTask that copies them. Replies arrive on the background thread as content, headers, message
 * and code in that order, or as onError. removeListener clears the listener and undoes the binding
 * and registration.
 */
package com.android.dmkmodule.wifiplugin.wificomponents;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.dmkmodule.enums.AccessType;
import com.android.dmkmodule.utils.wobaNetworkUtils.WOBAAPITypes;
import com.android.dmkmodule.wifiplugin.wifiutils.ApiCallingError;
import com.android.dmkmodule.wifiplugin.wifiutils.IWOBACallerResponse;
import com.android.dmkmodule.wifiplugin.wifiutils.WobaHTTPCallType;
import com.android.pinningmodule.ArrisSSLSocketFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

public class WifiRouter {

    private static final String TAG                     = WifiRouter.class.getSimpleName();
    /**
     * 20 000 ms, used for both the connect and the read timeout; it fits in a short, whose maximum
     * is 32 767.
     */
    private static final short WOBA_CONNECTION_TIME_OUT = 20 * 1000;

    public final String COOKIE_KEYWORD                  = "Cookie";
    /**
     * Set by the two public request methods so initParams picks the matching branch.
     */
    private boolean isGETAPICall                        = false;
    /**
     * True only between initNesaveDebugLogstworkRoute and destroy, so destroy unregisters only a
     * callback that was registered.
     */
    private boolean isNetworkRegistered                 = false;
    /**
     * Set by destroy and cleared by setListener, letting callers see whether the router needs
     * setListener before reuse.
     */
    private boolean isDestroyed                         = false;
    private String postBody;
    private String mAPIURL;
    private Context mContext;
    private WOBAAPITypes mWOBA_API_TYPE;
    private ConnectivityManager mConnectivityManager;
    private WobaHTTPCallType wobaCallType;
    private IWOBACallerResponse mICallerResponse;
    private AsyncTask getRequest, postRequest;

    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * Registered by initNesaveDebugLogstworkRoute and unregistered only in destroy; its
     * onAvailable fires for each matching network that appears.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // This method was deprecated in API level 23
                ConnectivityManager.setProcessDefaultNetwork(network);
            } else {
                mConnectivityManager.bindProcessToNetwork(network);
            }
            // The listener must already be set through setListener, because this call has no null
            // check.
            mICallerResponse.onWifiNetworkAvailable(network);
        }

        @Override
        public void onUnavailable() {
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
        }

        @Override
        public void onLost(Network network) {
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
        }
    };

    public void setListener(IWOBACallerResponse iWOBACallerResponse) {
        this.mICallerResponse = iWOBACallerResponse;
        // destroy sets the manager to null, so fetching it again here lets the same router be
        // reused after removeListener.
        if (mConnectivityManager == null) {
            mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        isDestroyed = false;
    }

    public void removeListener() {
        this.mICallerResponse = null;
        // The listener is cleared before destroy so a request still running sees null and skips
        // its null-checked callbacks.
        destroy();
    }

    public WifiRouter(Context context) {
        mContext = context;
        mConnectivityManager = (ConnectivityManager) Objects.requireNonNull(context).getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * cookies must not be null: getURLConnection reads its length, and the resulting exception
     * ends in ERROR_GENERAL_ERRORS; pass an empty string to send no Cookie header.
     */
    public void wobaGetRequestCall(Network mNetwork, String mAPIURL, WOBAAPITypes mWOBA_API_TYPE, WobaHTTPCallType wobaCallType, String cookies) {
        isGETAPICall = true;
        initParams(mNetwork, mAPIURL, mWOBA_API_TYPE, wobaCallType, cookies);
    }

    public void wobaPostRequestCall(Network mNetwork, String mAPIURL, WOBAAPITypes mWOBA_API_TYPE, WobaHTTPCallType wobaCallType, String postBody, String cookies) {
        isGETAPICall = false;
        // postBody is stored before initParams because the POST task copies it from this field
        // when it is created.
        this.postBody = postBody;
        initParams(mNetwork, mAPIURL, mWOBA_API_TYPE, wobaCallType, cookies);
    }

    /*
     * This method is called from wobaGetRequestCall and wobaPostRequestCall to initialize
     * mandatory parameters required for the API call
     *
     * **/
    private void initParams(Network mNetwork, String mAPIURL, WOBAAPITypes mWOBA_API_TYPE, WobaHTTPCallType wobaCallType, String cookies) {
        Log.e("WOBA::Testing","url :- "+mAPIURL);
        this.mAPIURL        = mAPIURL;
        this.mWOBA_API_TYPE = mWOBA_API_TYPE;
        this.wobaCallType   = wobaCallType;
        // The flag set by the calling public method decides whether a GET or a POST task is
        // started.
        if (isGETAPICall) {
            performGETAPICalls(mNetwork, cookies);
        } else {
            performPOSTAPICalls(mNetwork, cookies);
        }
    }

    public void initNesaveDebugLogstworkRoute() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Removing the internet capability lets the callback match Wi-Fi networks that have no
        // internet access; registerNetworkCallback only listens and does not ask the system to
        // connect.
        NetworkRequest networkRequest = builder
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        mConnectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        isNetworkRegistered = true;
    }

    private void performGETAPICalls(final Network mNetwork, final String cookies) {
        getRequest = new AsyncTask<Void, Void, Void>() {
            // The shared fields are copied when the task is created, so a later call that
            // overwrites them does not change this request.
            private final String mAPIURL = WifiRouter.this.mAPIURL;
            private final WOBAAPITypes mWOBA_API_TYPE = WifiRouter.this.mWOBA_API_TYPE;
            private final WobaHTTPCallType wobaCallType = WifiRouter.this.wobaCallType;

            @Override
            protected Void doInBackground(Void... voids) {
                URLConnection mURLConnection = null;
                try {
                    // A missing network, URL, API type or call type is reported as
                    // ERROR_NETWORK_OBJECT without opening a connection.
                    if (mNetwork != null && mAPIURL != null && mWOBA_API_TYPE != null && wobaCallType != null) {
                        mURLConnection = getURLConnection(mNetwork, wobaCallType, mAPIURL, cookies);
                        // getURLConnection returns null when the URL is malformed or opening the
                        // connection throws an IOException.
                        if (mURLConnection == null) {
                            mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_URL_CONNECTION.getValue());
                            return null;
                        }
                        mURLConnection.connect();
                        // Reading the input stream sends the request; a status of 400 or above
                        // makes HttpURLConnection throw here, so such replies end up in the catch
                        // block.
                        String responseContent = inputStreamToString(mURLConnection.getInputStream());
                        // Each callback is null-checked on its own because removeListener may
                        // clear the listener from another thread while the request runs.
                        if (mICallerResponse != null) {
                            mICallerResponse.onResponseContent(mWOBA_API_TYPE, responseContent);
                        }
                        if (mICallerResponse != null) {
                            Map<String, List<String>> headerFields = mURLConnection.getHeaderFields();
                            mICallerResponse.onResponseHeader(mWOBA_API_TYPE, headerFields);
                        }
                        String responseMessage = ((HttpURLConnection) mURLConnection).getResponseMessage();
                        if (mICallerResponse != null) {
                            mICallerResponse.onResponseMessage(mWOBA_API_TYPE, responseMessage);
                        }
                        if (mICallerResponse != null) {
                            // The status code is passed as a decimal string; 200 becomes "200".
                            mICallerResponse.onResponseCode(mWOBA_API_TYPE, "" + ((HttpURLConnection) mURLConnection).getResponseCode());
                        }
                        ((HttpURLConnection) mURLConnection).disconnect();
                    } else {
                        mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_NETWORK_OBJECT.getValue());
                    }
                } catch (Exception e) {
                    // An SSL handshake failure first delivers the handshake error code as content,
                    // then the general error like any other exception.
                    if (e instanceof SSLHandshakeException && mICallerResponse != null) {
                        mICallerResponse.onResponseContent(mWOBA_API_TYPE, ApiCallingError.ERROR_SSL_HANDSHAKE_EXCEPTION.getValue());
                    }
                    if (mICallerResponse != null) {
                        mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_GENERAL_ERRORS.getValue());
                    }
                } finally {
                    // The finally block releases the connection on the error paths too.
                    if (mURLConnection != null) {
                        ((HttpURLConnection) mURLConnection).disconnect();
                    }
                }
                return null;
            }
        };
        getRequest.execute();
    }

    private void performPOSTAPICalls(final Network mNetwork, final String cookies) {
        postRequest = new AsyncTask<Void, Void, Void>() {
            private final String mAPIURL = WifiRouter.this.mAPIURL;
            private final WOBAAPITypes mWOBA_API_TYPE = WifiRouter.this.mWOBA_API_TYPE;
            private final WobaHTTPCallType wobaCallType = WifiRouter.this.wobaCallType;
            private final String postBody = WifiRouter.this.postBody;

            @Override
            protected Void doInBackground(Void... voids) {
                URLConnection mURLConnection = null;
                try {
                    // POST also requires a non-null body; an empty body is allowed.
                    if (mNetwork != null && mAPIURL != null && mWOBA_API_TYPE != null && wobaCallType != null && postBody != null) {
                        mURLConnection = getURLConnection(mNetwork, wobaCallType, mAPIURL, cookies);
                        if (mURLConnection == null) {
                            mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_URL_CONNECTION.getValue());
                            return null;
                        }
                        ((HttpURLConnection) mURLConnection).setRequestMethod("POST");
                        // The method is set to POST first; with an empty body nothing is written,
                        // otherwise the body is written and flushed before connect and before the
                        // reply is read.
                        if (!TextUtils.isEmpty(postBody)) {
                            mURLConnection.setDoOutput(true);
                            DataOutputStream dos = new DataOutputStream(mURLConnection.getOutputStream());
                            dos.writeBytes(postBody);
                            dos.flush();
                            dos.close();
                        }
                        mURLConnection.connect();
                        String responseContent = inputStreamToString(mURLConnection.getInputStream());
                        if (mICallerResponse != null) {
                            mICallerResponse.onResponseContent(mWOBA_API_TYPE, responseContent);
                        }
                        if (mICallerResponse != null) {
                            Map<String, List<String>> headerFields = mURLConnection.getHeaderFields();
                            mICallerResponse.onResponseHeader(mWOBA_API_TYPE, headerFields);
                        }
                        String responseMessage = ((HttpURLConnection) mURLConnection).getResponseMessage();
                        if (mICallerResponse != null) {
                            Log.e("WOBA::Testing",""+responseMessage);
                            mICallerResponse.onResponseMessage(mWOBA_API_TYPE, responseMessage);
                        }
                        if (mICallerResponse != null) {
                            mICallerResponse.onResponseCode(mWOBA_API_TYPE, "" + ((HttpURLConnection) mURLConnection).getResponseCode());
                        }
                        ((HttpURLConnection) mURLConnection).disconnect();
                    } else {
                        mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_NETWORK_OBJECT.getValue());
                    }
                } catch (Exception e) {
                    if (e instanceof SSLHandshakeException && mICallerResponse != null) {
                        mICallerResponse.onResponseContent(mWOBA_API_TYPE, ApiCallingError.ERROR_SSL_HANDSHAKE_EXCEPTION.getValue());
                    }
                    if (mICallerResponse != null) {
                        mICallerResponse.onError(mWOBA_API_TYPE, ApiCallingError.ERROR_GENERAL_ERRORS.getValue());
                    }
                } finally {
                    if (mURLConnection != null) {
                        ((HttpURLConnection) mURLConnection).disconnect();
                    }
                }
                return null;
            }
        };
        postRequest.execute();
    }

    /**
     * Opens a URLConnection on the given network. For HTTPS calls the method also
     * sets the SSL socket factory and the hostname verifier
     *
     * @param mNetwork         network to open the connection on
     * @param wobaHTTPCallType WobaHTTPCallType
     * @param ipAddress        URL to connect to
     * @param cookies          cookie value, added as a header when not empty
     * @return URLConnection obj, or null if it could not be opened
     */
    private URLConnection getURLConnection(Network mNetwork, WobaHTTPCallType wobaHTTPCallType, String ipAddress, String cookies) {
        URLConnection mURLConnection = null;
        URL url;
        try {
            url = new URL(ipAddress);
            // For HTTPS the socket factory comes from the pinning module, built for the LAN access
            // type, and is installed before anything is sent.
            if (wobaHTTPCallType.equals(WobaHTTPCallType.WOBA_HTTPS_CALL)) {
                mURLConnection = mNetwork.openConnection(url);
                SSLSocketFactory sslSocketFactory = ArrisSSLSocketFactory.Companion.getSSLSocketFactory(mContext, AccessType.LAN_LCA.getValue(), false);
                ((HttpsURLConnection) mURLConnection).setSSLSocketFactory(sslSocketFactory);
                ((HttpsURLConnection) mURLConnection).setHostnameVerifier(hostnameVerifier);
            } else {
                mURLConnection = mNetwork.openConnection(url);
            }
            // Both timeouts use WOBA_CONNECTION_TIME_OUT, 20 seconds each.
            mURLConnection.setConnectTimeout(WOBA_CONNECTION_TIME_OUT);
            mURLConnection.setReadTimeout(WOBA_CONNECTION_TIME_OUT);
            // The form-encoded Content-Type header is added to GET requests as well as POST.
            mURLConnection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // A trailing semicolon is appended; cookies "a=1" becomes the header Cookie: a=1;.
            if (cookies.length() > 0) {
                mURLConnection.addRequestProperty(COOKIE_KEYWORD, cookies + ";");
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        return mURLConnection;
    }

    private HostnameVerifier hostnameVerifier = (hostname, session) -> {
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        return true;
    };

    /**
     * Uses the platform default charset and ends every line with '\n'; for example "a\r\nb"
     * becomes "a\nb\n".
     */
    private String inputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder sb = new StringBuilder();
        while ((line = br.readLine()) != null) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    /**
     * The process binding is removed first, so later sockets follow the default network again; the
     * callback is then unregistered if registered, and the manager is dropped so setListener
     * fetches a new one.
     */
    private void destroy() {
        if (mConnectivityManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // This method was deprecated in API level 23
                ConnectivityManager.setProcessDefaultNetwork(null);
            } else {
                mConnectivityManager.bindProcessToNetwork(null);
            }
            // networkCallback is final and never null, so the flag is what prevents unregistering
            // a callback that was never registered, which ConnectivityManager rejects with
            // IllegalArgumentException.
            if(networkCallback != null && isNetworkRegistered) {
                mConnectivityManager.unregisterNetworkCallback(networkCallback);
                isNetworkRegistered = false;
            }
            mConnectivityManager = null;
        }
        // isDestroyed is set even when the manager was already null.
        isDestroyed = true;
    }
}
