package com.quarolia.zsdksyxj.team.invite

import analytics.Analytics
import android.content.ClipboardManager
import android.content.Context
import app.picker.ui.ClickHandler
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
        // The same steps as app/subscribe/ui SecondaryClickListener2 3 and ActionClickListener3 3,
        // which take these views over once they are in the build.
        binding.copy.setOnClickListener {
            Analytics.logEvent(2, "click", "btn", "ck_copy_team_code_on_page")
            copy(binding.tvTeamCode.text)
        }
        binding.shareTx.setOnClickListener { copy(binding.tvInviteText.text) }
        binding.share.setOnClickListener(ClickHandler(4, this))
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
        viewModel.load()
    }

    private fun copy(text: CharSequence) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = text
        Toast.makeText(this, R.string.team_code_copied, Toast.LENGTH_SHORT).show()
    }
}
