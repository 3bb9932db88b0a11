package core

import android.view.ViewTreeObserver
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** Waits for the code area's first layout, keeps its height and sizes the page to it. */
class LoadingDialog(
    private val frag: PlVerifyInputFrag,
    private val binding: BindCardParams,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = binding.llInputVerifyArea.height
        if (height == 0) return
        binding.llInputVerifyArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
        frag.areaHeight = height
        frag.adjustForOrientation(binding)
    }
}
