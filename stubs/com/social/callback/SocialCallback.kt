// Stand-in for the social SDK's callback type (com.social.callback.SocialCallback, not served):
// receives the result of a login or user-info request.
package com.social.callback

interface SocialCallback {
    fun onResult(result: SocialResult?)
}
