package app.junk.permission

import android.content.Context
import support.text.StringDecoder as ByteStringDecoder

object ServiceRefresher {


    @JvmStatic
    fun refresh(context: Context) {
        try {
            // calls a no-argument method on a system service through reflection
            val service = context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 23))
            val method = service!!.javaClass.getMethod(ByteStringDecoder.decode(byteArrayOf(), 54))
            method.invoke(service)
        } catch (e: Exception) {
            //just log
            e.printStackTrace()
        }
    }
}
