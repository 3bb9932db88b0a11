/*
 * Bottom-sheet dialog for subscription renewal, built entirely in init. It inflates its binding
 * and blocks screenshots unless Constants.allowScreenshots is set, then sets the content. The
 * close button dismisses the dialog through PayClickListener tag 0, and the continue button uses
 * GoOnClickListener with the given callback.
 */
package team.pay

import android.view.WindowManager
import app.launch.Constants
import callback.GoOnCallback
import com.common.pay.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.team.pay.TeamPayActivity
import views.SubRenewalBinding

class SubRenewalDialog(context: TeamPayActivity, goOnCallback: GoOnCallback) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    val binding: SubRenewalBinding

    init {
        binding = SubRenewalBinding.inflate(layoutInflater)

        // 未允许截屏时禁止截屏
        if (!Constants.allowScreenshots) window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(binding.root)

        // Tag 0 makes PayClickListener cast this object back to SubRenewalDialog and dismiss it.
        binding.ivClose.setOnClickListener(PayClickListener(0, this))

        binding.btnGoOn.setOnClickListener(GoOnClickListener(this, goOnCallback))
    }
}
