package com.lorvevio.luancher.utils

import org.json.JSONObject

/**
 * A socket message: [key] names the command, [extrasObj] holds its optional arguments.
 */
data class Receive(val key: String, val extrasObj: JSONObject?)
