package unnamed

/**
 * Status report sent to the socket server, serialised with Gson.
 */
data class MessageBody(val deviceId: String, val action: String, val status: String)
