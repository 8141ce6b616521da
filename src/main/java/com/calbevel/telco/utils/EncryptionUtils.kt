/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 padding, carried as Base64, using a fixed
 * built-in IV in both directions. The built-in key applies unless the caller's key qualifies. For
 * decrypt, the caller's key is used when the input is JSON. For encrypt, it is used when the key
 * is non-empty, not NA in any case, and the firmware version supports new encryption. Any
 * exception is printed and the method returns null.
 */
package com.calbevel.telco.utils

import android.text.TextUtils
import android.util.Base64

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {
    val charset: Charset = Charsets.UTF_8

    /**
     * A supplied key must be 16, 24 or 32 bytes once UTF-8 encoded, or cipher.init throws. That
     * failure, bad Base64 and padding errors all end as null.
     */
    fun decrypt(encrypted: String, encryptionKey: String): String? {
        var encrypted = encrypted
        try {
            val ivParameterSpec = IvParameterSpec("IV_PLACEHOLDER16".toByteArray(charset))
            var skeySpec =
                SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_XXX".toByteArray(charset), "AES")
            // JSON payloads carry their data in a wrapper and use the supplied key
            if (ArrisUtils.isValidJSON(encrypted)) {
                skeySpec = SecretKeySpec(encryptionKey.toByteArray(charset), "AES")
                encrypted = ArrisUtils.parseJsonResponse(encrypted)
            }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
            return String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), charset)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(encrypted: String, key: String, firmwareVersion: String): String? {
        try {
            val ivParameterSpec = IvParameterSpec("IV_PLACEHOLDER16".toByteArray())
            var skeySpec = SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_XXX".toByteArray(), "AES")

            //Check if new encryption is supported then encrypt with new key
            if (!TextUtils.isEmpty(key) && !key.equals("NA", ignoreCase = true)
                && ArrisUtils.isNewEncryptionSupported(firmwareVersion)) {
                skeySpec =
                    SecretKeySpec(key.toByteArray(Charset.forName("UTF-8")), "AES")
            }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)
            // Base64.DEFAULT wraps long output and appends a newline, so the returned text
            // contains line breaks.
            return Base64.encodeToString(cipher.doFinal(encrypted.toByteArray()), Base64.DEFAULT)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }
}
