/*
 * Gson targets for the getList and checkUpdate payloads; their reference fields are null when
 * missing.
 */
package com.lorvevio.luancher.entity

class HomeEntity(val codeUrl: String?, val news: List<New>?)

class New(val news_video: String?, val news_thumb: String?)

class UpdateEntity(val versionCode: Int, val url: String?)
