// Starts the stand-in servers on loopback, at the ports that src/main/res/values/servers.xml
// names. Not part of the app: the start command and the tests call it.
package standin

object StandIns {
    @Synchronized
    fun startAll() {
        // area: pay
        BillingServer.start()

        // area: login

        // area: report
        ReportStandIn.start()

        // area: team

    }
}
