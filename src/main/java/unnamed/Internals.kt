package unnamed

// Plain forms of the internal types the files beside this one name.

internal class Symbol(val symbol: String) {
    override fun toString() = symbol
}

open class Node

class Removed(val node: Node)

internal interface Delay

internal object DelayProvider {
    val instance: Delay = object : Delay {}
}

annotation class ModuleRegistration
