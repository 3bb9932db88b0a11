package com.callaren.phonelogin.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlNoSmsFrag
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import java.lang.ref.WeakReference

/**
 * The SMS login: phone page, then code page. Opened by itself ("dire_open") when one-click login
 * gets no token, where the other sign-in is offered first when the bottom button is on.
 */
class PlNoteLoginActivity : AppCompatActivity() {
    /** A step kept for the page's queue, where `QueuedAction` 3 runs it once. */
    var pendingAction: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = WeakReference(this)
        setContentView(FrameLayout(this).apply { id = R.id.pl_fragment_container })
        val type = intent.getStringExtra(EXTRA_TYPE) ?: TYPE_DIRECT
        if (savedInstanceState == null) {
            val first = if (type == TYPE_DIRECT && PhoneLoginHelper.bottomBtnShow.first) PlNoSmsFrag() else PlPhoneInputFrag()
            supportFragmentManager.beginTransaction().add(R.id.pl_fragment_container, first).commit()
        }
        PhoneLoginHelper.mPlCallback?.onPageShow(type)
    }

    /** The code was sent to [phone]: on to the code page. */
    fun showVerify(phone: String) {
        val page = PlVerifyInputFrag().apply { arguments = Bundle().apply { putString(PlVerifyInputFrag.EXTRA_PHONE, phone) } }
        supportFragmentManager.beginTransaction().replace(R.id.pl_fragment_container, page).addToBackStack(null).commit()
    }

    override fun onDestroy() {
        if (current?.get() === this) current = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val TYPE_DIRECT = "dire_open"

        /** The SMS login on screen, if any (closeLoginPage finishes it). */
        var current: WeakReference<PlNoteLoginActivity>? = null

        fun runPendingAction(activity: PlNoteLoginActivity) {
            activity.pendingAction?.run()
            activity.pendingAction = null
        }

        fun launch(context: Context, type: String = TYPE_DIRECT) {
            val intent = Intent(context, PlNoteLoginActivity::class.java).putExtra(EXTRA_TYPE, type)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
