/*
 * Drives the puzzle report screen only through its views, its dialogs and the image picker
 * callback. Each test starts from a freshly built activity with album and storage permissions
 * granted. The helpers below reach into the activity's content items, section list and the latest
 * shown dialog. After nearly every click, a 50 ms looper advance lets posted work and dialog shows
 * run before the next step. The tests cover template switching, header editing, adding pictures
 * and text blocks, column layouts, the picture limit, leaving with or without changes, and saving
 * the page as a JPEG into the media store behind a VIP check.
 */
package com.quarolia.zsdksyxj.report

import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.layout.CustomTextDialog
import app.layout.PropertyEditorDialog
import app.permission.PermissionGroups
import app.ui.ConfirmDialog
import com.base.subscribe.UserManager
import com.common.pay.bean.PaySuccessWithoutLoginEvent
import com.common.pay.ui.SubMultiProductsActivity
import com.quarolia.zsdksyxj.home.HomeTestSupport
import com.quarolia.zsdksyxj.home.HomeViewModel
import com.media.picker.ImagePicker
import com.media.picker.PickerConfig
import com.media.picker.bean.ImageMedia
import com.quarolia.zsdksyxj.R
import com.tools.pay.PaySdk
import common.DynamicItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The puzzle report screen, driven through its own views and dialogs. */
@RunWith(RobolectricTestRunner::class)
class PuzzleReportActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: PuzzleReportActivity

    @Before
    fun setUp() {
        PaySdk.initContext(app)
        // A watermark test may leave the shared chosen time empty.
        HomeViewModel.instance.currentTime.value = System.currentTimeMillis()
        // Grants every permission in the album and storage groups up front, before the activity is
        // built.
        shadowOf(app).grantPermissions(*(PermissionGroups.album + PermissionGroups.storage).toTypedArray())
        // Started the way the home screen's puzzle tab starts it.
        activity = Robolectric.buildActivity(PuzzleReportActivity::class.java, Intent(app, PuzzleReportActivity::class.java)).setup().get()
        idle()
    }

    /**
     * Advances the main looper by 50 ms so that clicks, posted layout work and dialog shows take
     * effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * The style view of content item i, which is the rendered page for template i.
     */
    private fun page(i: Int = 0) = activity.contentItems[i].styleView
    private fun text(id: Int, i: Int = 0) = page(i).findViewById<TextView>(id)
    /**
     * This is an unchecked cast, so asking for the wrong dialog type fails with a
     * ClassCastException at the point of use, not here.
     */
    private fun <T> latestDialog() = ShadowDialog.getLatestDialog() as T
    /**
     * Needs the section list to have laid out position i; otherwise the non-null assertion fails.
     */
    private fun pageItem(i: Int = 0) = activity.binding.rvSection.findViewHolderForAdapterPosition(i)!!.itemView

    private fun addPictures(count: Int) {
        pageItem().findViewById<View>(R.id.btn_add_pic).performClick()
        idle()
        ImagePicker.callback!!.onPicked(ArrayList((1..count).map { ImageMedia(Uri.parse("content://media/external/images/media/$it"), null, "Camera", 40, 30) }))
        idle()
    }

    /** Types into the open text dialog and saves it. */
    private fun saveText(title: String?, content: String) {
        val dialog = latestDialog<CustomTextDialog>()
        // A null title leaves the title field untouched, which suits the single-field dialogs
        // opened from header rows.
        title?.let { dialog.binding.etTitle.setText(it) }
        dialog.binding.etContent.setText(content)
        dialog.binding.btnCancel.performClick() // the save button (btn_cancel, SecondaryClickListener 4)
        idle()
    }

    private fun pressBack() {
        activity.binding.toolbar.findViewById<View>(R.id.title_bar_back).performClick()
        idle()
    }

    /**
     * Scrolls first so the row's view holder is bound; the non-null assertion fails if the row
     * still has no holder.
     */
    private fun editorRow(dialog: PropertyEditorDialog, position: Int): View {
        val list = dialog.findViewById<RecyclerView>(R.id.list)!!
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun opensWithEveryTemplateAndTheFirstPage() {
        // Both lists hold nine entries, one per template, and the section list shows one page per
        // template.
        assertEquals(9, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals(9, activity.binding.rvSection.adapter!!.itemCount)
        assertEquals("工作日报", text(R.id.wl_tv_title).text.toString())
        assertTrue(text(R.id.wl_tv_time).text.startsWith("汇报日期："))
    }

    @Test
    fun switchesAmongTheNineTemplates() {
        val list = activity.binding.recyclerView
        // Goes from the last template to the first, so every click needs a scroll back. Each pick
        // must update selectedIndex, mark its own item as selected, and scroll the section list so
        // that template's page is the first one visible.
        for (i in 8 downTo 0) {
            list.scrollToPosition(i)
            idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            idle()
            assertEquals(i, activity.selectedIndex)
            assertTrue(list.findViewHolderForAdapterPosition(i)!!.itemView.isSelected)
            assertEquals(i, (activity.binding.rvSection.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
        // Each template shows its own fields: the meeting minutes 1 page has a topic row.
        assertEquals("主题：", text(R.id.mma_tv_topic, 3).text.toString())
    }

    @Test
    fun pickingTheBlinkingPagesTemplateBlinksItAgain() {
        // Clicks the first template twice. The first click starts the page's blink animation.
        val template = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        template.performClick()
        // Its first frame runs, so the blink is under way when the template is picked again.
        page().blinkAnimation!!.getTransformation(SystemClock.uptimeMillis(), Transformation())
        template.performClick()
        // After the second pick, the page's highlight view is still shown.
        assertEquals(View.VISIBLE, page().highlightView!!.visibility)
    }

    @Test
    fun editsHidesAndAddsHeaderFields() {
        // Clicking the default header opens a PropertyEditorDialog with one row per header field.
        // Clicking a row opens a text dialog for that field.
        page().headerDefaultContainer!!.performClick()
        idle()
        val editor = latestDialog<PropertyEditorDialog>()
        // Rows: title, subtitle, participant, date, address.
        for ((row, value) in listOf(0 to "Site visit", 2 to "Li Lei", 3 to "2024-05-01", 4 to "Harbour Road")) {
            editorRow(editor, row).performClick()
            idle()
            // A null title is passed because each row's dialog edits a single field.
            saveText(null, value)
        }
        assertEquals("Site visit", text(R.id.wl_tv_title).text.toString())
        // The page adds its own label before the typed value, while the title row shows the value
        // alone.
        assertEquals("参与人：Li Lei", text(R.id.mma_tv_participant).text.toString())
        assertEquals("汇报日期：2024-05-01", text(R.id.wl_tv_time).text.toString())
        assertEquals("工作地点：Harbour Road", text(R.id.mma_tv_address).text.toString())

        // The radio button on row 1, the subtitle, hides that field on the page.
        editorRow(editor, 1).findViewById<View>(R.id.radioButton).performClick()
        idle()
        assertEquals(View.GONE, text(R.id.wl_tv_subtitle).visibility)

        // A custom field takes both a title and a content. The page shows it in the custom
        // container as the title, a full-width colon, then the content.
        editor.findViewById<View>(R.id.btn_add_custom)!!.performClick()
        idle()
        saveText("Weather", "Sunny")
        val custom = page().headerCustomContainer!!
        assertEquals("Weather：Sunny", (custom.getChildAt(0) as TextView).text.toString())
        // The edits mark template 0 as edited.
        assertTrue(activity.templateItems[0].isEdited)
        // Pictures added after the header edit still bring the add-text button.
        addPictures(1)
        assertTrue(pageItem().findViewById<View?>(R.id.btn_add_text) != null)
    }

    @Test
    fun addsPicturesAndATextBlock() {
        // A page with no pictures has no add-text button yet.
        assertNull(pageItem().findViewById<View>(R.id.btn_add_text))
        addPictures(2)
        // The picker was asked for at most the 15 the page allows.
        val config = shadowOf(app).nextStartedActivity.getParcelableExtra<PickerConfig>("config")!!
        assertEquals(15, config.maxCount)
        // Two picked pictures give two image children in the content container.
        assertEquals(2, page().getCurrentImageCount())
        assertEquals(2, page().contentContainer!!.childCount)

        pageItem().findViewById<View>(R.id.btn_add_text).performClick()
        idle()
        saveText("Progress", "Walls done")
        // The text block comes after the two pictures, at index 2. It holds the title TextView
        // first and then the content TextView.
        val block = page().contentContainer!!.getChildAt(2) as LinearLayout
        assertEquals("Progress", (block.getChildAt(0) as TextView).text.toString())
        assertEquals("Walls done", (block.getChildAt(1) as TextView).text.toString())
        // The text block is recorded as a CustomStyleItem at the end of the page's items.
        assertTrue(page().items.last() is DynamicItem.CustomStyleItem)
    }

    @Test
    fun changesTheColumnLayout() {
        addPictures(4)
        // The subtitle opens the options layout, which offers three column choices.
        activity.binding.subtitle.performClick()
        idle()
        val options = activity.binding.optionsList
        assertEquals(View.VISIBLE, activity.binding.optionsLayout.visibility)
        assertEquals(3, options.adapter.count)
        // Picking option position 2 closes the options layout and sets three columns.
        options.performItemClick(options.getChildAt(2), 2, 2L)
        idle()
        assertEquals(View.GONE, activity.binding.optionsLayout.visibility)
        assertEquals(3, page().columnCount)
        // Four pictures in three columns: two rows of three cells, the last two empty.
        val rows = page().contentContainer!!
        assertEquals(2, rows.childCount)
        assertEquals(3, (rows.getChildAt(1) as ViewGroup).childCount)
        // The second row's third cell has no child because only four pictures fill the six cells.
        assertEquals(0, ((rows.getChildAt(1) as ViewGroup).getChildAt(2) as ViewGroup).childCount)
    }

    @Test
    fun savesTheReportAsAnImageInTheMediaStore() {
        // The media store: the image the app writes for its first insert, read back from there.
        val saved = ByteArrayOutputStream()
        val uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(app.contentResolver).registerOutputStream(uri, saved)
        // Reads return whatever has been written so far to that row, so the saved JPEG can be
        // decoded below.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(saved.toByteArray()) }
        addPictures(1)
        // Saving is for VIP users: anyone else gets the plans page.
        UserManager.updateUserInfo(null)
        // emptyText acts as the save button. With no user info it opens the plans page instead of
        // saving.
        activity.binding.emptyText.performClick()
        assertEquals(SubMultiProductsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        HomeTestSupport.becomePaid()
        Thread.sleep(1100)
        // The report view's size is captured before saving, so it can be compared with the decoded
        // image's dimensions.
        val reportView = pageItem().findViewById<View>(R.id.report_view)
        val (width, height) = reportView.width to reportView.height
        activity.binding.emptyText.performClick()
        // Saving can take up to 10 s of real time. The loop alternates looper advances and short
        // sleeps until any toast appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // The save must make exactly one media store insert, with the JPEG MIME type.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val image = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(width, image.width)
        assertEquals(height, image.height)
        // A saved page starts over.
        assertEquals(0, page().items.size)
    }

    @Test
    fun asksBeforeLeavingWithUnsavedChanges() {
        // A picture counts as an unsaved change, so back shows a ConfirmDialog. Its ok button
        // keeps the user editing, and its cancel button finishes the activity.
        addPictures(1)
        pressBack()
        val dialog = latestDialog<ConfirmDialog>()
        assertEquals("继续编辑", dialog.binding.okButton.text.toString())
        dialog.binding.okButton.performClick()
        assertFalse(activity.isFinishing)
        pressBack()
        latestDialog<ConfirmDialog>().binding.cancelButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavesAtOnceWithoutChanges() {
        // With nothing changed, back finishes the activity without a dialog.
        pressBack()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun holdsAPageToFifteenPictures() {
        // Twelve pictures leave room for three more out of the page's fifteen.
        addPictures(12)
        // Consumes the picker start from addPictures, so the next read returns the new start.
        shadowOf(app).nextStartedActivity
        pageItem().findViewById<View>(R.id.btn_add_pic).performClick()
        idle()
        // The picker limit is the remaining room: 15 - 12 = 3.
        assertEquals(3, shadowOf(app).nextStartedActivity.getParcelableExtra<PickerConfig>("config")!!.maxCount)
        // Three more pictures fill the page to exactly fifteen.
        ImagePicker.callback!!.onPicked(ArrayList((13..15).map { ImageMedia(Uri.parse("content://p/$it"), null, "Camera", 4, 3) }))
        idle()
        pageItem().findViewById<View>(R.id.btn_add_pic).performClick()
        idle()
        // At the limit, the add-picture button only shows a toast and starts no picker.
        assertEquals("最多只能添加15张图片", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun textDialogClearsItsFieldsAndCloses() {
        addPictures(1)
        pageItem().findViewById<View>(R.id.btn_add_text).performClick()
        idle()
        val dialog = latestDialog<CustomTextDialog>()
        dialog.binding.etTitle.setText("Title")
        dialog.binding.etContent.setText("Content")
        // The clear icons empty both fields, so the concatenated text is empty.
        dialog.binding.ivClearTitle.performClick()
        dialog.binding.ivClearContent.performClick()
        assertEquals("", dialog.binding.etTitle.text.toString() + dialog.binding.etContent.text.toString())
        dialog.binding.btnSave.performClick() // the header's close (btn_save, MultiClickListener 2)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun showsATextBlockWithAnEmptyTitleAsItsContentOnly() {
        addPictures(1)
        pageItem().findViewById<View>(R.id.btn_add_text).performClick()
        idle()
        // With an empty title, the block holds only the content TextView.
        saveText("", "Only content")
        val block = page().contentContainer!!.getChildAt(1) as LinearLayout
        assertEquals(1, block.childCount)
        assertEquals("Only content", (block.getChildAt(0) as TextView).text.toString())
        // Emptying both title and content in the block's editor removes the block.
        block.performClick()
        idle()
        saveText("", "")
        // Only the picture remains in the page's items once the emptied text block is removed.
        assertEquals(1, page().items.size)
    }

    @Test
    fun fillsEachWeeklyInputWithTheTextTypedForIt() {
        // Page 7 is the weekly template. Clicking each input opens a text dialog whose saved
        // content goes back into that input.
        val weekly = page(7)
        for ((input, value) in listOf(R.id.wrt_et_plan_input_content to "Wrote the plan", R.id.wrt_et_work_summary_content to "Next: tests")) {
            weekly.findViewById<TextView>(input).performClick()
            idle()
            saveText(null, value)
            assertEquals(value, weekly.findViewById<TextView>(input).text.toString())
        }
    }

    @Test
    fun capsHeaderTextAtTheFieldsLimit() {
        page().headerDefaultContainer!!.performClick()
        idle()
        editorRow(latestDialog(), 0).performClick()
        idle()
        val dialog = latestDialog<CustomTextDialog>()
        // Forty characters are typed, but the field keeps only thirty. The counter then reads
        // 30/30.
        dialog.binding.etContent.setText("x".repeat(40))
        assertEquals(30, dialog.binding.etContent.text.length)
        assertEquals("30/30", dialog.binding.tvContentCount.text.toString())
    }

    @Test
    fun takesAPaymentPostedBeforeItOpened() {
        // Pages left open by earlier tests stop listening, so the event waits as a sticky one.
        val bus = EventBus.getDefault()
        // Reads EventBus's private typesBySubscriber map through reflection, to find every
        // subscriber still registered for PaySuccessWithoutLoginEvent and unregister it.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>
        subscribers.filterValues { (it as List<*>).contains(PaySuccessWithoutLoginEvent::class.java) }.keys.forEach { bus.unregister(it) }
        // A sticky post is kept by the bus until it is removed, so the activity built afterwards
        // can still receive it.
        bus.postSticky(PaySuccessWithoutLoginEvent(true))
        val page = Robolectric.buildActivity(PuzzleReportActivity::class.java, Intent(app, PuzzleReportActivity::class.java)).setup().get()
        idle()
        // The new activity takes the event, stays open and removes the sticky event from the bus.
        assertFalse(page.isFinishing)
        assertNull(bus.getStickyEvent(PaySuccessWithoutLoginEvent::class.java))
    }

}
