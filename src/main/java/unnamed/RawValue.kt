/*
 * Marker annotation for type uses, kept in compiled class files but not visible through runtime
 * reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
public annotation class RawValue
