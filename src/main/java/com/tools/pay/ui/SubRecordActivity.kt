/*
 * Lists the user's subscription records. onCreate sets up the back button and a vertical list,
 * then starts SubRecordLoader in the lifecycle scope. RecordAdapter turns each record into a name
 * line and a date line, and show starts the screen from any context.
 */
package com.tools.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.SubRecordLoader
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** The user's subscription records; SubRecordLoader fills [records]. */
class SubRecordActivity : AppCompatActivity() {
    /**
     * Starts empty and is mutable so it can be filled after creation.
     */
    internal val records = mutableListOf<SubscribeRecord>()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.pay_sdk_sub_record)
        findViewById<View>(R.id.back).setOnClickListener { handleClick(this, it) }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        // lifecycleScope cancels the load when the activity is destroyed.
        lifecycleScope.launch { SubRecordLoader(this@SubRecordActivity).load() }
    }

    class RecordAdapter(private val records: List<SubscribeRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = records.size

        /**
         * Each row inflates pay_sdk_item_record into a plain holder, and its views are looked up
         * again on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_item_record, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            // amount is in cents: 1990 gives " 19.9元", and a null amount adds nothing.
            val amount = record.amount?.let { " ${it / 100f}元" }.orEmpty()
            // A null channel adds no app name.
            val channel = record.payChannel?.let { " ${PaySdk.getPayChannelAppName(it)}" }.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.name).text = record.skuName.orEmpty() + amount + channel
            // payTime is formatted as epoch milliseconds in the default locale and time zone; a
            // null time leaves the date empty.
            holder.itemView.findViewById<TextView>(R.id.date).text = record.payTime?.let {
                SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(it)
            }.orEmpty()
        }

        companion object {
            /** A record row opens the subscription's info page. */
            fun handleRecordClick(record: SubscribeRecord, activity: SubRecordActivity, v: View) =
                activity.startActivity(Intent(activity, SubInfoActivity::class.java))
        }
    }

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, SubRecordActivity::class.java)
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Back button target: it only finishes the screen.
         */
        fun handleClick(activity: SubRecordActivity, v: View?) {
            activity.finish()
        }
    }
}
