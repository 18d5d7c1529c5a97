/*
 * String constants, each of whose value is exactly its own name.
 */
package unnamed

object SocketKeys {

    const val refresh = "refresh"
    const val connected = "connected"
    const val restartPort = "restartPort"
    const val deviceController = "deviceController"
    const val portStatus = "portStatus"
    const val dataReceived = "dataReceived"
    const val updateApp = "updateApp"
}
