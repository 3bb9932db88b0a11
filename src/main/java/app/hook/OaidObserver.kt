package app.hook

/** Receives the device's OAID once it is known. */
fun interface OaidObserver {
    fun onGetOaid(oaid: String?)
}
