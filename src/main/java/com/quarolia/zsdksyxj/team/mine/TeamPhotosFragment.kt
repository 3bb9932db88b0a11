/*
 * Shows the photos page of MyTeamActivity, reusing the members layout fragment_team_manager. It
 * takes that layout's list for the photos and its tv_no_members view as the empty note. It
 * observes the shared photos LiveData and builds a new adapter for each list. Each row loads the
 * photo url with Glide and shows the nickname, the watermark text and the creation time. The
 * photos come from MyTeamViewModel.loadPhotos, which the activity's load calls for page 1.
 */
package com.quarolia.zsdksyxj.team.mine

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.team.PhotosInfo

/** The photos the team's members took, newest first. */
class TeamPhotosFragment : Fragment(R.layout.fragment_team_manager) {
    val viewModel by activityViewModels<MyTeamViewModel>()
    /** The page and the time of the last load (app/clicks/ClickRouter 6 starts over from page 1). */
    var page = 1
    var refreshTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerViewAtViewPager2>(R.id.rv_team)
        val empty = view.findViewById<View>(R.id.tv_no_members)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each emission replaces the adapter, so a new page shows in place of the earlier rows.
        viewModel.photos.observe(viewLifecycleOwner) { photos ->
            list.adapter = PhotoAdapter(photos)
            // The empty note shows for an empty list, while the empty adapter is still set.
            empty.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private class PhotoAdapter(val photos: List<PhotosInfo.Photo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = photos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_photo, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = photos[position]
            val view = holder.itemView
            // Glide.with(view) ties the load to the view's host, and into() on a reused ImageView
            // cancels the load started for the earlier row.
            Glide.with(view).load(photo.url).into(view.findViewById<ImageView>(R.id.iv_photo))
            view.findViewById<TextView>(R.id.tv_name).text = photo.nickname
            view.findViewById<TextView>(R.id.tv_content).text = photo.text
            // createTime is read as milliseconds since the epoch and is formatted in the device's
            // time zone on a 24-hour clock.
            view.findViewById<TextView>(R.id.tv_time).text = DateFormat.format("yyyy-MM-dd HH:mm", photo.createTime)
        }
    }
}
