/*
 * Bottom sheet offering delete, replace and cancel for a photo; any dismissal runs onDismiss
 * through the dismiss listener, including the ones after a delete or replace.
 */
package app.layout

import app.binding.PhotoActionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import app.media.DebounceClickListener
import kotlin.jvm.internal.Ref

class PhotoActionSheet(
    context: PuzzleReportActivity,
    val onDelete: () -> Unit,
    val onReplace: () -> Unit,
    val onDismiss: () -> Unit,
) : BottomSheetDialog(context, R.style.TransparentBottomSheetDialogTheme) {

    private val binding by lazy { PhotoActionSheetBinding.inflate(layoutInflater) }

    init {
        // Reading binding here is what triggers the lazy inflation.
        setContentView(binding.root)

        setOnDismissListener {
            onDismiss()
        }

        binding.btnDelete.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L) {
            // The sheet is dismissed before the callback runs, and each button gets its own fresh
            // LongRef for its DebounceClickListener.
            dismiss()
            onDelete()
        })
        binding.btnReplace.setOnClickListener(DebounceClickListener(Ref.LongRef(), 500L) {
            dismiss()
            onReplace()
        })
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

    }
}
