/*
 * Copies EmbedWebFragment's three string fields out of its arguments Bundle, each read under its
 * own key.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import core.router.api.launch.impl.ArouterService
import support.text.StringDecoder as TextDecoder
import support.text.StringDecoder

class `EmbedWebFragment$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ArouterService.getInstance().getService(SerializationService::class.java)
        val substitute: EmbedWebFragment = `object` as EmbedWebFragment
        // The !! makes this throw when the fragment has no arguments at all. A missing key sets
        // the field to null, overwriting the empty-string default.
        substitute.title = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), 237))
        substitute.webUrl = substitute.getArguments()!!.getString(StringDecoder.decode(byteArrayOf(), 183))
        substitute.extJs = substitute.getArguments()!!.getString(TextDecoder.decode(byteArrayOf(), 201))
    }
}
