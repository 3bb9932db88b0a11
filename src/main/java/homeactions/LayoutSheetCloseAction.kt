package homeactions

/**
 * The burst layout sheet's height listener. It reaches nothing of the home screen: the watermark is
 * kept clear of the open sheet and put back on its close by [LayoutSheetShownAction].
 */
object LayoutSheetCloseAction : (Int) -> Unit {
    override fun invoke(height: Int) = Unit
}
