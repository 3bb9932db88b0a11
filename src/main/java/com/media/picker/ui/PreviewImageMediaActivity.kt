/*
 * Shows a preview of media passed in through a static list and reports a confirmation back to the
 * screen that opened it. Launcher.start copies the given media into the companion's selectedMedias
 * and starts this activity for a result. On first creation, onCreate copies that list into
 * PreviewImageFragment.medias, then attaches a PreviewListener and sets the index and check views.
 * Tapping the check sets RESULT_OK and finishes, and MediaPickerActivity turns that result into
 * finishing with the selection.
 */
package com.media.picker.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityPreviewImageMediaBinding
import app.picker.ui.PreviewImageFragment
import app.picker.ui.PreviewListener
import selection.SelectionManager
import com.media.picker.R
import com.media.picker.bean.ImageMedia

class PreviewImageMediaActivity : AppCompatActivity() {
    lateinit var binding: ActivityPreviewImageMediaBinding

    var previewFragment: PreviewImageFragment? = null

    /**
     * One list is shared by every instance, and each Launcher.start replaces its contents.
     */
    companion object {
        @JvmField
        val selectedMedias = ArrayList<ImageMedia>()
    }

    /**
     * Falls back to 20 only when the extra is absent, since Launcher always supplies limit_count.
     */
    val mLimitCount: Int by lazy {
        intent.getIntExtra("limit_count", 20)
    }
    var position = 0

    val previewAdapter get() = previewFragment?.adapter

    object Launcher {
        fun start(
            context: AppCompatActivity,
            medias: List<ImageMedia>,
            limitCount: Int
        ) = with(context) {
            val intent = Intent(this, PreviewImageMediaActivity::class.java)
            // Launcher always opens the preview at the first item.
            intent.putExtra("position", 0)
            intent.putExtra("limit_count", limitCount)
            selectedMedias.clear()
            selectedMedias.addAll(medias)
            // The confirm's RESULT_OK goes back to the opening picker.
            startActivityForResult(intent, 1)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.STATUS_BAR_VISIBLE
            statusBarColor = Color.TRANSPARENT
        }
        binding = ActivityPreviewImageMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        position = intent.getIntExtra("position", 0)
        previewFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? PreviewImageFragment
        // A restored fragment loses its listener field, so it gets a new PreviewListener bound to
        // this instance.
        previewFragment?.let { it.listener = PreviewListener(this, it) }
        // Only a fresh fragment refills PreviewImageFragment.medias from selectedMedias. A
        // restored one keeps whatever that list already holds.
        if (previewFragment == null) {
            // 初始化
            previewFragment = PreviewImageFragment().also {
                PreviewImageFragment.medias.clear()
                PreviewImageFragment.medias.addAll(selectedMedias)
                it.listener = PreviewListener(this, it)
            }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, previewFragment!!)
                .commit()
        }
        // 初始状态
        binding.index.visibility =
            if (selectedMedias.size > 1) View.VISIBLE else View.GONE // 仅多张显示
        // The check starts selected only when the item at position is already in SelectionManager.
        // A position outside the list gives false.
        binding.selectCheck.isSelected =
            selectedMedias.getOrNull(position)?.let { SelectionManager.selectedMedias.contains(it) } ?: false
        binding.back.setOnClickListener { finish() }

        // Tapping the check does not toggle the item. It confirms the preview and closes the
        // screen.
        binding.selectCheck.setOnClickListener {
            setResult(RESULT_OK) // 回传结果
            finish()
        }
    }
}
