package unnamed

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source as h52

/**
 * Returns a source that uses [inflater] to decompress data read
 * [this].
 */
fun h52.inflate(inflater: Inflater = Inflater()): InflaterSource =
  InflaterSource(this, inflater)
