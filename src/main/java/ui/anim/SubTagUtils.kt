package ui.anim

// Only requires a non-null tag; nothing else is done with it.
fun checkSubTag(subTag: String) {

}
