/*
 * Runs the report SDK end to end under Robolectric against ReportStandIn, which records each
 * request path and each uploaded event, and can be told to fail requests or to answer without
 * data. Before each test, setUp resets that recorder and the SDK state that outlives a Robolectric
 * application: the database singleton, the queue, the retry flags, the loaders' pending tasks, the
 * AppLog config and the Analytics fields. Each test then starts some work and pumps the main
 * looper through waitFor until the end state shows. The end state is read from ReportStandIn, from
 * the report_event and applog_event tables, and from ReportPrefs.
 */
package ad.report

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.base.subscribe.InitListener
import com.base.subscribe.SubConfig
import com.base.subscribe.SubInitManager
import com.bytedance.applog.AppLog
import com.milavia.report.sdk.FunReportLifecycleProvider
import com.tools.pay.Online
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ReportStandIn
import standin.StandIns
import java.time.Duration

/** The report SDK against its ad-service stand-in. App is not in the build yet, hence the plain Application. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportSdkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // StandIns must be started before ReportStandIn is touched.
        StandIns.startAll()
        ReportStandIn.apply {
            // The default replies: a campaign whose jkey is "0", and AppLog replies with code 0
            // and no key; tests overwrite these before they start the SDK.
            campaign = JSONObject().put("jkey", "0"); appLogCode = 0; appLogKey = null
            // With outage at 0 no request is failed; tests that set it to 1 expect one failed
            // request followed by a later success.
            outage.set(0); notReady.clear(); events.clear(); requests.clear()
        }
        // Each test has a new application: drop the SDK state that outlives it.
        ReportDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            (get(null) as ReportDatabase?)?.close()
            set(null, null)
        }
        // With no handler and sending false, the first event of a test starts a new upload instead
        // of joining one from an earlier test.
        ReportQueue.handler = null
        ReportQueue.sending = false
        RetryableLoader.isRetrying = false
        // Pending loader tasks are dropped so that a retry scheduled by the previous test cannot
        // send a request in this one.
        listOf(InitConfigLoader.instance, IbuConfigLoader.instance, AppLogLoader.instance).forEach { it.pendingTask = null }
        // Tests detect that AppLog has started by reading AppLog.config?.appId, so it must begin
        // as null.
        AppLog.config = null
        Analytics.appStatusTracker = null
        Analytics.enabled = false
        Analytics.context = app
        // The app key is what the service accepts; einitRepliesWithoutConfigAreRetriedUntilStored
        // sets it to null to get refusals.
        Analytics.config = ReportConfig().apply { appKey = "test-key"; enableEventCache = true }
    }

    /** Runs the main looper, moving the clock on by step each round, until done. */
    private fun waitFor(what: String, step: Long = 100, done: () -> Boolean) {
        // There are at most 500 rounds; with the default 100 ms step that is 50 s of looper time.
        // The 10 ms real sleep gives other threads time to finish work between rounds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            if (done()) return
            Thread.sleep(10)
        }
        // The failure message lists every request path seen, so a timeout shows how far the flow
        // got.
        throw AssertionError("timed out waiting for $what; requests: ${ReportStandIn.requests}")
    }

    /**
     * Reads up to 100 rows of the SDK's local event table; an empty result after an upload means
     * the uploaded rows were deleted.
     */
    private fun rows(table: String) = ReportDatabase.getInstance(app).queryEvents(table, "100")

    /**
     * Returns null when no upload carried that eventId.
     */
    private fun uploaded(name: String) = ReportStandIn.events.firstOrNull { it.optString("eventId") == name }

    /**
     * Counts the requests made to a path, for example "/einit" or "/event".
     */
    private fun asked(path: String) = ReportStandIn.requests.count { it == path }

    @Test
    fun subscribeInitTracksDeviceEventsAndTheStartUploadsThenDeletesThem() {
        // Initialises the subscribe layer, which is what starts the device tracking; the
        // listener's callbacks are left empty.
        SubInitManager.init(app, SubConfig(false, 1, Online, "test-key"), object : InitListener {
            override fun initOaId() {}
            override fun initAntiFraud() {}
            override fun onPromotionPlanLoaded(plan: ReportCounter) {}
        })
        // The test passes only once both device events reached the recorder and report_event is
        // empty again, so each event was both uploaded and deleted.
        waitFor("upload") { uploaded("xh_alive") != null && uploaded("xh_device") != null && rows("report_event").isEmpty() }
        assertEquals(Build.MODEL, uploaded("xh_device")!!.getJSONObject("attributes").getString("model"))
    }

    @Test
    fun einitConfigIsFetchedInForegroundStoredAndApplied() {
        // As on a device, the provider starts with the application (Robolectric leaves it out).
        FunReportLifecycleProvider().attachInfo(app, null)
        // An empty jkey makes the SDK poll /jinit, as the comment below says.
        ReportStandIn.campaign = JSONObject().put("channel", "ks").put("jkey", "")
        ReportStandIn.appLogCode = 1
        ReportStandIn.appLogKey = "app-1"
        Analytics.start()
        // Five seconds of looper time pass with no activity on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0, asked("/einit")) // in the background the fetch waits
        // Setting up an Activity brings the app to the foreground through the lifecycle provider
        // attached above; this is what lets /einit go out.
        Robolectric.buildActivity(Activity::class.java).setup()
        // jkey "" polls /jinit, whose code 1 starts AppLog with its key.
        waitFor("AppLog start") { AppLog.config?.appId == "app-1" }
        // The channel from the campaign reply is both stored in ReportPrefs and reported by
        // Analytics.
        assertEquals("ks", ReportPrefs.getInitConfig()!!.channel)
        assertEquals("ks", Analytics.getJChannel())
    }

    @Test
    fun uiClickIsQueuedAndAFailedUploadKeepsItForTheRetry() {
        // The first upload fails.
        ReportStandIn.outage.set(1)
        Analytics.start()
        analytics.Analytics.logClick(2, "click", "btn", "save")
        // Waits for exactly one /event request and for the queue to be idle.
        waitFor("failed upload") { asked("/event") == 1 && !ReportQueue.sending }
        // The failed event is still in the table.
        assertEquals(1, rows("report_event").size)
        // Thirty seconds of looper time bring the retry due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The retry uploads the click and deletes its row.
        waitFor("retry") { uploaded("click") != null && rows("report_event").isEmpty() }
        assertEquals("save", uploaded("click")!!.getJSONObject("attributes").getString("btn"))
    }

    @Test
    fun einitRepliesWithoutConfigAreRetriedUntilStored() {
        Analytics.config.appKey = null // the service refuses an unknown app: ret 401
        InitConfigLoader.instance.loadWithRetry(true)
        // The loader retries after a refusal, so a second /einit request follows without another
        // call.
        waitFor("two refusals") { asked("/einit") == 2 }
        assertNull(ReportPrefs.getInitConfig())
        Analytics.config.appKey = "test-key"
        ReportStandIn.notReady += "/einit" // ret 200 without data
        waitFor("empty reply") { asked("/einit") == 3 }
        // A 200 reply without data stores nothing.
        assertNull(ReportPrefs.getInitConfig())
        ReportStandIn.notReady.clear()
        waitFor("stored") { ReportPrefs.getInitConfig() != null }
        // The loader's counter ends at 4, one for each /einit request: two refusals, one empty
        // reply and one that stored.
        assertEquals(4, ReportPrefs.getEventCount("InitConfigLoader"))
    }

    @Test
    fun loaderStopsAtItsRetryCap() {
        val counts = ReportPrefs.getPrefs()
        // 100 puts InitConfigLoader at its cap.
        counts.edit().putInt("key_event_count_InitConfigLoader", 100).apply()
        InitConfigLoader.instance.loadWithRetry(false)
        // Five minutes pass and no request goes out; the assertion at the end of the test covers
        // this as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // 99 is one under the cap.
        counts.edit().putInt("key_event_count_InitConfigLoader", 99).apply()
        InitConfigLoader.instance.loadWithRetry(false)
        // Even 119 s after this call no request has gone out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(0, asked("/einit"))
        // The one allowed try arrives after that.
        waitFor("last try") { asked("/einit") == 1 }
        // The try raises the counter from 99 to 100, which is the cap again.
        assertEquals(100, ReportPrefs.getEventCount("InitConfigLoader"))
    }

    @Test
    fun appLogEventIsKeptWhenItsVerdictFailsAndResentOnNextStart() {
        ReportStandIn.appLogCode = 1
        // A stored config waits for this event to start AppLog.
        ReportPrefs.getPrefs().edit().putString("key_init_config",
            JSONObject().put("jkey", "huawei_attribution").put("jappkey", "app-2").toString()).apply()
        // Makes the first request for this event fail.
        ReportStandIn.outage.set(1)
        // The event is stored in applog_event before Analytics starts.
        Analytics.track("huawei_attribution", hashMapOf("trackId" to "t1"), true)
        waitFor("stored") { rows("applog_event").size == 1 }
        Analytics.start()
        // After start, the stored event is sent again and its row deleted.
        waitFor("verdict") { rows("applog_event").isEmpty() && uploaded("huawei_attribution") != null }
        val attributes = uploaded("huawei_attribution")!!.getJSONObject("attributes")
        // The uploaded event carries the verdict in jevent and still has the tracked attribute.
        assertEquals("success", attributes.getString("jevent"))
        assertEquals("t1", attributes.getString("trackId"))
        // AppLog is started with the jappkey from the stored config.
        assertEquals("app-2", AppLog.config?.appId)
        assertTrue(ReportPrefs.hasEventHappened("huawei_attribution"))
    }
}
