package com.quarolia.zsdksyxj.watermark

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.clicks.ClickActionListener
import app.clicks.ClickActionRouter
import app.clicks.ClickDispatcher
import app.binding.WatermarkSuitPanelBinding
import app.permission.DialogContent
import app.ui.ClickHandler
import app.watermark.EditItemOpenAction
import app.watermark.PoiResultCallback
import app.watermark.SaveWatermarkCoroutine
import app.watermark.TextEditResultCallback
import app.watermark.WatermarkPickerDialog
import com.bumptech.glide.Glide
import com.quarolia.zsdksyxj.R
import kotlinx.coroutines.launch
import watermark.BaseWatermarkView
import watermark.PropertyType
import watermark.edit.WatermarkEditSheet
import watermark.edit.WatermarkEditor
import watermark.edit.toEditItems
import watermark.edit.toItemGroup

/**
 * Shows a picked photo (extra [EXTRA_URI]) under the chosen watermark. The watermark can be
 * changed in the picker and edited by tapping it; the photo with its watermark is saved to the
 * media store or shared.
 */
class WatermarkSaveActivity : BaseActivity2() {
    val binding by lazy { WatermarkSuitPanelBinding.inflate(layoutInflater) }
    var pickerDialog: WatermarkPickerDialog? = null
    var editSheet: WatermarkEditSheet? = null
    var currentWatermark = 0
    val poiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PoiResultCallback(this))
    val textEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TextEditResultCallback(this))

    override fun createContentView(): View = binding.root

    override fun initView() {
        Glide.with(this).load(intent.getParcelableExtra<Uri>(EXTRA_URI))
            .into(binding.watermarkSuit.getBackgroundLayout() as ImageView)
        binding.watermarkSuit.setWatermarkType(currentWatermark)
        binding.watermarkSuit.setOnWatermarkViewClickListener { view -> openEditor(view) }
        binding.image.setOnClickListener(ClickActionListener(3, this))
        binding.titleText.setOnClickListener(ClickActionRouter(this, 4))
        binding.subtitleText.setOnClickListener(ClickDispatcher(this, 5))
        binding.footerText.setOnClickListener(ClickHandler(this, 2))
    }

    /** Opens the editor on the parts of the shown watermark; each change shows at once. */
    fun openEditor(view: BaseWatermarkView<*>) {
        if (editSheet != null) return
        val info = view.watermarkInfo
        // The editor shows the time as text, so the part is given the current time first.
        info.parts.find { it.type == PropertyType.Time }?.value = binding.watermarkSuit.getAccurateTime().toString()
        val sheet = WatermarkEditor(this, null)
        editSheet = sheet
        sheet.onVisibilityChanged = { if (!sheet.dialog.isShowing) editSheet = null }
        sheet.show(info.toEditItems(), EditItemOpenAction(this)) { items ->
            binding.watermarkSuit.applyWaterInfo(toItemGroup(info.type, items))
        }
    }

    /**
     * The storage rationale shown while saving asks for permission (the save click hands it to
     * the request in the rationale's place).
     */
    class GrantedCallback(private val activity: WatermarkSaveActivity) : (List<String>) -> DialogContent {
        override fun invoke(missing: List<String>) = DialogContent(
            activity.getString(R.string.watermark_storage_title),
            activity.getString(R.string.watermark_storage_rationale)
        )
    }

    /** Saves the photo with its watermark; the save click runs it once storage may be written. */
    class DeniedCallback(private val activity: WatermarkSaveActivity) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launch { SaveWatermarkCoroutine(activity).save() }
        }
    }

    /** The storage rationale shown while sharing asks for permission. */
    class ShareGrantedAction(private val activity: WatermarkSaveActivity) : (List<String>) -> DialogContent {
        override fun invoke(missing: List<String>) = GrantedCallback(activity).invoke(missing)
    }

    /** Saves the photo with its watermark and offers it to other apps. */
    class ShareDeniedAction(private val activity: WatermarkSaveActivity) : () -> Unit {
        override fun invoke() {
            activity.lifecycleScope.launch {
                val uri = SaveWatermarkCoroutine(activity).save() ?: return@launch
                val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.watermark_share)))
            }
        }
    }

    companion object {
        const val EXTRA_URI = "extra_uri"

        fun start(context: Context, uri: Uri) {
            context.startActivity(Intent(context, WatermarkSaveActivity::class.java).putExtra(EXTRA_URI, uri))
        }
    }
}
