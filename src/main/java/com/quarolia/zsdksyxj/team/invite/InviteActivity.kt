/*
 * Binds the invite layout and wires the copy button and both share buttons to click listeners,
 * passing action codes 3, 3 and 4 with this activity. It then observes InviteViewModel's shareInfo
 * and asks it to load. A result without data shows a request-failed toast; otherwise the team
 * name, code and invitation text fill their views.
 */
package com.quarolia.zsdksyxj.team.invite

import app.picker.ui.ClickHandler
import app.subscribe.ui.ActionClickListener3
import app.subscribe.ui.SecondaryClickListener2
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.base.BaseActivity2
import app.binding.InviteBinding
import com.quarolia.zsdksyxj.R

/** The team's code and invitation text, to copy or share. */
class InviteActivity : BaseActivity2() {
    val binding by lazy { InviteBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<InviteViewModel>()

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.toolbar.setTitle(R.string.team_invite)
        binding.copy.setOnClickListener(SecondaryClickListener2(3, this))
        binding.shareTx.setOnClickListener(ActionClickListener3(3, this))
        binding.share.setOnClickListener(ClickHandler(4, this))
        // Each result, success or failure, arrives as one Resource; only its data decides which
        // branch runs.
        viewModel.shareInfo.observe(this) { result ->
            val info = result.data
            if (info == null) {
                Toast.makeText(this, R.string.team_request_failed, Toast.LENGTH_SHORT).show()
            } else {
                binding.tvTeamName.text = info.teamName
                binding.tvTeamCode.text = info.teamCode
                binding.tvInviteText.text = info.inviteText
            }
        }
        // load runs on every initView, so each new screen fetches the share info again.
        viewModel.load()
    }
}
