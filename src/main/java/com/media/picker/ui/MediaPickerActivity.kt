/*
 * Hosts an ImageMediaFragment grid under a title bar and a bottom bar that shows the current
 * multi-selection as a horizontal strip. onCreate reuses a restored fragment or builds a new one,
 * clears the shared SelectionManager only on a fresh start, and wires the fragment's callbacks to
 * this activity's views. Tapping the title toggles a lazily built folder popup, and confirm opens
 * the preview screen. A RESULT_OK from that preview hands control to the fragment's
 * finishWithSelection. Registration on the default EventBus lasts from onCreate to onDestroy, and
 * any FinishEvent posted in that window closes the screen.
 */
package com.media.picker.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.DisplayUtils
import databinding.ActivityMediaPickerBinding
import app.picker.ui.FolderPopupWindow
import app.picker.ui.ImageMediaFragment
import app.picker.ui.MediaPickerDefaults
import app.picker.ui.PopupDismissListener as DismissListener
import selection.SelectionManager
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import decoration.GridSpacingDecoration
import com.media.picker.ImagePicker
import api.MediaCallback
import adapter.MediaAdapter2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class MediaPickerActivity : AppCompatActivity() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Created anew in each onCreate and refreshed by the listener whenever a multi-select pick
     * changes.
     */
    var adapter: MediaAdapter2? = null

    lateinit var viewBinding: ActivityMediaPickerBinding

    var mediaFragment: ImageMediaFragment? = null

    /**
     * Built on the first title tap, so the folder list is read once, at that moment, from the
     * fragment's view model. A folder picked in the popup goes straight to the fragment's
     * selectFolder.
     */
    val dialog = lazy {
        FolderPopupWindow(this).apply {
            setOnDismissListener(DismissListener(this@MediaPickerActivity))
            folders = mediaFragment?.viewModel?.folders
            onFolderSelected =
                object : Function1<MediaFolder, Unit> {
                    override fun invoke(folder: MediaFolder) {
                        mediaFragment?.selectFolder(folder)
                    }
                }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must precede any FinishEvent post to be seen, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Gives dark status bar icons and lets the layout extend behind the transparent status
            // bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.STATUS_BAR_VISIBLE
            statusBarColor = Color.TRANSPARENT
        }
        viewBinding = ActivityMediaPickerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The field starts null in every new instance, so this block runs on each creation,
        // including after a configuration change.
        if (mediaFragment == null) {
            // 初始化 Fragment
            val pickerConfig = intent.extras
            // After recreation the fragment manager has already restored the fragment into the
            // container. Reusing it keeps a second copy from being created.
            val restoredFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as? ImageMediaFragment
            val mediaFragment2 = restoredFragment ?: ImageMediaFragment()

            // Clearing only when there is no saved state keeps the picks held in SelectionManager
            // across a recreation. The selection listener, if set, is told of the clear.
            if (savedInstanceState == null) {
                SelectionManager.selectedMedias.clear()
                SelectionManager.selectionListener?.onSelectionCleared()
            }

            // The intent extras become arguments only for a new fragment, because a restored
            // fragment keeps the arguments it was given.
            if (pickerConfig != null && restoredFragment == null) {
                mediaFragment2.arguments = pickerConfig
            }
            mediaFragment = mediaFragment2
            // The listener is a plain field that is not restored with the fragment, so it is set
            // again on every creation. It performs the same steps as DialogPickerCallback, against
            // this activity's views.
            mediaFragment2.listener = object : MediaCallback {
                override fun onMediaSelected(imageMedia: ImageMedia) {

                    val config = mediaFragment2.config ?: return
                    if (config.singleSelect) {
                        viewBinding.bottomView.visibility = View.GONE
                    } else {
                        adapter?.notifyDataSetChanged()
                        if (SelectionManager.count() > 0) {
                            viewBinding.bottomView.visibility = View.VISIBLE
                            // For example, two picks with a maxCount of 9 pass 2 and 9 into
                            // string_select_done, and a null maxCount gives 3.
                            viewBinding.confirm.text = mediaFragment2.getString(R.string.string_select_done, SelectionManager.count(), mediaFragment2.config?.maxCount ?: 3)

                            // While the bar is visible the grid gets the larger bottom padding,
                            // and it drops back to the smaller one when the selection empties.
                            val padding = mediaFragment2.resources.getDimension(R.dimen.mp_dp_140)
                            mediaFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding.toInt())

                        } else {
                            viewBinding.bottomView.visibility = View.GONE
                            val padding = mediaFragment2.resources.getDimension(R.dimen.mp_dp_12)
                            mediaFragment?.viewBinding?.recyclerView?.setPadding(0, 0, 0, padding.toInt())
                        }
                    }
                }

                override fun onMediaPreview(
                    imageMedia: ImageMedia,
                    position: Int
                ) {
                    // Only the tapped item is previewed, and position is not passed on.
                    PreviewImageMediaActivity.Launcher.start(
                        context = this@MediaPickerActivity,
                        medias = mutableListOf(imageMedia),
                        limitCount = mediaFragment2.config?.maxCount ?: 3
                    )
                }

                override fun onFolderChanged(
                    folder: MediaFolder,
                    imageMedias: List<ImageMedia>
                ) {
                    viewBinding.title.text = folder.getFolderDisplayName(this@MediaPickerActivity)
                }
            }

        }
        // Adding only when not yet added keeps a restored fragment from being placed into the
        // container twice.
        if (!mediaFragment!!.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, mediaFragment!!)
                .commit()
        }
        // showCamera is copied from MediaPickerDefaults when the adapter is created, so later
        // changes to the default do not reach this adapter.
        adapter = MediaAdapter2().apply {
            showCamera = MediaPickerDefaults.showCamera
        }
        val linearLayoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // Items in the strip are separated by 2dp of transparent spacing.
        val decoration =
            GridSpacingDecoration.DecorationBuilder(this)
                .color(Color.TRANSPARENT)
                .divider(ColorDrawable(Color.TRANSPARENT))
                .size(DisplayUtils.dpToPx(this, 2f))
                .build()

        viewBinding.selectList.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(decoration)
            adapter = this@MediaPickerActivity.adapter
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // The first tap builds the popup through the lazy value. Later taps hide it when showing
        // and show it otherwise.
        viewBinding.title.setOnClickListener {
            val isVisible =
                dialog.value.isShowing
            if (isVisible) {
                dialog.value.dismiss()
            } else {
                // The popup is anchored under the title with no offset.
                dialog.value.showAsDropDown(
                    viewBinding.title,
                    0,
                    0,
                    Gravity.START or Gravity.CENTER_VERTICAL
                )
            }
        }
        // The whole shared selection is handed to the preview, which copies it into its own list
        // before starting.
        viewBinding.confirm.setOnClickListener {
            PreviewImageMediaActivity.Launcher.start(
                context = this@MediaPickerActivity,
                medias = SelectionManager.selectedMedias,
                limitCount = mediaFragment?.config?.maxCount ?: 3
            )
        }
        // 仅拦截点击，不做处理
        viewBinding.bottomView.setOnClickListener { }
    }

    /**
     * The preview's confirm answers RESULT_OK: the selection then goes to the caller.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any child returning RESULT_OK triggers
        // finishWithSelection. A cancelled preview leaves the picker open.
        if (resultCode == RESULT_OK) mediaFragment?.finishWithSelection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ImagePicker.FinishEvent posted while this activity is registered closes it.
     */
    @Subscribe
    fun onFinishEvent(event: ImagePicker.FinishEvent) = finish()
}
