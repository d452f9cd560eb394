/*
 * Observes online config data, turns it into a RequestConfig and publishes it. A null value, or a
 * config without msgCfg, gets a default request from fallback. Otherwise adapte copies the news ad
 * settings onto FragmentRegistry and updates the current FloatValueSource. In every case the
 * request then receives the AppProxy credentials, is wrapped in an ApiResult with code 0 and is
 * pushed onto the FragmentRegistry stack, after which ResultDispatcher attaches
 * ProgressObserver.viewModel.
 */
package ad.launch.impl

import androidx.lifecycle.Observer
import app.console.report.AppProxy
import app.config.online.OnlineConfigData
import app.feed.config.NewsConfig
import app.fragment.util.Logger
import app.media.model.ApiResult
import app.ui.tabs.FragmentRegistry
import app.main.sheet.session.state.dispatch.ResultDispatcher
import app.sheet.model.RequestConfig
import support.text.StringDecoder
import oo00ooOo.o0000O.o0OOOoo
import support.shared.common.state.FloatValueSource

class ResultObserver<T>(val source: AppComponentHolder) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val result: RequestConfig
        if (t == null) {
            Logger.log(o0OOOoo.oOoOO0(byteArrayOf(), 172), o0OOOoo.oOoOO0(byteArrayOf(), 12))
            result=fallback()
        } else{
            // Any non-null value is cast to OnlineConfigData, so a value of another type throws
            // ClassCastException here.
            val cfg=t as OnlineConfigData
            val msgCfg=cfg.msgCfg
            if(msgCfg!=null)
                result=adapte(msgCfg)
            else{
                Logger.log(StringDecoder.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 171))
                result=fallback()
            }
        }
        Logger.log(StringDecoder.decode(byteArrayOf(), 187), "${o0OOOoo.oOoOO0(byteArrayOf(), 230)}${result.endpoint} ${result.resolveState()}")
        // The credentials are copied after the branch so that both adapted and fallback requests
        // carry them.
        val  info= AppProxy.instance
        result.appId=info.appId
        result.appKey=info.appKey
        result.channel=info.channel
        result.channelName=info.channelName
        result.appSecret=info.appSecret
        val msg= ApiResult(0,o0OOOoo.oOoOO0(byteArrayOf(), 138),result)
        FragmentRegistry.instance.stack.setValue(msg)
        ResultDispatcher.getInstance().attach(ProgressObserver.viewModel)
    }

    private fun adapte(config: NewsConfig): RequestConfig{
        val request= RequestConfig(config.sdkType,config.appId)
        val observer=FragmentRegistry.instance
        observer.enabled=config.isUseNewsAd
        observer.minSize=config.newsFirstAdIndex
        observer.retryCount=config.newsAdIntervalValue
        // Font values 0 and 2 pass through unchanged, and every other value maps to mode 1, so 5
        // becomes 1.
        val mode=when(config.newsFontValue){
            0->0
            2->2
            else->1
        }
        val scaler=FloatValueSource.current()
        val factor=scaler.scaleFor(mode)
        scaler.values.setValue(factor)
        return request
    }

    private fun fallback():RequestConfig{
        return RequestConfig(o0OOOoo.oOoOO0(byteArrayOf(), 128),"")
    }
}
