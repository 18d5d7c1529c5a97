package unnamed

// Shared default Delay instance.
internal val DefaultDelay: Delay = DelayProvider.instance
