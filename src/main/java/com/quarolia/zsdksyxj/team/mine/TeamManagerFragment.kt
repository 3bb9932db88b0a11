/*
 * Shows the members page of MyTeamActivity. It observes the shared userInfo and builds a new
 * adapter on each change. Each row shows a name, a manager flag and, when a manager views another
 * member, a remove button. Removal goes through a confirm dialog to MyTeamViewModel.removeMember,
 * which reloads on success so the new userInfo rebuilds the list; a failure shows a toast.
 */
package com.quarolia.zsdksyxj.team.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.Resource
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo

/** The team's members; the manager can remove the others. */
class TeamManagerFragment : Fragment(R.layout.fragment_team_manager) {
    /**
     * Scoped to the activity, so it is the same instance the activity loads and the photos page
     * reads.
     */
    private val viewModel by activityViewModels<MyTeamViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerViewAtViewPager2>(R.id.rv_team)
        list.layoutManager = LinearLayoutManager(requireContext())
        // A fresh adapter for each emission replaces the old one instead of updating rows in
        // place.
        viewModel.userInfo.observe(viewLifecycleOwner) { list.adapter = MemberAdapter(it) }
    }

    private inner class MemberAdapter(val info: TeamUserInfo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A null member list becomes an empty one, giving zero rows.
         */
        val members = info.members.orEmpty()

        override fun getItemCount() = members.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_manager_member, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = members[position]
            val view = holder.itemView
            // The name falls back from nickname to phone to id; with no nickname and no phone,
            // userId 42 shows "42". The confirm message reuses the same name.
            val name = member.nickname ?: member.phone ?: member.userId.toString()
            view.findViewById<TextView>(R.id.tv_member).text = name
            view.findViewById<View>(R.id.tv_member_flag).visibility = if (member.manager) View.VISIBLE else View.GONE
            val remove = view.findViewById<View>(R.id.btn_delete)
            // The button appears only when the viewer is a manager and the row is not the viewer,
            // so a manager cannot remove themselves here.
            remove.visibility = if (info.manager && member.userId != info.userId) View.VISIBLE else View.GONE
            // The listener is set on every bind because holders are reused for other members.
            remove.setOnClickListener { confirmRemove(member.userId, name) }
        }
    }

    private fun confirmRemove(userId: Long, name: String) {
        // The context is captured before the dialog, because requireContext throws once the
        // fragment is detached and the callback may arrive later.
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.team_remove_confirm, name))
            .setNegativeButton(R.string.string_cancel, null)
            .setPositiveButton(R.string.team_remove) { _, _ ->
                viewModel.removeMember(userId) {
                    // Success shows nothing here; the reload inside removeMember redraws the list.
                    if (it !is Resource.ResourceSuccess) Toast.makeText(context, R.string.team_request_failed, Toast.LENGTH_SHORT).show()
                }
            }
            .show()
    }
}
