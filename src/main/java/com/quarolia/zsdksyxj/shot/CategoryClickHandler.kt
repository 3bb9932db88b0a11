/*
 * Forwards each given category to the optional callback; when the callback is null, calls do
 * nothing.
 */
package com.quarolia.zsdksyxj.shot

import app.model.HeadTypeItem

class CategoryClickHandler(
    private val onCategoryChanged: ((HeadTypeItem) -> Unit)?
) : (HeadTypeItem) -> Unit {
    override fun invoke(category: HeadTypeItem) {
        onCategoryChanged?.invoke(category)
    }
}
