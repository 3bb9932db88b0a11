/*
 * Shows the images of the shared medias list in a ViewPager2 built in code, one full-size page per
 * image, each loaded by Glide from the media's uri. The pager's page callback records the current
 * page on the adapter, then passes the position to the optional listener, which PreviewListener
 * uses for the counter and the selection mark. Every instance's adapter reads the one companion
 * list by reference.
 */
package app.picker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.media.picker.bean.ImageMedia

/** Pages through medias, one image per page; listener hears the page changes. */
class PreviewImageFragment : Fragment() {
    companion object {
        /**
         * One list per process, shared by all instances; JvmField exposes it to Java as a plain
         * static field.
         */
        @JvmField
        val medias = ArrayList<ImageMedia>()
    }

    var listener: PreviewListener? = null
    val adapter = PreviewAdapter(medias)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).also { pager ->
            pager.adapter = adapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The adapter's position is set before the listener runs, so the listener
                    // already sees the new page.
                    adapter.currentPosition = position
                    listener?.onPageSelected(position)
                }
            })
        }

    class PreviewAdapter(val mediaList: List<ImageMedia>) : RecyclerView.Adapter<PreviewAdapter.PageHolder>() {
        var currentPosition = 0

        override fun getItemCount() = mediaList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(ImageView(parent.context).apply {
            // ViewPager2 requires each page to fill the pager, hence match-parent both ways;
            // FIT_CENTER then scales the whole image inside without cropping.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        })

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Loading into the holder's view replaces any earlier request on a recycled page, so a
            // fast swipe does not show the previous image.
            Glide.with(holder.image).load(mediaList[position].uri).into(holder.image)
        }

        class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
    }
}
