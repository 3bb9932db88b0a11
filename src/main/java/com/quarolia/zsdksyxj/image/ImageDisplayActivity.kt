/*
 * Shows a full-screen pager of images whose paths come from the intent's "image_list" extra,
 * starting at the "index" extra. Each page loads its path with Glide. ShareCurrentImageAction and
 * SaveImageLambda find the view of the page at the pager's current item and run a share or save
 * coroutine in lifecycleScope. The two dialog factories build an identical DialogContent from a
 * title and a formatted hint.
 */
package com.quarolia.zsdksyxj.image

import analytics.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity2
import app.binding.ImageItemBinding
import app.binding.ViewPagerBinding
import app.home.actions.ActionClickListener
import app.media.DisplayUtils
import app.media.ViewUtils
import com.bumptech.glide.Glide
import com.quarolia.zsdksyxj.R
import app.permission.DialogContent
import imagetasks.SaveCurrentImageCoroutine
import imagetasks.ShareCurrentImageCoroutine
import kotlinx.coroutines.launch

class ImageDisplayActivity : BaseActivity2() {
    /**
     * Inflated once without a parent; createContentView and the share and save actions all read this
     * same binding.
     */
    private val bindingLazy: Lazy<ViewPagerBinding> = lazy {
        ViewPagerBinding.inflate(layoutInflater)
    }

    /**
     * Reading binding here triggers the lazy inflation, so the layout is created on this first
     * call.
     */
    override fun createContentView(): View {
        return binding.root
    }

    val binding: ViewPagerBinding
        get() = bindingLazy.value

    override fun initView() {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false
        // If the image list is missing, the method returns before any setup. The pager then has no
        // adapter and the close icon has no listener.
        val array = intent.getStringArrayExtra("image_list") ?: return
        // A missing index falls back to DEFAULT_POSITION, which is 0.
        val position = intent.getIntExtra("index", DEFAULT_POSITION)
        binding.dividerView.layoutParams.height = DisplayUtils.getStatusBarHeight(this)
        binding.iconView.setOnClickListener {
            finish()
        }
        binding.viewPager.adapter = ImagePagerAdapter(array)
        // Passing false jumps straight to the starting page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
        binding.titleView.setOnClickListener(ActionClickListener(1, this))
        binding.subtitleView.setOnClickListener(ShareClickListener(2, this))
    }

    override fun onStart() {
        super.onStart()
        Analytics.logEvent(2, "show", "page", "image_display_page")
    }

    class ImagePagerAdapter(private val images: Array<String>) :
        RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {
        /**
         * The item binding is bound to the root view that the pager holds, so onBindViewHolder
         * writes into the visible page.
         */
        inner class ImageViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
            val binding: ImageItemBinding = ImageItemBinding.bind(itemView)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val imagePath = images[position]
            Glide.with(holder.itemView).load(imagePath).into(holder.binding.image)
        }

        /**
         * The item is inflated with attachToParent set to false because the RecyclerView attaches
         * holder views itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                ImageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).rootView
            )
        }

        override fun getItemCount() = images.size
    }

    class ShareCurrentImageAction(private val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() {
            val viewGroup = activity.binding.viewPager
            // When no view is found for the current item, the let block is skipped and nothing is
            // launched.
            val view = ViewUtils.findViewAtPosition(viewGroup, activity.binding.viewPager.currentItem)
            view?.let {
                // The coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { ShareCurrentImageCoroutine(view, activity).run() }
            }
        }
    }

    class SaveImageLambda(private val activity: ImageDisplayActivity) : () -> Unit {
        override fun invoke() {
            val viewGroup = activity.binding.viewPager
            val view = ViewUtils.findViewAtPosition(viewGroup, activity.binding.viewPager.currentItem)
            view?.let {
                // Saving follows the same lookup-then-launch path as sharing, with the same
                // lifecycle-bound cancellation.
                activity.lifecycleScope.launch { SaveCurrentImageCoroutine(view, activity).run() }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    class ShareDialogFactory(private val activity: ImageDisplayActivity) : (List<*>) -> DialogContent {
        /**
         * The list argument is ignored, so every call returns the same title and message whatever
         * the list holds.
         */
        override fun invoke(strings: List<*>): DialogContent {
            val title = activity.getString(R.string.zsdk_app_w_p_t)
            // Formats R.string.hint with the zsdk_app_a_n string as its argument.
            val message = activity.getString(R.string.hint, activity.getString(R.string.zsdk_app_a_n))
            return DialogContent(title, message)
        }
    }

    class PermissionTextLambda(private val activity: ImageDisplayActivity) : (List<*>) -> DialogContent {
        /**
         * Builds the same content as ShareDialogFactory, from the same two string resources.
         */
        override fun invoke(strings: List<*>): DialogContent {
            val title = activity.getString(R.string.zsdk_app_w_p_t)
            val message = activity.getString(R.string.hint, activity.getString(R.string.zsdk_app_a_n))
            return DialogContent(title, message)
        }
    }
}
