/*
 * A records tab that loads the user's subscription records in a coroutine and then shows them in a
 * list. The empty text is visible only when no records arrive. Each row joins the product name,
 * the amount and the pay channel name, and shows the pay time beneath them.
 */
package pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.toFormat
import com.base.subscribe.R
import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeRecord
import kotlinx.coroutines.launch

/** The renewal manager's records tab: the user's subscription records, or the empty text. */
class DynamicItem : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_open_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recordList)
        list.layoutManager = LinearLayoutManager(view.context)
        lifecycleScope.launch {
            // A thrown query or a null result both become an empty list, so the empty text shows
            // instead of an error.
            val records = runCatching { PaySdk.querySubscribeRecord() }.getOrNull().orEmpty()
            list.adapter = RecordAdapter(records)
            view.findViewById<View>(R.id.recordEmpty).visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private class RecordAdapter(val records: List<SubscribeRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pay_sdk_item_record, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            // The amount is divided by 100 and given the yuan sign, so 1990 shows as " 19.9元". A
            // missing amount adds nothing to the row.
            val amount = record.amount?.let { " ${it / 100f}元" }.orEmpty()
            // The pay channel code is turned into an app name by the pay SDK, and a missing
            // channel adds nothing.
            val channel = record.payChannel?.let { " ${PaySdk.getPayChannelAppName(it)}" }.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.name).text = record.skuName.orEmpty() + amount + channel
            // The pay time is formatted as year/month/day with the time to the second, or left
            // blank when it is missing.
            holder.itemView.findViewById<TextView>(R.id.date).text = record.payTime?.toFormat("yyyy/MM/dd HH:mm:ss").orEmpty()
        }
    }
}
