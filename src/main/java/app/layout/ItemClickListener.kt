/*
 * Row click listener for the property editor that flips one header property's visibility and
 * pushes the dialog's whole properties list to onUpdate.
 */
package app.layout

import android.view.View

class  ItemClickListener(val item:PuzzleHeaderProperty ,val adapter: PropertyEditorDialog.PropertyAdapter, val position:Int, private val propertyEditorDialog:PropertyEditorDialog) : View.OnClickListener {
        /**
         * 点击列表时，切换开关的状态，并更新界面显示与内部的属性记录
         */
        override fun onClick(v: View) {
            item.isVisible = !item.isVisible
            // position is fixed when the listener is built, so only that row is rebound.
            adapter.notifyItemChanged(position)
            propertyEditorDialog.onUpdate(propertyEditorDialog.properties)
        }
    }
