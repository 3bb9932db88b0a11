/*
 * Saves the report page currently at the top of the section list as an image after a location
 * check. It captures the first visible row's report_view and saves it on the IO dispatcher while a
 * loading dialog stays up for at least 1.5 seconds. It then logs the template type and resets that
 * page's style view.
 */
package app.layout

import android.view.View
import android.widget.Toast
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.save.ImageSaver
import com.quarolia.zsdksyxj.App
import com.quarolia.zsdksyxj.R
import com.quarolia.zsdksyxj.report.PuzzleReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationData

class  ReportOpenLambda(val textView:
                        TextView, val activity:PuzzleReportActivity) :(View) -> Unit {

    override fun invoke(v: View) {
        LocationData.getInstance(textView.context).runAfterCheck(textView.context, "puzzleReport") {
            // 1. 获取当前屏幕在 RecyclerView 中的位置
            val layoutManager = activity.binding.rvSection.layoutManager as LinearLayoutManager
            // Returns -1 when no row is visible; viewHolder and viewToCapture are then null, and
            // the analytics and reset steps below are skipped.
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val viewHolder =
                activity.binding.rvSection.findViewHolderForAdapterPosition(firstVisibleItemPosition)
            val viewToCapture = viewHolder?.itemView?.findViewById<View>(R.id.report_view)

            // 2. 启动协程进行保存
            activity.lifecycleScope.launch {
                activity.subscribeLoadingDialog.show() // 显示加载对话框

                val startTime = System.currentTimeMillis()

                // 在 IO 线程中保存当前页面
                val savedFile = withContext(Dispatchers.IO) {
                    ImageSaver.saveView(activity, viewToCapture)
                }

                val duration = System.currentTimeMillis() - startTime
                val minDuration = 1500L // 最小显示 1.5 秒
                // Example: a save taking 400 ms adds a 1100 ms delay; one taking over 1500 ms adds
                // none.
                if (duration < minDuration) delay(minDuration - duration)

                // A null result skips the toast and onSaved, but the dialog is still dismissed
                // below.
                if (savedFile != null) {
                    Toast.makeText(App.application, R.string.zsdk_app_save_success, Toast.LENGTH_SHORT).show()

                    LocationData.getInstance(activity.application)
                        .onSaved(activity.application)
                }
                activity.subscribeLoadingDialog.dismiss() // 隐藏加载对话框

                // 3. 发送分析事件
                if (firstVisibleItemPosition != -1) {
                    // templateItems and contentItems are read with the RecyclerView position, so
                    // both must line up with the adapter's rows.
                    val type = activity.templateItems[firstVisibleItemPosition].type.reporterKey
                    Analytics.logEvent("click", mapOf("save_puzzle" to type))
                }
                if (firstVisibleItemPosition != -1) {
                    val config = activity.contentItems[firstVisibleItemPosition]
                    config.styleView.reset {
                        // The list handed back by reset replaces the page's properties in place,
                        // keeping the same list object.
                        config.properties.clear()
                        config.properties.addAll(it)
                    }
                }
            }
        }

    }
}
