package com.calbevel.telco.ui.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.drawerlayout.widget.DrawerLayout

/**
 * The dashboard's navigation drawer container; opening, closing and listeners are DrawerLayout's.
 */
class CustomDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr)
