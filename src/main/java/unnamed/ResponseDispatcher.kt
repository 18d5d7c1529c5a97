package unnamed

import com.lorvevio.luancher.utils.Receive
import com.zhangke.websocket.IResponseDispatcher
import com.zhangke.websocket.SocketListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns a text frame like {"key":"refresh","extras":{"url":"..."}} into a [Receive], whose
 * extras may be missing. Any other text is delivered with the text itself as data.
 */
class ResponseDispatcher : IResponseDispatcher {

    override fun onMessage(message: String, delivery: SocketListener) {
        delivery.onMessage(message, parse(message) ?: message)
    }

    private fun parse(text: String): Receive? {
        val json = try {
            JSONObject(text)
        } catch (e: JSONException) {
            return null
        }
        if (json.isNull("key")) return null
        return Receive(json.getString("key"), json.optJSONObject("extras"))
    }
}
