// Stand-in for the AgentWeb library: holds the choices for how links that other apps handle are
// opened. The setting is only stored by AgentWeb.
package com.just.agentweb

class DefaultWebClient private constructor() {

    enum class OpenOtherPageWays {
        DIRECT,
        ASK,
        DISALLOW
    }
}
