/*
 * Replaces the SubRecordActivity's record list with records fetched from PaySdk and sets a fresh
 * adapter over that list. The empty view is shown only when nothing came back, including a null
 * result.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

internal class SubRecordLoader(private val activity: SubRecordActivity) {
    suspend fun load() {
        val records = PaySdk.querySubscribeRecord()
        activity.records.clear()
        if (!records.isNullOrEmpty()) activity.records.addAll(records)
        activity.findViewById<RecyclerView>(R.id.recycler_view).adapter = SubRecordActivity.RecordAdapter(activity.records)
        activity.findViewById<View>(R.id.empty).visibility = if (activity.records.isEmpty()) View.VISIBLE else View.GONE
    }
}
