package app.ads.cpu.feed

import ads.ui.templates.ApiProvider
import ads.ui.templates.ApiResult
import ads.ui.templates.Article
import support.text.StringDecoder as ByteStringDecoder
import ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.o0OOooo0_2
import ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.o0oO0O00.oO00OOo0.oo00OOOO
import ooOOooO0.o0OOOoo.o0OOOoo.o0oO0O00.ooOoooO0.o0OOOoo
import ooOOooO0.o0OOOoo.o0OOOoo.ooOoooO0.oooO0OOo_2
import support.text.StringDecoder

class FeedLoaderFactory : ApiProvider.ApiService {
    override fun fetchPages(
        page: Int,
        pageSize: Int
    ): oooO0OOo_2<List<Article>> {

        return oo00OOOO(o0OOOoo.justSupplier(IllegalStateException(StringDecoder.decode(byteArrayOf(), 34))))
    }

    fun addChannel(list: MutableList<ApiResult>, channel: Int, name: String) {
        list.add(
            ApiResult(
                name,
                channel.toString(),
                ByteStringDecoder.decode(byteArrayOf(), 153)
            )
        )
    }

    override fun fetchSettings(): oooO0OOo_2<List<ApiResult>> {
        val channels = ArrayList<ApiResult>(25)

        this.addChannel(channels, 1022, StringDecoder.decode(byteArrayOf(), 226))
        this.addChannel(channels, 1081, ByteStringDecoder.decode(byteArrayOf(), 104))
        this.addChannel(channels, 1043, StringDecoder.decode(byteArrayOf(), 82))
        this.addChannel(channels, 1025, StringDecoder.decode(byteArrayOf(), 144))
        this.addChannel(channels, 1042, ByteStringDecoder.decode(byteArrayOf(), 247))
        this.addChannel(channels, 1080, StringDecoder.decode(byteArrayOf(), 40))
        this.addChannel(channels, 1035, ByteStringDecoder.decode(byteArrayOf(), 63))
        this.addChannel(channels, 1007, StringDecoder.decode(byteArrayOf(), 103))
        this.addChannel(channels, 1012, StringDecoder.decode(byteArrayOf(), 82))
        this.addChannel(channels, 1034, StringDecoder.decode(byteArrayOf(), 142))
        this.addChannel(channels, 1006, StringDecoder.decode(byteArrayOf(), 59))
        this.addChannel(channels, 1068, ByteStringDecoder.decode(byteArrayOf(), 109))
        return o0OOooo0_2(channels)
    }
}
