/*
 * Builds TLS socket factories for HTTPS clients that trust only certificates bundled in the app's
 * assets. getTrustStore loads a BKS key store from an asset for NVG devices. ArrisSSLSocketFactory
 * and getSSLSocketFactory both wrap that store in a CustomTrustManager inside a TLS SSLContext.
 * getSSLSocketFactoryX5 takes a separate path through getSSLConfig, which trusts a single PEM root
 * CA through the platform's default TrustManagerFactory. The factory methods wrap any failure in
 * AssertionError, while getTrustStore prints errors and returns what it has.
 */
package com.android.pinningmodule

import android.content.Context
import android.util.Log

import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.enums.DeviceType
import com.calbevel.sslpinning.CustomTrustManager

import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

import org.apache.http.conn.ssl.SSLSocketFactory

/**
 * Subclasses the Apache HttpClient SSLSocketFactory, but both createSocket overrides route through
 * the sslContext below rather than the parent's setup.
 */
class ArrisSSLSocketFactory(keyStore: KeyStore) : SSLSocketFactory(keyStore) {

    /**
     * Initialised in the init block with no key managers, one CustomTrustManager over the
     * constructor's store, and default randomness.
     */
    protected var sslContext: SSLContext = SSLContext.getInstance("TLS")

    /**
     * Layers TLS over an already connected socket; autoClose decides whether closing the TLS
     * socket also closes the underlying one.
     */
    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        return sslContext.socketFactory.createSocket(socket, host, port, autoClose)
    }

    @Throws(IOException::class)
    override fun createSocket(): Socket {
        return sslContext.socketFactory.createSocket()
    }

    /**
     * Property initialisers and init blocks run in declaration order, so sslContext already exists
     * when this runs.
     */
    init {
        sslContext.init(null, arrayOf<TrustManager>(CustomTrustManager(keyStore)), null)
    }

    companion object {

        /**
         * For NVG devices the store is loaded from the asset androcertificate.bks. For any other
         * device type it is returned without load having been called.
         */
        fun getTrustStore(mContext: Context, lcaType: Int, isSecured: Boolean): KeyStore? {
            var trustStore: KeyStore? = null
            try {
                trustStore = KeyStore.getInstance("BKS")

                when (DMKBaseLayer.getDeviceType()) {
                    DeviceType.NVG -> {
                        Log.e("Error", "1" + isSecured)
                        // Both streams are closed by their use blocks when the block exits,
                        // whichever one isSecured hands to load.
                        val inputStream = mContext.getAssets().open("androcertificate.bks")
                        inputStream.use {

                        val InputStream1 = mContext.getAssets().open("androcertificate.bks")
                        InputStream1.use {

                        if (isSecured) {
                            // KeyStore.load throws IOException when the password does not match
                            // the store; that lands in the IOException catch below.
                            trustStore!!.load(inputStream, "KEYSTORE_PASSWORD".toCharArray())
                            Log.e("Error", "2" + isSecured)
                        } else {
                            trustStore!!.load(InputStream1, "KEYSTORE_PASSWORD".toCharArray())
                            Log.e("Error", "3" + isSecured)
                        }
                        }
                        }


                    }

                    else -> {
                    }
                }
            } catch (e: java.security.KeyStoreException) {
                e.printStackTrace()
            } catch (e: java.security.cert.CertificateException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // This is null only when KeyStore.getInstance itself threw; otherwise the store is
            // returned, loaded or not.
            return trustStore
        }

        /**
         * AssertionError is an Error, not an Exception, so callers that catch Exception will not
         * intercept a failure here.
         */
        fun getSSLSocketFactory(mContext: Context, lcaType: Int, isSecured: Boolean): javax.net.ssl.SSLSocketFactory {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                val keyStore = ArrisSSLSocketFactory.getTrustStore(mContext, lcaType, isSecured)
                trustManagerFactory.init(keyStore)
                val sslContext = SSLContext.getInstance("TLS")
                // The returned factory validates servers with CustomTrustManager over the same
                // store that getTrustStore produced.
                sslContext.init(null, arrayOf(CustomTrustManager(keyStore)), null)
                return sslContext.socketFactory
            } catch (e: Exception) {
                Log.e("Error", e.message)
                throw AssertionError(e)
            }

        }

        /**
         * Trust comes from the rootCA.pem asset through getSSLConfig rather than from the BKS
         * store.
         */
        fun getSSLSocketFactoryX5(mContext: Context): javax.net.ssl.SSLSocketFactory {
            try {
               var sslContext= getSSLConfig(mContext)
                return sslContext.socketFactory
            } catch (e: Exception) {
                Log.e("Error", e.message)
                throw AssertionError(e)
            }

        }

        /**
         * Server chains must lead to the one CA in rootCA.pem. It is stored under alias "ca" in an
         * otherwise empty store of the platform's default type.
         */
        @Throws(CertificateException::class, IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, KeyManagementException::class)
        fun getSSLConfig(context: Context): SSLContext {

            // Loading CAs from an InputStream
            val cf: CertificateFactory = CertificateFactory.getInstance("X.509")
            var caInput = context.assets.open("rootCA.pem")
            var ca: Certificate
            try {
                ca = cf.generateCertificate(caInput)

            } finally {
                // Runs even when generateCertificate throws CertificateException, so the asset
                // stream does not stay open.
                caInput.close()
            }

            // Creating a KeyStore containing our trusted CAs
            val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty store. setCertificateEntry would throw
            // KeyStoreException on a store that was never loaded.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", ca)

            // Creating a TrustManager that trusts the CAs in our KeyStore
            val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
            val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
            tmf.init(keyStore)

            // Creating an SSLSocketFactory that uses our TrustManager
            val sslContext: SSLContext? = SSLContext.getInstance("TLS")
            sslContext?.init(null, tmf.getTrustManagers(), null)

            // SSLContext.getInstance throws NoSuchAlgorithmException instead of returning null, so
            // this assertion holds whenever this line is reached.
            return  sslContext!!
        }



    }
}
