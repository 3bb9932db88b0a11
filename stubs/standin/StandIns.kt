// Starts the stand-in servers on loopback, at the ports that src/main/res/values/servers.xml
// names. Not part of the app: the start command and the tests call it.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

object StandIns {
    /**
     * Serves [handler] on 127.0.0.1:[port]. Robolectric loads these classes once per sandbox, so a
     * server that an earlier sandbox of this JVM started is kept (the JDK's HttpServer is shared)
     * and handed the current sandbox's handler.
     */
    @Synchronized
    fun serve(port: Int, handler: (HttpExchange) -> Unit): HttpServer {
        val key = "standin.server.$port"
        val server = System.getProperties()[key] as HttpServer? ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-$port").apply { isDaemon = true } }
            start()
            System.getProperties()[key] = this
        }
        try {
            server.removeContext("/")
        } catch (e: IllegalArgumentException) {
            // no handler yet
        }
        server.createContext("/") { exchange -> try { handler(exchange) } finally { exchange.close() } }
        return server
    }

    @Synchronized
    fun startAll() {
        // area: pay
        BillingServer.start()

        // area: login
        LoginServer.start()

        // area: report
        ReportStandIn.start()

        // area: team
        TeamServer.start()

    }
}
