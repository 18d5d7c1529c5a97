// Stand-in for the AgentWeb library: holds the choices for how links that other apps handle are
// opened. AgentWeb accepts the setting and ignores it.
package com.just.agentweb

class DefaultWebClient private constructor() {

    enum class OpenOtherPageWays {
        DIRECT,
        ASK,
        DISALLOW
    }
}
