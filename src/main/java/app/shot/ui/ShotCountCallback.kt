package app.shot.ui

import app.model.LayoutTypeItem

/** Gets the shot count typed or stepped in the layout sheet. */
typealias ShotCountCallback = (Int) -> Unit

/** Gets the column layout picked in the layout sheet. */
typealias TypeSelectCallback = (LayoutTypeItem) -> Unit
