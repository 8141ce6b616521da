/*
 * Builds and shows the modal dialogs of the parental-control screens: adding or renaming a
 * profile, creating or editing a time block with its days and times, confirming an internet pause,
 * and a general message or confirm box. Each public function inflates a layout into an untitled,
 * non-cancelable Dialog, fills its views, wires click listeners and shows it. Per-dialog state
 * lives only in local variables captured by those listeners. Saving goes to
 * ParentalControlPresenter, which is handed the Dialog itself, while screen updates go through
 * ParentalControlView or TimeBlockView. A position of -1 means create; any other value indexes the
 * passed list for editing.
 */
package com.calbevel.telco.utils.alertdialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.calbevel.telco.R
import com.calbevel.telco.mvp.presenter.parentalcontrol.ParentalControlPresenter
import com.calbevel.telco.mvp.view.parentalcontrol.ParentalControlView
import com.calbevel.telco.mvp.view.parentalcontrol.TimeBlockView
import com.calbevel.telco.ormlite.model.parentalcontrol.PCProfileDBModel
import com.calbevel.telco.ormlite.model.parentalcontrol.TimeRuleDBModel
import com.calbevel.telco.utils.ArrisUtils
import com.calbevel.telco.utils.ParentalControlUtils

import java.util.ArrayList

/**
 * Holds no fields, so two dialogs open at once never share state; everything a dialog needs is
 * captured by its own listeners.
 */
object ProfileAlertDialog {

    /**
     * With position -1 the dialog adds a profile; otherwise it edits profileList[position], which
     * must be a valid index or the prefill throws.
     */
    fun addEditProfileDialog(
            context: Context,
            profileList: ArrayList<PCProfileDBModel>,
            position: Int,
            presenter: ParentalControlPresenter,
            parentalControlView: ParentalControlView,
    ) {
        val dialog = Dialog(context)
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_profile_layout)
        // Back presses and outside taps are ignored, so the dialog closes only through its close
        // icon or through whatever the presenter does with the Dialog it receives.
        dialog.setCancelable(false)

        val addProfileTV = dialog.findViewById<TextView>(R.id.add_profile_text)
        val addProfileET = dialog.findViewById<EditText>(R.id.edt_profile_name)
        val saveProfileDialog = dialog.findViewById<TextView>(R.id.profile_save_dialog)
        val cancelProfileDialog = dialog.findViewById<ImageView>(R.id.profile_cancel_dialog)
        val profileNameErrorTV = dialog.findViewById<TextView>(R.id.edt_profile_name_error)

        // The string "-1" tells the presenter no existing profile is selected; edit mode replaces
        // it with the profile's idx as text.
        var selectedPCProfileID = "-1"
        if (position != -1) {
            addProfileTV.setText(R.string.edit_profile)
            saveProfileDialog.setText(R.string.save_changes)
            addProfileET.setText(profileList[position].alias)
            selectedPCProfileID = profileList[position].idx.toString()
        }
        saveProfileDialog.setOnClickListener {
            // Raises the global ArrisUtils.showAlert flag before the presenter call, so it is
            // already set while addProfile runs.
            ArrisUtils.showAlert = true
            // Passes the live EditText rather than its text, so the name is read at click time,
            // along with the error TextView, the Dialog, the list and the position.
            presenter.addProfile(saveProfileDialog.context, addProfileET, dialog, profileList, selectedPCProfileID, position, profileNameErrorTV)
        }
        cancelProfileDialog.setOnClickListener {
            // Reports "ADD" to the screen before closing, so the screen learns the add/edit dialog
            // was abandoned.
            parentalControlView?.uiChanges("ADD")
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * timeListPosition -1 creates a block; otherwise timeList[timeListPosition] is edited, and its
     * startTime, endTime and days must be non-null. fragmentManager must be non-null by the time
     * either time field is tapped.
     */
    fun addEditTimeBlockDialog(
            context: Context,
            pcProfileModelData: PCProfileDBModel, fragmentManager: FragmentManager?,
            timeList: ArrayList<TimeRuleDBModel>,
            timeListPosition: Int,
            presenter: ParentalControlPresenter,
            ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.time_block_fragment)
        // timeBlockSelected true means Every day mode and false means Custom. The seven day flags
        // record the custom picks; all of these are captured by the listeners below and read only
        // on save.
        var timeBlockSelected: Boolean = true
        var sundayTB: Boolean = false
        var mondayTB: Boolean = false
        var tuesdayTB: Boolean = false
        var wednesdayTB: Boolean = false
        var thursdayTB: Boolean = false
        var fridayTB: Boolean = false
        var saturdayTB: Boolean = false

        var editTimeBlockHeading = dialog.findViewById<TextView>(R.id.time_block_heading)

        var btnEveryDay = dialog.findViewById<Button>(R.id.btn_every_day)
        var btnCustom = dialog.findViewById<Button>(R.id.btn_custom)
        var customHorizontalView = dialog.findViewById<View>(R.id.view_1)
        var selectDaysTxt = dialog.findViewById<TextView>(R.id.select_days)
        var customDayLL = dialog.findViewById<LinearLayout>(R.id.days_view)
        // The custom-day section starts hidden to match the Every day default; edit mode reveals
        // it again when the stored block is custom.
        customHorizontalView.visibility = View.GONE
        selectDaysTxt.visibility = View.GONE
        customDayLL.visibility = View.GONE

        var cbSundayTxt = dialog.findViewById<TextView>(R.id.cbSunday)
        var cbMondayTxt = dialog.findViewById<TextView>(R.id.cbMonday)
        var cbTuesdayTxt = dialog.findViewById<TextView>(R.id.cbTuesday)
        var cbWednesdayTxt = dialog.findViewById<TextView>(R.id.cbWednesday)
        var cbThursdayTxt = dialog.findViewById<TextView>(R.id.cbThursday)
        var cbFridayTxt = dialog.findViewById<TextView>(R.id.cbFriday)
        var cbSaturdayTxt = dialog.findViewById<TextView>(R.id.cbSaturday)

        var tvStartTime = dialog.findViewById<TextView>(R.id.tvStartTime)
        var tvEndTime = dialog.findViewById<TextView>(R.id.tvEndTime)
        var saveTimeBlocks = dialog.findViewById<TextView>(R.id.save_time_blocks)

        val cancelTimeBlockDialog = dialog.findViewById<ImageView>(R.id.time_block_cancel_dialog)

        // In edit mode the views are filled from the stored rule. The start and end times live
        // only in the TextView text: shown through changeTime12Format here, and read back through
        // changeTime24Format when saving or opening a picker.
        if (timeListPosition != -1) {
            editTimeBlockHeading.text = context.getString(R.string.edit_time_block_heading)
            tvStartTime.text = ParentalControlUtils.changeTime12Format(timeList.get(timeListPosition).startTime!!)
            tvEndTime.text = ParentalControlUtils.changeTime12Format(timeList.get(timeListPosition).endTime!!)
            val resTimeBlock = ParentalControlUtils.updateLogicDays(timeList.get(timeListPosition).days!!)
            // For an every-day block only the two mode buttons are restyled; the day section stays
            // hidden and every day flag stays false.
            if (resTimeBlock.isEveryDay) {
                timeBlockSelected = true
                btnEveryDay.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_green_background, null)
                btnEveryDay.setTextColor(context.resources.getColor(R.color.white))
                btnCustom.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_corner_background, null)
                btnCustom.setTextColor(context.resources.getColor(R.color.black))
            } else {
                // For a custom block, each stored day sets its flag and its chip background
                // together, so the toggle listeners start from matching state. For example, days
                // decoding to Monday and Friday set mondayTB and fridayTB and colour those two
                // chips, leaving the other five as laid out.
                customHorizontalView.visibility = View.VISIBLE
                selectDaysTxt.visibility = View.VISIBLE
                customDayLL.visibility = View.VISIBLE
                timeBlockSelected = false
                btnCustom.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_green_background, null)
                btnCustom.setTextColor(context.resources.getColor(R.color.white))
                btnEveryDay.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_corner_background, null)
                btnEveryDay.setTextColor(context.resources.getColor(R.color.black))
                if (resTimeBlock.isSunday) {
                    sundayTB = true
                    changeSelectedTimeBlock(cbSundayTxt)
                }
                if (resTimeBlock.isMonday) {
                    mondayTB = true
                    changeSelectedTimeBlock(cbMondayTxt)
                }
                if (resTimeBlock.isTuesday) {
                    tuesdayTB = true
                    changeSelectedTimeBlock(cbTuesdayTxt)
                }
                if (resTimeBlock.isWednesday) {
                    wednesdayTB = true
                    changeSelectedTimeBlock(cbWednesdayTxt)
                }
                if (resTimeBlock.isThursday) {
                    thursdayTB = true
                    changeSelectedTimeBlock(cbThursdayTxt)
                }
                if (resTimeBlock.isFriday) {
                    fridayTB = true
                    changeSelectedTimeBlock(cbFridayTxt)
                }
                if (resTimeBlock.isSaturday) {
                    saturdayTB = true
                    changeSelectedTimeBlock(cbSaturdayTxt)
                }
            }
        }


        // Choosing Every day also clears all seven flags and greys every chip. Switching back to
        // Custom afterwards therefore starts with no days picked, because the Custom listener
        // restores nothing.
        btnEveryDay.setOnClickListener {
            btnEveryDay.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_green_background, null)
            btnEveryDay.setTextColor(context.resources.getColor(R.color.white))
            btnCustom.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_corner_background, null)
            btnCustom.setTextColor(context.resources.getColor(R.color.black))
            timeBlockSelected = true
            customHorizontalView.visibility = View.GONE
            selectDaysTxt.visibility = View.GONE
            customDayLL.visibility = View.GONE

            sundayTB = false
            cbSundayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            mondayTB = false
            cbMondayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            tuesdayTB = false
            cbTuesdayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            wednesdayTB = false
            cbWednesdayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            thursdayTB = false
            cbThursdayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            fridayTB = false
            cbFridayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            saturdayTB = false
            cbSaturdayTxt.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
        }
        // Only changes the mode and reveals the day row; the day flags keep whatever values they
        // already had.
        btnCustom.setOnClickListener {
            btnCustom.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_green_background, null)
            btnCustom.setTextColor(context.resources.getColor(R.color.white))
            btnEveryDay.background =
                    context.resources.getDrawable(R.drawable.left_right_rounded_gray_corner_background, null)
            btnEveryDay.setTextColor(context.resources.getColor(R.color.black))
            timeBlockSelected = false
            customHorizontalView.visibility = View.VISIBLE
            selectDaysTxt.visibility = View.VISIBLE
            customDayLL.visibility = View.VISIBLE
        }
        tvStartTime.setOnClickListener {
            // The picker gets the TextView it belongs to, the block position, and the field's
            // current text converted by changeTime24Format as its starting value.
            val newFragment = TimePickerFragment(tvStartTime, timeListPosition, ParentalControlUtils.changeTime24Format(tvStartTime))
            newFragment.show(fragmentManager!!, "Time Picker")
        }
        tvEndTime.setOnClickListener {
            val newFragment = TimePickerFragment(tvEndTime, timeListPosition, ParentalControlUtils.changeTime24Format(tvEndTime))
            newFragment.show(fragmentManager!!, "Time Picker")
        }
        // Each day chip flips its flag and its background in step. The flag is what save reads,
        // and the background only mirrors it: tapping Sunday twice goes true with the twilight
        // background, then false with the gray one.
        cbSundayTxt.setOnClickListener {
            if (sundayTB) {
                sundayTB = false
                cbSundayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                sundayTB = true
                cbSundayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbMondayTxt.setOnClickListener {
            if (mondayTB) {
                mondayTB = false
                cbMondayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                mondayTB = true
                cbMondayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbTuesdayTxt.setOnClickListener {
            if (tuesdayTB) {
                tuesdayTB = false
                cbTuesdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                tuesdayTB = true
                cbTuesdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbWednesdayTxt.setOnClickListener {
            if (wednesdayTB) {
                wednesdayTB = false
                cbWednesdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                wednesdayTB = true
                cbWednesdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbThursdayTxt.setOnClickListener {
            if (thursdayTB) {
                thursdayTB = false
                cbThursdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                thursdayTB = true
                cbThursdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbFridayTxt.setOnClickListener {
            if (fridayTB) {
                fridayTB = false
                cbFridayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                fridayTB = true
                cbFridayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }
        cbSaturdayTxt.setOnClickListener {
            if (saturdayTB) {
                saturdayTB = false
                cbSaturdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_gray_background, null)
            } else {
                saturdayTB = true
                cbSaturdayTxt.background =
                        context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
            }
        }

        // The day flags are passed positionally in Monday-to-Sunday order, not the Sunday-first
        // order they are declared in, so any reordering here must match setTimeBlock's parameters.
        // Times are re-read from the TextViews at click time.
        saveTimeBlocks.setOnClickListener {
            presenter.setTimeBlock(
                    saveTimeBlocks.context,
                    mondayTB,
                    tuesdayTB,
                    wednesdayTB,
                    thursdayTB,
                    fridayTB,
                    saturdayTB,
                    sundayTB,
                    timeBlockSelected,
                    ParentalControlUtils.changeTime24Format(tvStartTime),
                    ParentalControlUtils.changeTime24Format(tvEndTime),
                    pcProfileModelData,
                    timeList,
                    timeListPosition,
                    dialog
            )
        }

        cancelTimeBlockDialog.setOnClickListener {
            // Uses cancel() rather than dismiss(); with no cancel listener set on this dialog,
            // both close it the same way.
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * Marks a chip with the same drawable the toggle listeners use for the on state. It does not
     * touch any flag, so callers set the matching flag themselves, as the prefill does.
     */
    private fun changeSelectedTimeBlock(textView: TextView) {
        textView.background =
                textView.context.resources.getDrawable(R.drawable.left_right_rounded_twilight_corner_background, null)
    }

    /**
     * Reuses the error_dialog layout as a pause confirmation. The ok_dialog view is relabelled
     * with the upper-cased cancel string and, like the close icon, only reports "PAUSE" and
     * closes. The error_cancel_dialog view, labelled with cancelMessage in the theme colour, is
     * the one that calls pauseInternetForAllDevices.
     */
    fun pauseInternetDialog(headerMessage: String, errorMessage: String,
                            cancelMessage: String, context: Context,
                            parentalControlView: ParentalControlView) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val errorHeaderDialog = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val errorDescriptionTextView = dialog.findViewById<TextView>(R.id.error_description)
        val okDialog = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelDialog = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val cancelIcon = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        errorHeaderDialog.text = headerMessage
        errorDescriptionTextView.text = errorMessage
        cancelDialog.text = cancelMessage
        okDialog.text = context.getString(R.string.cancel).toUpperCase()
        cancelDialog.setTextColor(context.resources.getColor(R.color.app_theme))
        okDialog.setOnClickListener {
            if (parentalControlView != null) {
                parentalControlView.uiChanges("PAUSE")
                dialog!!.dismiss()
            }
        }
        cancelIcon.setOnClickListener {
            if (parentalControlView != null) {
                parentalControlView.uiChanges("PAUSE")
                dialog!!.dismiss()
            }
        }
        cancelDialog.setOnClickListener {
            if (parentalControlView != null) {
                parentalControlView.pauseInternetForAllDevices()
                dialog!!.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Shows errorMessage with an OK button labelled okMessage and an optional second button
     * labelled cancelMessage. The view argument decides what OK does, and position is used only
     * when that view is a TimeBlockView.
     */
    fun errorDialog(errorMessage: String, context: Context, showCancelView: Boolean, hideHeadingView: Boolean,
                    okMessage: String, cancelMessage: String, view: Any?,
                    position: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.error_dialog)
        dialog.setCancelable(false)

        val errorView = dialog.findViewById<TextView>(R.id.error_header_dialog)
        val errorDescriptionTextView = dialog.findViewById<TextView>(R.id.error_description)
        val okDialog = dialog.findViewById<TextView>(R.id.ok_dialog)
        val cancelDialog = dialog.findViewById<TextView>(R.id.error_cancel_dialog)
        val cancelIcon = dialog.findViewById<ImageView>(R.id.cancel_dialog)
        errorDescriptionTextView.text = errorMessage
        okDialog.text = okMessage
        cancelDialog.text = cancelMessage
        // The header is never given text here, so unless hidden it shows whatever the layout
        // provides.
        if (hideHeadingView) {
            errorView.visibility = View.GONE
        }
        // An empty cancelMessage collapses the dialog to the single OK button; any other text
        // shows the second button.
        if (cancelMessage == "") {
            cancelDialog.visibility = View.GONE
        } else {
            cancelDialog.visibility = View.VISIBLE
        }

        // With no view, OK just closes. With a TimeBlockView, OK deletes first and then closes:
        // for position 2 it calls deleteTimeBlock(2) and then dismiss. Any other non-null view
        // leaves the OK click with no effect.
        okDialog.setOnClickListener {
            if (view != null) {
                if (view is TimeBlockView) {
                    view.deleteTimeBlock(position)
                    dialog!!.dismiss()
                }
            } else {
                dialog!!.dismiss()
            }
        }
        // The second button and the close icon both only dismiss, so declining a delete
        // confirmation leaves the time blocks untouched.
        cancelDialog.setOnClickListener { dialog!!.dismiss() }

        cancelIcon.setOnClickListener {
            dialog!!.dismiss()
        }
        dialog.show()
    }
}
