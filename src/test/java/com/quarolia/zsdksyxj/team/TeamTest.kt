/*
 * Tests the team screens and the burst photo upload against TeamServer. The user is the guest that
 * PaySdk registers with BillingServer during setup. setUp starts StandIns, clears PaySdk, waits
 * for its init callback and empties TeamUserStore, so each test begins outside any team. Server
 * calls run as coroutines on MainScope. The await and waitFor helpers drive the main looper, with
 * short real-time sleeps, until a result or condition appears or 10 s pass. Most tests create a
 * team on TeamServer, refresh TeamUserStore, build an activity and then act on its views and
 * dialogs.
 */
package com.quarolia.zsdksyxj.team

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.media.UploadResult
import app.team.TeamSession
import app.team.TeamUserStore
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.invite.InviteActivity
import com.quarolia.zsdksyxj.team.mine.MyTeamActivity
import com.quarolia.zsdksyxj.network.request.JoinTeamRequest
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import com.tools.pay.PayConfig
import com.tools.pay.PaySdk
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.phonelogin.params.KeyParams
import app.phonelogin.params.PhoneLoginParams
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.BillingServer
import standin.StandIns
import standin.TeamServer
import team.TeamState
import java.io.File
import java.time.Duration

/**
 * The team screens and the burst upload against the team server stand-in; the user is the pay
 * SDK's guest of the billing stand-in, in a plain Application so that each test starts the SDK
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The pay SDK's user id is the account id that teams are created for.
     */
    private val account get() = PaySdk.getPaymentUserId()

    @Before
    fun setUp() {
        StandIns.startAll()
        PaySdk.initContext(app)
        PaySdk.clearAll()
        var ready = false
        // PaySdk.init reports back through a callback, so the flag is set there and polled until
        // it is true.
        PaySdk.init(app, PayConfig(true)) { _, _ -> ready = true }
        waitFor { ready }
        // Clears any team user left by an earlier test, so TeamState starts outside a team.
        TeamUserStore.setUserInfo(null)
    }

    @Test
    fun expiredTeamMemberIsSentToTeamPay() {
        assertFalse(TeamState.isInTeam())
        // The team is created as expired. After the refresh, the user is both in a team and
        // expired.
        TeamServer.createTeam(account, "工程部", expired = true)
        await { TeamUserStore.refresh() }
        assertTrue(TeamState.isInTeam() && TeamState.isTeamExpired())
        // HomeActivity sends such a user here with start(act, true).
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        TeamPayActivity.start(home, true)
        val intent = shadowOf(home).nextStartedActivity
        val pay = Robolectric.buildActivity(TeamPayActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.team_pay_renew_title), pay.binding.tvTitle.text)
        // In renew mode the join button is hidden.
        assertEquals(View.GONE, pay.binding.joinTeamBtn.visibility)
        pay.binding.payChannelAli.performClick()
        // Selecting one pay channel clears the other.
        assertTrue(pay.binding.payChannelAli.isSelected && !pay.binding.payChannelWx.isSelected)
    }

    @Test
    fun introSendsAGuestToThePhoneLoginFirst() {
        // Sets up phone login for a user who is not logged in, so the intro's button has to send
        // them to log in.
        PhoneLoginHelper.init(app, KeyParams("", false),
            PhoneLoginParams(app.packageName, 1, "1.0", "cn", PaySdk.getDeviceToken(), isLogined = false))
        val intro = Robolectric.buildActivity(TeamIntroActivity::class.java).setup().get()
        // Offline, nothing is tried.
        intro.findViewById<View>(R.id.btn_go).performClick()
        assertEquals(app.getString(R.string.l_p_f), ShadowToast.getTextOfLatestToast())
        // Gives the active network the INTERNET capability, so the next click goes ahead.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        intro.findViewById<View>(R.id.btn_go).performClick()
        var started: String? = null
        // nextStartedActivity consumes the intent it returns, so the class name is captured inside
        // the same check that finds it.
        waitFor { shadowOf(intro).nextStartedActivity?.also { started = it.component?.className } != null }
        assertEquals(PlNoteLoginActivity::class.java.name, started)
        assertFalse(intro.isFinishing)
    }

    @Test
    fun joinsATeamWithItsCodeAndAWrongCodeIsRefused() {
        val code = TeamServer.createTeam("boss", "销售部")
        // Only a user with a bound phone is asked for the code.
        BillingServer.bindPhone(PaySdk.getDeviceToken(), "13800000000")
        // Queries the user again, so PaySdk sees the phone just bound on BillingServer.
        await { PaySdk.queryUser() }
        val pay = Robolectric.buildActivity(TeamPayActivity::class.java).setup().get()
        // A wrong code shows the failure toast and leaves the user outside the team.
        join(pay, "ZZZZZZ")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.team_join_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(TeamState.isInTeam())

        // The lower-case form of the real code is accepted. The pay page then finishes and opens
        // MyTeamActivity.
        join(pay, code.lowercase())
        waitFor { pay.isFinishing }
        assertEquals(MyTeamActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertTrue(TeamState.isInTeam())
        assertTrue(TeamServer.memberIds(code).contains(TeamUserStore.userInfo!!.userId))
    }

    @Test
    fun burstPhotoIsUploadedAndListedForTheTeam() {
        TeamServer.createTeam(account, "巡检组")
        await { TeamUserStore.refresh() }
        // A tiny file in the cache directory is enough as the photo to upload.
        val photo = File(app.cacheDir, "burst.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        assertTrue(upload(photo.path, "巡检 3号楼") is UploadResult.Success)

        val team = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        val list = team.findViewById<RecyclerView>(R.id.rv_team)
        // Waits until the team list shows exactly the one uploaded photo.
        waitFor { list.childCount == 1 }
        assertEquals("巡检 3号楼", list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text)
    }

    @Test
    fun uploadFailsWithoutTheSavedPhoto() {
        TeamServer.createTeam(account, "巡检组")
        await { TeamUserStore.refresh() }
        // The save callback never gave a path.
        assertTrue(upload("", "text") is UploadResult.Failure)
        // The team's photo list on the server reports a total of zero, so nothing was stored.
        await { TeamSession.api.getTeamPhotoList(0, 1, 10) }.let { assertEquals(0, it.result.total) }
    }

    @Test
    fun myTeamListsTheMembersAndTheManagerRemovesOne() {
        // The account that creates the team is its manager. Two more members bring the member list
        // to three rows.
        val code = TeamServer.createTeam(account, "物业")
        TeamServer.addMember(code, "小王")
        val li = TeamServer.addMember(code, "小李")
        val team = Robolectric.buildActivity(MyTeamActivity::class.java).setup().get()
        team.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Looks up the last fragment's list on every call, because the member page's fragment may
        // only exist after the pager settles on item 1.
        fun rows() = team.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.rv_team)
        waitFor { team.supportFragmentManager.fragments.size == 2 && rows().childCount == 3 }
        // Finds the row by its member name, because the order of the rows is not assumed.
        val row = (0 until 3).map { rows().getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_member).text == "小李" }
        row.findViewById<View>(R.id.btn_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { rows().childCount == 2 }
        assertFalse(TeamServer.memberIds(code).contains(li))
    }

    @Test
    fun quittingTheTeamLeavesIt() {
        // Here the team belongs to another account. The test user joins through the API and
        // refreshes again, so TeamState reflects the membership.
        val code = TeamServer.createTeam("boss", "保洁")
        await { TeamUserStore.refresh() }
        await { TeamSession.api.joinTeam(JoinTeamRequest(code)) }
        await { TeamUserStore.refresh() }
        val settings = Robolectric.buildActivity(TeamSetting::class.java).setup().get()
        assertEquals("保洁", settings.findViewById<TextView>(R.id.tv_team_name).text)
        settings.findViewById<View>(R.id.tv_logout_team).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { settings.isFinishing }
        assertFalse(TeamState.isInTeam())
        assertFalse(TeamServer.memberIds(code).contains(TeamUserStore.userInfo!!.userId))
    }

    @Test
    fun inviteShowsTheTeamsShareInfo() {
        val code = TeamServer.createTeam(account, "质检")
        await { TeamUserStore.refresh() }
        val invite = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        // The team code is loaded asynchronously, so the test waits until the view shows it.
        waitFor { invite.binding.tvTeamCode.text.isNotEmpty() }
        assertEquals(code, invite.binding.tvTeamCode.text)
        assertTrue(invite.binding.tvInviteText.text.contains(code))
        invite.binding.copy.performClick()
        // Copy puts just the code on the clipboard.
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text)
        invite.binding.share.performClick()
        // Share starts an ACTION_SEND intent whose text is the code.
        val share = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(code, share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    private fun join(pay: TeamPayActivity, code: String) {
        // Clears the previous toast so that a later wait for a toast only sees this attempt's
        // result.
        ShadowToast.reset()
        pay.binding.joinTeamBtn.performClick()
        // The join button opens a dialogs.ConfirmDialog with an edit field for the code. Confirm
        // submits it.
        val dialog = ShadowDialog.getLatestDialog() as dialogs.ConfirmDialog
        dialog.findViewById<EditText>(R.id.edit)!!.setText(code)
        dialog.viewBinding.confirm.performClick()
    }

    private fun upload(path: String, text: String): UploadResult {
        var result: UploadResult? = null
        // The upload needs the current team id, which is fetched through the session first.
        val teamId = await { TeamSession.awaitTeamId() }
        UploadViewModel().upload(teamId, path, text) { result = it }
        waitFor { result != null }
        return result!!
    }

    /**
     * Runs a suspend block on MainScope, and therefore on the main looper that waitFor advances.
     * runCatching keeps any exception, and getOrThrow rethrows it on the test thread.
     */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /**
     * Polls done() between 50 ms looper advances and 10 ms sleeps. check throws "timed out" after
     * 10 s of real time.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }
}
