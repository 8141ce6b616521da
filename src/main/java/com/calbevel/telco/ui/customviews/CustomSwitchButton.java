package com.calbevel.telco.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Two-state switch reporting its changes as {@link CustomSwitchButton.OnCheckedChangeListener}
 * calls. Like any CompoundButton it reports changes made from code as well as by the user.
 */
public class CustomSwitchButton extends SwitchCompat {

    /**
     * Called when the switch turns on or off.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomSwitchButton view, boolean isChecked);
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public CustomSwitchButton(Context context) {
        super(context);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    /**
     * Replaces the listener; null removes it.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
        if (listener == null) {
            super.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        } else {
            super.setOnCheckedChangeListener((buttonView, isChecked) ->
                    listener.onCheckedChanged(CustomSwitchButton.this, isChecked));
        }
    }
}
