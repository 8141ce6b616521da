/*
 * An empty extension of BaseView with no callbacks of its own.
 */
package com.calbevel.telco.mvp.view.onboardingdescriptionview

import com.calbevel.telco.mvp.view.BaseView

interface RouterSetupFourView: BaseView
{
}
