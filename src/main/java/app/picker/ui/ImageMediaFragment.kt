/*
 * Shows device images in a grid: MediaLoader fills MediaViewModel's lists, and a collector on the
 * view model's state redraws the adapter for each load or folder-selection action. Choosing a
 * folder filters the cached images by folder name, except the all-pictures folder, which shows the
 * whole list. A click first checks the configured height-to-width limit, then previews the item or
 * replaces the selection in SelectionManager and reports it through ImagePicker.callback. A weakly
 * held listener refreshes the adapter whenever the shared selection changes, and the selection is
 * emptied when the view is destroyed.
 */
package app.picker.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import java.lang.ref.WeakReference
import databinding.MediaFragmentBinding
import loader.MediaLoader
import selection.SelectionListener
import selection.SelectionManager
import com.media.picker.PickerConfig
import com.media.picker.R
import com.media.picker.bean.ImageMedia
import com.media.picker.bean.MediaFolder
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import api.MediaCallback
import com.media.picker.ImagePicker
import recycler.MediaAdapter

class ImageMediaFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewBinding: MediaFragmentBinding
    private var adapter: MediaAdapter? = null
    var config: PickerConfig? = null
    val viewModel by viewModels<MediaViewModel>()

    var listener: MediaCallback? = null

    /**
     * Returns early without a context or when the folder equals the current one, so picking the
     * same folder twice emits nothing.
     */
    fun selectFolder(mediaFolder: MediaFolder) {
        val context = context ?: return
        if (viewModel.selectedFolder == mediaFolder) return
        viewModel.selectedFolder = mediaFolder

        // The all-pictures folder is recognised by comparing its name with the localized string,
        // and it gets the view model's own list rather than a filtered copy.
        val medias = if (TextUtils.equals(mediaFolder.folderName, context.resources.getString(R.string.mp_string_all_picture))) {
            viewModel.images
        } else {
            viewModel.images.filter { it.folderName == mediaFolder.folderName }.toMutableList()
        }
        viewModel.setValue(MediaViewModel.MediaAction.SelectMediaAction(medias, mediaFolder))
    }

    /**
     * Reports the current shared selection to the picker callback, then closes the hosting
     * activity.
     */
    fun finishWithSelection() {
        val selectedMedias = SelectionManager.selectedMedias
        ImagePicker.callback?.onPicked(selectedMedias)
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Config may stay null; later code then falls back to PickerConfig() defaults and a span
        // count of 3.
        this.config = arguments?.getParcelable("config")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = MediaFragmentBinding.inflate(inflater, container, false)
        return viewBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the shared selection so a recreated view starts with nothing selected.
        SelectionManager.selectedMedias.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects while the lifecycle is at least CREATED; distinctUntilChanged skips an action
        // equal to the previous one, and since actions are data classes that means the same lists
        // and folder, while buffer(2) lets up to two actions queue behind a slow collector.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .buffer(2)
                .collect {
                    when (it) {
                        is MediaViewModel.MediaAction.LoadMediaAction -> {
                            // Replaces the adapter's list wholesale and redraws every cell; the
                            // first action to arrive also hides the loading overlay.
                            adapter?.apply {
                                medias.clear()
                                medias.addAll(it.imageMedias)
                                notifyDataSetChanged()
                            }
                            viewBinding.loadingOverlay.visibility = View.GONE
                        }

                        is MediaViewModel.MediaAction.SelectMediaAction -> {
                            // The listener hears about the folder change before the grid is
                            // redrawn.
                            listener?.onFolderChanged(it.selectFolder, it.imageMedias)
                            adapter?.apply {
                                medias.clear()
                                medias.addAll(it.imageMedias)
                                notifyDataSetChanged()
                            }
                            viewBinding.loadingOverlay.visibility = View.GONE
                        }

                        // The state starts empty, before the loader has answered.
                        null -> {}
                    }

                }
        }

        viewBinding.recyclerView.apply {
            adapter = MediaAdapter(config ?: PickerConfig(), SelectionManager.selectedMedias
            ).apply {
                // Stores the adapter in the fragment field that both the collector and
                // WeakSelectionListener read; until then their adapter updates do nothing.
                this@ImageMediaFragment.adapter = this
                onSelect = { media, _, _ ->
                    listener?.onMediaSelected(media)
                }
                onClick = click@{ media, _ ->
                    Log.d(
                        "ImageMediaFragment",
                        "onMediaClick ${this.config.aspectRatio} width ${media.width} height ${media.height}"
                    )
                    val aspectRatio = this.config.aspectRatio
                    var shouldReturn = false
                    var finish = false
                    // Media taller than the configured height-to-width ratio is rejected
                    if (aspectRatio >= 1f) {
                        // Example: with aspectRatio 2, a 100x250 item gives 100*2=200 < 250 and is
                        // rejected with a toast; ratios below 1 turn the check off.
                        if (media.width * aspectRatio < media.height) {
                            shouldReturn = true
                            // Whole ratios print without decimals (2.0 becomes "2"); others use
                            // one decimal in the default locale (1.5 becomes "1.5").
                            val ratio = if (aspectRatio % 1 == 0f)
                                "${aspectRatio.toInt()}"
                            else
                                String.format("%.1f", aspectRatio)
                            val message = getString(R.string.string_h_w_radio_limit, "$ratio")
                            Toast.makeText(this@ImageMediaFragment.context, message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    if (shouldReturn) {
                        return@click
                    }

                    if (this.config.returnImmediately) {
                        // Mode 0 replaces the selection with this item and finishes; mode 1
                        // replaces and reports it but stays open; any other mode previews the item
                        // and reports the selection unchanged.
                        when (this.config.returnMode) {
                            0 -> {
                                val selectedMedias = SelectionManager.selectedMedias
                                selectedMedias.clear()
                                // Through WeakSelectionListener this redraws the adapter so
                                // earlier selection marks disappear.
                                SelectionManager.selectionListener?.onSelectionCleared()
                                selectedMedias.add(media)
                                finish = true
                            }

                            1 -> {
                                val selectedMedias = SelectionManager.selectedMedias
                                selectedMedias.clear()
                                SelectionManager.selectionListener?.onSelectionCleared()
                                selectedMedias.add(media)
                                ImagePicker.callback?.onPicked(selectedMedias)
                            }

                            else -> {
                                listener?.onMediaPreview(media, this.config.clickMode)
                                ImagePicker.callback?.onPicked(SelectionManager.selectedMedias)
                            }

                        }
                    } else {
                        // Without returnImmediately a click only asks the listener to preview the
                        // item.
                        listener?.onMediaPreview(media, this.config.clickMode)
                    }

                    if (finish) {
                        finishWithSelection()
                    }
                }

            }
            layoutManager =
                GridLayoutManager(context, config?.spanCount ?: 3).apply {
                    this.orientation = GridLayoutManager.VERTICAL
                }
        }

        // SelectionManager holds only this wrapper, which keeps the fragment through a
        // WeakReference and so does not keep it alive.
        SelectionManager.selectionListener = WeakSelectionListener(this)
        viewBinding.loadingOverlay.visibility = View.VISIBLE
        val context = context
        if (context != null) {
            // The callback runs in viewModelScope and emits a SelectMediaAction with all images
            // and the first folder, so at least one folder must be returned; selectedFolder is not
            // set here, so choosing that first folder afterwards still emits.
            MediaLoader(context)
                .setCallback { medias, folders ->
                    viewModel.viewModelScope.launch {
                        // Clearing before refilling makes a repeated load replace the lists rather
                        // than append to them.
                        viewModel.images.clear()
                        viewModel.images.addAll(medias)
                        viewModel.folders.clear()
                        viewModel.folders.addAll(folders)
                        viewModel.setValue(
                            MediaViewModel.MediaAction.SelectMediaAction(
                                viewModel.images,
                                viewModel.folders[0]
                            )
                        )
                    }
                }
                .loadMedias()
        }
    }

    /**
     * Each callback does nothing once the fragment has been garbage-collected.
     */
    class WeakSelectionListener(fragment: ImageMediaFragment) : SelectionListener {
        private val fragmentRef =
            WeakReference(fragment)

        override fun onItemSelected(media: ImageMedia, isSelect: Boolean) {
            fragmentRef.get()?.run {
                adapter?.let {
                    // Selection changes send a payload with the "notify_select_status" flag, while
                    // onSelectionCleared sends a null payload.
                    val payload = Bundle().apply {
                        putBoolean("notify_select_status", true)
                    }
                    it.notifyDataDiffChanged(payload)
                }
                listener?.onMediaSelected(media)
                // With returnImmediately set, every selection event ends the picker with the
                // current selection.
                if (config?.returnImmediately == true) {
                    finishWithSelection()
                }
            }
        }

        override fun onSelectionCleared() {
            fragmentRef.get()?.run { adapter?.let { it.notifyDataDiffChanged(null) } }
        }

    }

}
