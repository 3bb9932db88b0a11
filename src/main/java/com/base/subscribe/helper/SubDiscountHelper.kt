package com.base.subscribe.helper

import android.view.View

/** The plans page's discount offer: its close button hides the offer's view. */
class SubDiscountHelper {
    companion object {
        @JvmStatic
        fun onCloseClick(view: View, helper: SubDiscountHelper, v: View?) {
            view.visibility = View.GONE
        }
    }
}
