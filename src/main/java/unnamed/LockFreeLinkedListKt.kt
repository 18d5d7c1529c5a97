/*
 * Holds constants and a helper for lock-free linked list code: three decision states, two marker
 * symbols and node unwrapping.
 */
package unnamed

@PublishedApi
internal const val UNDECIDED: Int = 0
@PublishedApi
internal const val SUCCESS: Int = 1
@PublishedApi
internal const val FAILURE: Int = 2

//CONDITION_FALSE 和 LIST_EMPTY 是 LockFreeLinkedList 的状态标识符
@PublishedApi
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
@PublishedApi
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")

/**
 * A Removed value yields its node; any other value must itself be a Node or the cast throws.
 */
@PublishedApi
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any.unwrap(): Node = (this as? Removed)?.node ?: this as Node
