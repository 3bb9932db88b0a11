package com.quarolia.zsdksyxj.home

import android.view.View

/** A new home state (the user's team and VIP answer) shows or hides the VIP crown. */
class HomeStateCallback(private val activity: HomeActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        activity.binding.ivCrown.visibility = if (!HomeActivity.isVip()) View.VISIBLE else View.GONE
    }
}
