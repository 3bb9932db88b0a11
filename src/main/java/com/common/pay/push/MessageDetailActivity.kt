/*
 * Shows one message from three string extras of its starting intent, with a back button that
 * finishes the activity.
 */
package com.common.pay.push

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.pay.R

/** One message of the message center: extras "title", "content" and "time". */
class MessageDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_msg_detail)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // A missing extra gives null, which the TextView shows as empty text.
        findViewById<TextView>(R.id.ai_msg_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.ai_msg_content).text = intent.getStringExtra("content")
        findViewById<TextView>(R.id.ai_msg_time).text = intent.getStringExtra("time")
    }
}
