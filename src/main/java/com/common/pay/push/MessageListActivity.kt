package com.common.pay.push

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.common.pay.R

/**
 * The message center. Messages arrive only through push, which has no service here, so the list
 * shows its empty state.
 */
class MessageListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_msg_list)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }
}
