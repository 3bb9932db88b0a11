package settings

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import com.product.base.ui.WebViewActivity
import com.quarolia.zsdksyxj.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings area's screens as the app opens them. The manifest's App is not in the build yet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    @Test
    fun aboutShowsVersionAndOpensItsLinks() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.1.0", about.binding.footerView.text.toString())
        val links = about.binding.subtitleView.text as Spanned
        val spans = links.getSpans(0, links.length, ClickableSpan::class.java)
        assertEquals(listOf("《隐私政策》", "《用户协议》"), spans.map { links.subSequence(links.getSpanStart(it), links.getSpanEnd(it)).toString() })
        val icp = about.binding.titleView.text as Spanned
        val urls = (spans + icp.getSpans(0, icp.length, ClickableSpan::class.java)).map {
            it.onClick(about.binding.subtitleView)
            val started = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            started.getStringExtra(WebViewActivity.EXTRA_URL)
        }
        assertEquals(listOf("privacy_policy.html", "user_agreement.html", "beian.miit.gov.cn"), urls.map { it!!.substringAfterLast('/') })
    }
}
