/*
 * Shows a toolbar list, asks LocationHelper for one fresh fix and fills the list with that fix's
 * nearby places. A tap on a place returns RESULT_OK with the place's name and closes the screen.
 * An empty place list and a failed fix both show the same "no places" toast.
 */
package com.quarolia.zsdksyxj.location

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import app.binding.ToolbarListBinding
import app.location.PoiListAdapter
import com.quarolia.zsdksyxj.R

/** Lists the places near the current fix; the chosen place's name goes back as the extra "poi". */
class LocationListActivity : BaseActivity2() {
    val binding by lazy { ToolbarListBinding.inflate(layoutInflater) }

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.toolbar.setTitle(getString(R.string.watermark_pick_location))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is set only when the fix arrives, so the list stays empty until then.
        LocationHelper.request(this, { location ->
            val adapter = PoiListAdapter(location.poiList)
            adapter.onItemClick = { poi ->
                setResult(RESULT_OK, Intent().putExtra("poi", poi.name))
                finish()
            }
            binding.recyclerView.adapter = adapter
            // An empty poiList still gets its adapter; the toast is the only sign that nothing was
            // found.
            if (location.poiList.isEmpty()) Toast.makeText(this, R.string.watermark_no_places, Toast.LENGTH_SHORT).show()
        }, { Toast.makeText(this, R.string.watermark_no_places, Toast.LENGTH_SHORT).show() })
    }
}
