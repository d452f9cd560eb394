/*
 * Maps a flow request to the creator that builds its fragment, choosing by the request's source
 * id. A caller builds a FlowRequest and passes it to create. It gets back a creator built with
 * that same request, or null when no branch matches. Only one branch changes state: it sets a
 * close flag on the request's source before building its creator.
 */
package app.flow.page

import app.ad.closefragment.AdCloseNavigator
import app.ad.closefragment.PrimaryFlowCreator
import app.ad.flow.status.fragment.AdFragmentFactory
import app.ads.splash.StringTable
import app.feed.config.NewsConfig2
import app.flow.page.single.SingleFlowCreator
import app.popup.flow.PopupScenesFactory
import ads.flow.ui.GroupedFlowCreator
import ads.flow.ui.RedPackFragmentFactory
import ads.web.fragment.FragmentFactory
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * FlowFragmentFactory - Picks the fragment creator that matches the source id of a flow request
 */

object FlowFragmentFactory {
    
    /**
     * Request object for fragment creation
     */
    data class FlowRequest(
        val source: NewsConfig2.ChannelRule,
        val pageName: String,
        val pageTitle: String = "",
        val isSticky: Boolean = false
    ) {
        // Convert to FlowPath
        fun toFlowPath(): FlowPath {
            // A null paths list becomes empty, so FlowPath always gets a non-null list alongside
            // the page name, source id and title.
            return FlowPath(
                pageName,
                source.id,
                source.paths.orEmpty(),
                pageTitle
            )
        }
    }
    
    /**
     * Create a provider for the flow request, or null when no source id matches
     */
    @JvmStatic
    fun create(request: FlowRequest): FlowFragmentCreator? {
        val sourceId = request.source.id
        
        // Branches are tested top to bottom and the first equal key wins, so if two helper calls
        // return the same string, the earlier creator is chosen. The keys are computed again on
        // every call to create.
        return when {
            // Each creator is constructed with the whole request, not only its source.
            sourceId == StringTable.strings.FIRST_STRING -> PrimaryFlowCreator(request)
            
            // Several keys lead to PopupScenesFactory and are spread across separate branches here
            // and below.
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 122) -> PopupScenesFactory(request)
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 86) -> PopupScenesFactory(request)
            
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 226) -> AdFragmentFactory(request)
            
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 93) -> SingleFlowCreator(request)
            // Any one of these four keys selects GroupedFlowCreator, and the || chain stops at the
            // first match.
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 101) || 
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 138) || 
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 119) || 
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 39) -> GroupedFlowCreator(request)
            
            sourceId == StringTable.strings.SECOND_STRING -> FragmentFactory(request)
            
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 226) -> AdCloseNavigator(request)
            // This branch sets the close flag on request.source before building the navigator, so
            // the ChannelRule the caller passed in keeps that flag after create returns.
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 63) -> {
                request.source.setCloseFlag(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 57))
                AdCloseNavigator(request)
            }
            
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 147) -> PopupScenesFactory(request)
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 117) -> PopupScenesFactory(request)
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 113) -> PopupScenesFactory(request)
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 35) -> PopupScenesFactory(request)
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 216) -> PopupScenesFactory(request)
            
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87) -> RedPackFragmentFactory(request)
            
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 185) -> PopupScenesFactory(request)
            sourceId == oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 223) -> PopupScenesFactory(request)
            // A source id that matches no branch falls through to else and yields null, so callers
            // must handle a missing creator.
            sourceId == o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 187) -> PopupScenesFactory(request)
            
            else -> null
        }
    }
}
