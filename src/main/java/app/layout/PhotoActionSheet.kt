package app.layout

import app.binding.PhotoActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import ui.anim.onClick

class PhotoActionSheet(
    context: PuzzleReportActivity,
    private val onDelete: () -> Unit,
    private val onReplace: () -> Unit,
    private val onDismiss: () -> Unit,
) : BottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme) {

    private val binding by lazy { PhotoActionSheetBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)

        // Fires however the sheet closes, including through the button handlers below.
        setOnDismissListener {
            onDismiss()
        }

        // Dismiss first so the sheet is already closing when the delete or replace callback runs.
        binding.btnDelete.onClick {
            dismiss()
            onDelete()
        }
        binding.btnReplace.onClick {
            dismiss()
            onReplace()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

    }
}
