/*
 * Converts clock labels between 12-hour and 24-hour text, turns a string of day names into a
 * TimeBlockModel, and manages small per-profile JPEG thumbnails kept in a "myfolder" directory
 * inside a cache directory. Hawk maps each picture name to its file path. saveImage and
 * updateImageName write that entry, getProfileImageBitmap reads it, and deleteImage blanks it.
 * rotateImageIfRequired reads the EXIF orientation and passes the bitmap to rotateImage, which
 * recycles its input. The object also holds the limits for profiles, devices and time blocks.
 */
package com.calbevel.telco.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import com.android.dmkmodule.models.request.TimeBlockModel
import com.orhanobut.hawk.Hawk
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ParentalControlUtils {

    /**
     * Converts a 12-hour label to 24-hour text. If the label contains "PM" in any case, 12 is
     * added to the hour below 12, so "3:05 PM" gives "15:05" and "12:05 PM" gives "12:05". Otherwise "AM" and the space before it are
     * removed and hour 12 becomes 00, so "09:30 AM" gives "09:30" and "12:10 AM" gives "00:10".
     */
    fun changeTime24Format(tvSelectedTime: TextView): String {
        if (tvSelectedTime.text.toString().contains("PM", true)) {
            val time = tvSelectedTime.text.toString().replace("PM", "")
            // Splitting on ":" puts the hour at index 0 and the minutes at index 1, and trim drops
            // the space that stood before "PM".
            val h = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim()
            val m = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].trim()

            // Taking the hour modulo 12 before adding 12 keeps noon at 12 instead of 24: "12"
            // gives 0 + 12 = 12.
            return "${h.toInt() % 12 + 12}:$m"
        } else
            return tvSelectedTime.text.toString().replace("AM", "").trim().replaceFirst("^12:".toRegex(), "00:")
    }

    /**
     * Hours above 12 lose 12 and get " PM", so "15:05" gives "3:05 PM"; hour 12 stays 12 with " PM". Smaller hours keep
     * their digits as given, so "09:30" gives "09:30 AM"; hour 0 becomes 12, so "00:10" gives "12:10 AM".
     */
    fun changeTime12Format(tvSelectedTime: String): String {
        val time = tvSelectedTime
        val h = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim()
        val m = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].trim()

        // Hours 12 through 23 are PM, and hour 12 is kept rather than reduced to 0.
        if (h.toInt() >= 12)
            return "${if (h.toInt() == 12) 12 else h.toInt() - 12}:$m PM"
        else
            return "${if (h.toInt() == 0) 12 else h}:$m AM"
    }
    fun getProfileImageBitmap(profileName: String): Bitmap? {
        val filePath = Hawk.get<String>(profileName)

        // deleteImage stores an empty path, so a removed picture also yields null here.
        if (filePath == null || filePath.isEmpty())
            return null

        val imgFile = File(filePath)

        if (imgFile.exists()) {
            return BitmapFactory.decodeFile(imgFile.absolutePath)
        }
        return null
    }

    /**
     * Each weekday matches as a case-insensitive substring, so "Mon, Wed" sets only isMonday and
     * isWednesday. When all seven are present, only isEveryDay is set and the single-day flags
     * keep the model's defaults.
     */
    fun updateLogicDays(days: String): TimeBlockModel {
        val timeBlockModel = TimeBlockModel()
        val mon = days.contains("Mon", true)
        val tue = days.contains("Tue", true)
        val wed = days.contains("Wed", true)
        val thu = days.contains("Thu", true)
        val fri = days.contains("Fri", true)
        val sat = days.contains("Sat", true)
        val sun = days.contains("Sun", true)

        if (mon && tue && wed && thu && fri && sat && sun) {
            timeBlockModel.isEveryDay = true
        } else {
            timeBlockModel.isSunday = sun
            timeBlockModel.isMonday = mon
            timeBlockModel.isTuesday = tue
            timeBlockModel.isWednesday = wed
            timeBlockModel.isThursday = thu
            timeBlockModel.isFriday = fri
            timeBlockModel.isSaturday = sat
        }

        return timeBlockModel
    }

    fun updateImageName(context: Context, oldName: String, newName: String) {
        val cacheDirectory = context.cacheDir
        // Uses the same folder as saveImage, so only pictures saved there can be renamed.
        val path = File(cacheDirectory, "/myfolder/")
        val file = File(path, "$oldName.jpg")

        if (!file.exists())
            return

        val newFile = File(path, "$newName.jpg")

        // The new name gets a Hawk entry only if the rename succeeds, and the entry under the old
        // name is left as it was.
        if (file.renameTo(newFile)) {
            Hawk.put(newName, newFile.toString())
        }
    }

    @Throws(IOException::class)
    fun rotateImageIfRequired(img: Bitmap, path: String): Bitmap {

        val ei = ExifInterface(path)
        // An image without an orientation tag reads as normal and is returned unchanged.
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }

    fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // The matrix covers the whole bitmap, so a 90 or 270 degree turn swaps width and height.
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true)
        // The input is recycled, so callers must use only the returned bitmap after a rotation.
        img.recycle()
        return rotatedImg
    }

    fun saveImage(context: Context?, picsName: String, bitmap: Bitmap?, cacheDir: File) {

        if (bitmap != null) {

            val path = File(cacheDir, "/myfolder/")
            if (!path.exists()) {
                val wallpaperDirectory = File(path.toString())
                if (!wallpaperDirectory.mkdir()) {
                    Log.d("ERROR", "Cannot create a directory!")
                } else {
                    wallpaperDirectory.mkdirs()
                }
            }

            val file = File(path, "$picsName.jpg")
            try {
                val output = FileOutputStream(file.toString())
                // The thumbnail is scaled and center-cropped to 100 by 100 pixels, then written as
                // JPEG at quality 100.
                val thumb = ThumbnailUtils.extractThumbnail(bitmap, 100, 100)
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The entry maps the picture name to the path string that getProfileImageBitmap reads
            // back.
            Hawk.put(picsName, file.toString())

            //delete cache
            val cacheDirectory = File(cacheDir, "my_images")

            if (cacheDirectory.exists()) {
                val imgFile = File(cacheDirectory, "image.jpg")

                if (imgFile.exists()) {
                    // A directory can only be deleted once it is empty, so image.jpg is removed
                    // first.
                    imgFile.delete()
                    cacheDirectory.delete()
                }
            }
            //cache delete block ends here
        }
    }

    fun deleteImage(context: Context?, picsName: String, cacheDir: File) {
        // Returns early on a null context or an empty name; the context is not used otherwise.
        if (context == null) return

        if (TextUtils.isEmpty(picsName)) return

        val path = File(cacheDir, "/myfolder/")
        if (!path.exists()) {
            return
        }

        val file = File(path, "$picsName.jpg")
        // Blanking the entry makes getProfileImageBitmap return null for this name.
        Hawk.put(picsName, "")
        file.delete()
    }

    const val MAX_PROFILE_ADD = 20
    const val MAX_DEVICE_ADD_TO_PROFILE = 16
    const val MAX_TIME_BLOCK = 10

}
