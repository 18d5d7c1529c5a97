package unnamed

import java.util.zip.Inflater
import okio.InflaterSource
import okio.Source

/**
 * Returns a source that uses [inflater] to decompress data read
 * [this].
 */
fun Source.inflate(inflater: Inflater = Inflater()): InflaterSource =
  InflaterSource(this, inflater)
