package homelayout

import app.home.actions.HomeLayoutPostLambda
import com.quarolia.zsdksyxj.home.HomeActivity

// The home screen's posted layout steps, chosen by id.
class HomeLayoutRunnable(private val activity: HomeActivity, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Once the panels are laid out, the watermark keeps clear of the picker's height.
            1 -> HomeLayoutPostLambda(activity)()
        }
    }
}
