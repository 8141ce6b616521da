/*
 * Writes tagged, timestamped lines to a pair of rotating text files under the foreground
 * activity's cache directory and shares the newest one through an email chooser; it also wraps
 * Logcat calls that testMode silences. saveLog is the entry point. Under a lock it formats the
 * line, calls createNewLogFile to pick or roll over the target when fileText is unset or the
 * current file would pass fileSize, then appends the line. createNewLogFile and sendLog both find
 * the files by listing names that contain AndroidLogs, and both treat the most recently modified
 * one as current. fileText carries that choice between calls, while startMillis and clickCounter
 * hold the tap count that debugClicks uses to open a log dialog.
 */
package com.calbevel.telco.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import androidx.core.content.FileProvider
import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar

class ArrisLog {
    companion object {

        /**
         * When true, d, i, w and both e overloads write nothing to Logcat; saveLog ignores this
         * flag and still writes to the file.
         */
        var testMode = false

        /**
         * Absolute path of the file saveLog appends to. It stays null until the first saveLog or
         * sendLog call sets it, and the null value is what makes saveLog call createNewLogFile.
         */
        var fileText: String? = null

        /**
         * Rollover limit: 500 * 1024 = 512,000. It is compared against the file's byte length plus
         * the new line's character count. Callers can read it but only this companion can change
         * it.
         */
        var fileSize = 500 * 1024
            private set

        /**
         * Time of the first tap in the current counting window, or 0 before any tap has been seen.
         */
        private var startMillis: Long = 0

        /**
         * Taps counted in the current window; debugClicks sets it back to 0 after opening the
         * dialog.
         */
        var clickCounter = 0

        /**
         * Passes straight to Log.d unless testMode is set; i, w and e below follow the same
         * pattern.
         */
        fun d(tag: String, msg: String) {
            if (!testMode) {
                Log.d(tag, msg)
            }
        }

        fun i(tag: String, msg: String) {
            if (!testMode) {
                Log.i(tag, msg)
            }
        }

        fun w(tag: String, msg: String) {
            if (!testMode) {
                Log.w(tag, msg)
            }
        }

        fun e(tag: String, msg: String) {
            if (!testMode) {
                Log.e(tag, msg)
            }
        }

        fun e(tag: String, msg: String, err: Throwable) {
            if (!testMode) {
                Log.e(tag, msg, err)
            }
        }

        /**
         * Shared monitor that makes concurrent saveLog calls choose, roll over and append to the
         * file one at a time.
         */
        private val lockObject: Any = Any()
        fun saveLog(tag: String, event: String, message: String) {

            synchronized(lockObject) {
                // Empty messages are dropped before any file work, so they never cause a rollover
                // or create a file.
                if (message.isEmpty()) return
                try {
                    val timeStamp = System.currentTimeMillis()

                    // Example: tag "Net", event "GET", message "ok" at 3:05:09.042 PM gives
                    // "dd/MM/yyyy 03:05:09.042 -  Net-GET : ok" with a trailing newline. hh is the
                    // 12-hour field and the pattern has no AM/PM marker.
                    val line: String = getDate(timeStamp, "dd/MM/yyyy hh:mm:ss.SSS") +
                            " -  " + tag + "-" + event + " : " + message + "\n"

                    // If fileText is set but the file is missing, neither branch runs. The
                    // FileWriter below then creates the file in append mode, with no header.
                    val createNewFile = fileText == null
                    if (createNewFile) {
                        createNewLogFile(line)
                    } else if (File(fileText!!).exists()) {
                        // Example: a 511,950-byte file and an 80-character line make 512,030 >
                        // 512,000, so createNewLogFile switches to the other file before the line
                        // is written.
                        if (File(fileText!!).length() + line.length > fileSize) {
                            createNewLogFile(line)
                        }
                    }

                    // A failed write is dropped silently; any other exception reaches the outer
                    // catch and is printed.
                    try {
                        val wFile = FileWriter(fileText!!, true)
                        wFile.write(line)
                        wFile.close()
                    } catch (e: IOException) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Builds a new SimpleDateFormat on each call, using the default locale and the Calendar's
         * default time zone.
         */
        fun getDate(milliSeconds: Long, dateFormat: String): String {
            val formatter = SimpleDateFormat(dateFormat)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = milliSeconds
            return formatter.format(calendar.time)
        }

        // Alternates between AndroidLogs_1.txt and AndroidLogs_2.txt once the current file would exceed fileSize;
        // a freshly created or empty file gets the header written first.
        @Throws(IOException::class)
        fun createNewLogFile(data: String) {
            // Set only when this call creates or recreates a file. Together with an empty-file
            // check at the end, it decides whether the header is written.
            var createNewFile = false
            val location = TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs"

            val dir = File(location)
            if (!dir.exists()) {
                val path = TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs"
                File(path).mkdirs()
            }
            val path = TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs"
            // Only names containing AndroidLogs count, so other files in the directory are
            // ignored. The list order comes from the file system and is not sorted.
            val lists: Array<File>? = File(path).listFiles { file, s -> s.contains("AndroidLogs") }
            if (!lists.isNullOrEmpty()) {
                // With a single file, that file is current. It is kept unless adding data would
                // push it past fileSize.
                if (lists.size == 1) {
                    val file: File = lists[0]
                    val fileSizeNow = lists[0].length() + data.length
                    if (fileSizeNow > fileSize) {
                        val path = file.absolutePath
                        // Takes the text between the last underscore and the last dot, so
                        // ".../AndroidLogs_1.txt" gives "1" and ".../AndroidLogs_2.txt" gives "2".
                        val index = path.lastIndexOf("_") + 1
                        val index2 = path.lastIndexOf(".")
                        val s = path.substring(index, index2)
                        try {
                            val fileNumer = s.toInt()
                            // The target file is deleted first and then recreated, so rolling over
                            // throws away the older half of the log history.
                            if (fileNumer == 1) {
                                fileText =
                                    TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_2.txt"
                                if (File(fileText!!).exists()) File(
                                    fileText!!
                                ).delete()
                                File(fileText!!).createNewFile()
                                createNewFile = true
                            } else if (fileNumer == 2) {
                                fileText =
                                    TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_1.txt"
                                if (File(fileText!!).exists()) File(
                                    fileText!!
                                ).delete()
                                File(fileText!!).createNewFile()
                                createNewFile = true
                            }
                        } catch (e: NumberFormatException) {
                            // A name without a number before the extension lands here, and
                            // fileText keeps its previous value.
                            Log.d(TagUtil.shortFrom(this), e.message)
                        }
                    } else {
                        // The file still has room, so it becomes the target and nothing is created
                        // or written here.
                        fileText = file.absolutePath

                    }
                } else if (lists.size == 2) {
                    // With two files, the newer one by lastModified is current; on equal times
                    // lists[1] is chosen. The same size check and number switch then follow.
                    if (lists[0].lastModified() > lists[1].lastModified()) {
                        val file = lists[0]
                        val fileSizeNow = lists[0].length() + data.length
                        if (fileSizeNow > fileSize) {
                            val path = file.absolutePath
                            val index = path.lastIndexOf("_") + 1
                            val index2 = path.lastIndexOf(".")
                            val s = path.substring(index, index2)
                            try {
                                val fileNumer = s.toInt()
                                if (fileNumer == 1) {
                                    fileText =
                                        TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_2.txt"
                                    if (File(fileText!!).exists()
                                    ) File(
                                        fileText!!
                                    ).delete()
                                    File(fileText!!).createNewFile()
                                    createNewFile = true
                                } else if (fileNumer == 2) {
                                    fileText =
                                        TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_1.txt"
                                    if (File(fileText!!).exists()
                                    ) File(
                                        fileText!!
                                    ).delete()
                                    File(fileText!!).createNewFile()
                                    createNewFile = true
                                }
                            } catch (e: NumberFormatException) {
                                Log.d(TagUtil.shortFrom(this), e.message)
                            }
                        } else {
                            fileText = file.absolutePath
                        }
                    } else {
                        // lists[1] is newer or equally recent, so it goes through the same
                        // rollover steps as the branch above.
                        val file = lists[1]
                        val fileSizeNow = lists[1].length() + data.length
                        if (fileSizeNow > fileSize) {
                            val path = file.absolutePath
                            val index = path.lastIndexOf("_") + 1
                            val index2 = path.lastIndexOf(".")
                            val s = path.substring(index, index2)
                            try {
                                val fileNumer = s.toInt()
                                if (fileNumer == 1) {
                                    fileText =
                                        TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_2.txt"
                                    if (File(fileText!!).exists()
                                    ) File(
                                        fileText!!
                                    ).delete()
                                    File(fileText!!).createNewFile()
                                    createNewFile = true
                                } else if (fileNumer == 2) {
                                    fileText =
                                        TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_1.txt"
                                    if (File(fileText!!).exists()
                                    ) File(
                                        fileText!!
                                    ).delete()
                                    File(fileText!!).createNewFile()
                                    createNewFile = true
                                }
                            } catch (e: NumberFormatException) {
                                Log.d(TagUtil.shortFrom(this), e.message)
                            }
                        } else {
                            fileText = file.absolutePath

                        }
                    }
                }
            } else {
                // No log files exist yet, so numbering starts at 1 and the new file gets the
                // header.
                fileText = TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_1.txt"
                File(fileText!!).createNewFile()
                createNewFile = true
            }

            // The header also goes into a reused file that is empty, not only into one just
            // created here.
            if (createNewFile || File(fileText!!).length() <= 0) {
                try {
                    val wFile = FileWriter(fileText!!, true)
                    wFile.write(headerString())
                    wFile.close()
                } catch (e: IOException) {

                }
            }
        }

        /**
         * Fixed header block; only the Android release string comes from the device at run time.
         */
        fun headerString(): String {
            return ("LOGS:\n" +
                    "********************************************************\n" +
                    "mAX App version: 1.10" + "\n" +
                    "Mobile Android Version: " + " Android - " + Build.VERSION.RELEASE + "\n" +
                    "Router (Main AP) firmware version: 1.0" + "\n" +
                    "Router model: mAX Router" + "\n" +
                    "Satellite-1 (Extender-1) firmware version: 1.0" + "\n" +
                    "Satellite-1 model: mAX Router" + "\n" +
                    "Satellite-2 (Extender-2) firmware version: 1.0" + "\n" +
                    "Satellite-2 model: mAX Router" + "\n" +
                    "ECO API version: 1.0" + "\n" +
                    "********************************************************\n" +
                    " " + "\n")
        }

        /**
         * The FileProvider URI is built with the activity parameter, while the log path and the
         * chooser launch use the foreground activity from TelcoApplication.
         */
        fun sendLog(activity: Activity) {

            try {
                // Without the permission, no file is shared; the permission is requested instead
                // and the user has to call sendLog again.
                if (PermissionUtils.checkPermissionForReadExternalStorage()) {
                    val path = TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs"
                    var file: File
                    File(path).mkdirs()
                    val lists = File(path).listFiles { file, s -> s.contains("AndroidLogs") }
                    val filePath: String
                    // Picks the same current file that createNewLogFile would pick: the more
                    // recently modified of the first two entries, with ties going to lists[1].
                    if (lists.size >= 2) {
                        file = if (lists[0].lastModified() > lists[1].lastModified()) {
                            lists[0]
                        } else {
                            lists[1]
                        }
                        filePath = file.absolutePath
                    } else if (lists.size >= 1) {
                        file = lists[0]
                        filePath = file.absolutePath
                    } else {
                        // With no logs yet, an empty AndroidLogs_1.txt is created and fileText
                        // points to it, so the attachment has no header and later saveLog calls
                        // append to this file.
                        fileText =
                            TelcoApplication.requireForegroundActivity.cacheDir.absolutePath + "/ArrisLogs/AndroidLogs_1.txt"
                        if (File(fileText!!).exists()) File(fileText!!).delete()
                        File(fileText!!).createNewFile()

                        filePath = fileText!!
                    }
                    file = File(filePath)
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws and the exception is only printed below.
                    val uri: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.calbevel.WiFiHome.fileprovider", file
                    )
                    val emailIntent = Intent(Intent.ACTION_SEND)

                    emailIntent.type = "text/*"

                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL, arrayOf(
                            "#logs@example.com"
                        )
                    )

                    emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Logs"
                    )
                    emailIntent.putExtra(Intent.EXTRA_CC, arrayOf<String>())
                    // Lets the chosen mail app read the content URI in EXTRA_STREAM without any
                    // storage permission of its own.
                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Please find the logs attached in this mail")

                    // Wrapping the intent in a chooser makes the user pick the sending app each
                    // time.
                    TelcoApplication.requireForegroundActivity.startActivity(
                        Intent.createChooser(
                            emailIntent,
                            "Send Email"
                        )
                    )

                } else {
                    // Passes the foreground activity, not the activity parameter, to the
                    // permission request.
                    PermissionUtils.requestPermissionForReadExternalStorage(TelcoApplication.requireForegroundActivity)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        // Seven taps, each within two seconds of the first, open the log dialog.
        fun debugClicks(event: MotionEvent, activity: Activity): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    val curMillis = System.currentTimeMillis()
                    // A new window starts on the very first tap, or when more than 2,000 ms have
                    // passed since the window's first tap. Example: taps at 0, 300, 600, 900,
                    // 1200, 1500 and 1800 ms reach seven, while a tap at 2,100 ms starts again at
                    // 1.
                    if (startMillis == (0).toLong() || curMillis - startMillis > 2 * 1000) {
                        startMillis = curMillis
                        clickCounter = 1
                    } else {
                        clickCounter++
                    }
                    // The counter is reset but startMillis is not, so further taps inside the same
                    // window count up again from 1.
                    if (clickCounter >= 7) {
                        AlertDialogUtil().showLogAlert(activity)
                        clickCounter = 0
                    }
                    // Every ACTION_UP is consumed, whether or not it opens the dialog; other
                    // actions return false.
                    return true
                }
            }
            return false
        }


    }
}
