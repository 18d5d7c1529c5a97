package unnamed

import java.util.zip.Inflater

/**
 * Returns a source that uses [inflater] to decompress data read
 * [this].
 */
fun h52.inflate(inflater: Inflater = Inflater()): InflaterSource =
  InflaterSource(this, inflater)
