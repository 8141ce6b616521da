package com.calbevel.telco.ui.customviews.seekbar

/**
 * The seek bar drawables' base, under the package name com.example.arrisdemo.seekbar imports it by.
 */
typealias DrawableEntity = com.calbevel.telco.ui.customviews.colorSeekBar.DrawableEntity
