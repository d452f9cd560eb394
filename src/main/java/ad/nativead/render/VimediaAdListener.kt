/*
 * Turns the ad manager's callbacks about ad items into info lines under the AD log module: status
 * changes, load results and one further event each produce a message, and one callback does
 * nothing. Every message identifies the ad through describeParam, so changing that method changes
 * all of them. A single shared instance is exposed through a Lazy in the companion object, and the
 * callbacks keep no state between calls.
 */
package ad.nativead.render

import app.logging2.Logger
import app.ads.core.manager.AdLogModule
import app.util.format.message.LogFormatter as BuilderCodec
import support.text.StringDecoder as StringCodec
import com.vimedia.ad.common.ADDefine.ADResult
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import o0oO0O00.ooOOO00O.o0OOOoo.ooOoooO0.ooOoooO0
import support.text.StringDecoder as StringDecryptor
import support.core.common.util.ArrayViews

class VimediaAdListener : ADManager.o0OOOoo {

    companion object {
        /**
         * Shared instance; since the listener holds no fields, one instance can serve every ad.
         */
        @JvmField
        val instance: Lazy<VimediaAdListener> =
            ArrayViews.createLazy { VimediaAdListener() }

        init {
            StringDecryptor.decrypt(byteArrayOf(), 231)
        }
    }

    // Logs a status change of an ad item; failed loads also carry the error details.
    override fun ooOoooO0(param: ADParam?, i: Int) {
        val tag = StringDecryptor.decrypt(byteArrayOf(), 73)
        // The message is built in three parts: a label and the ad summary, then the status text
        // with its raw code, then any load error details.
        val statusDesc = StringBuilder()
            .append(StringCodec.decode(byteArrayOf(), 31))
            .append(describeParam(param))
            .append(' ')
        // Both stay empty unless a branch below sets them, so an unmatched code or any status
        // other than a load failure adds nothing beyond what the branches write.
        var status = ""
        var errorFinal = ""

        // Compares the code with the eight status constants in turn; a code matching none leaves
        // status empty, so a code of 9 that matched nothing is written only as "[9]".
        if (i == ADParam.ADItemStaus_Loading) {
            status = StringDecryptor.decrypt(byteArrayOf(), 145)
        } else if (i == ADParam.ADItemStaus_LoadFail) {
            status = StringDecryptor.decrypt(byteArrayOf(), 194)
        } else if (i == ADParam.ADItemStaus_LoadSuccess) {
            status = StringCodec.decode(byteArrayOf(), 98)
        } else if (i == ADParam.ADItemStaus_LoadUnknow) {
            status = StringDecryptor.decrypt(byteArrayOf(), 73)
        } else if (i == ADParam.ADItemStaus_Opening) {
            status = StringCodec.decode(byteArrayOf(), 246)
        } else if (i == ADParam.ADItemStaus_Opened) {
            status = StringCodec.decode(byteArrayOf(), 33)
        } else if (i == ADParam.ADItemStaus_Closing) {
            status = StringCodec.decode(byteArrayOf(), 41)
        } else if (i == ADParam.ADItemStaus_Closed) {
            status = StringDecryptor.decrypt(byteArrayOf(), 114)
        }

        statusDesc
            .append(status.toString() + "[" + i + "]")
            .append(' ')

        if (i == ADParam.ADItemStaus_LoadFail) {
            // A load-failure status needs a non-null param, because its load error is read through
            // a non-null assertion; a null loadError simply skips the details.
            val loadError: ooOoooO0? = param!!.loadError
            if (loadError != null) {
                val errorSb: StringBuilder = java.lang.StringBuilder()
                errorSb.append(StringCodec.decode(byteArrayOf(), 230))
                val errorDomain: String? = loadError.o0OOOoo
                // Each of the four error fields is added, between its own decoded separators, only
                // when it is non-null and non-empty, so absent fields leave no trace in the text.
                if (errorDomain != null && errorDomain.length != 0) {
                    errorSb.append(StringCodec.decode(byteArrayOf(), 213))
                    errorSb.append(loadError.o0OOOoo)
                    errorSb.append(StringCodec.decode(byteArrayOf(), 204))
                }
                val errorCode: String? = loadError.ooOoooO0
                if (errorCode != null && errorCode.length != 0) {
                    errorSb.append(StringDecryptor.decrypt(byteArrayOf(), 169))
                    errorSb.append(loadError.ooOoooO0)
                    errorSb.append(StringDecryptor.decrypt(byteArrayOf(), 81))
                }
                val reason: String? = loadError.o00O0oOo
                if (reason != null && reason.length != 0) {
                    errorSb.append(StringCodec.decode(byteArrayOf(), 27))
                    errorSb.append(loadError.o00O0oOo)
                    errorSb.append(StringDecryptor.decrypt(byteArrayOf(), 7))
                }
                val suggest: String? = loadError.ooO0oOo0
                // The last field gets only a leading separator, with nothing written after it.
                if (suggest != null && suggest.length != 0) {
                    errorSb.append(StringCodec.decode(byteArrayOf(), 26))
                    errorSb.append(loadError.ooO0oOo0)
                }
                // The assembled details become errorFinal, which is appended after the status
                // text; without a load error it stays empty.
                errorFinal = BuilderCodec.appendDecoded(byteArrayOf(72), 21, errorSb)
            }
        }

        Logger.info(
            AdLogModule.AD, tag,
            statusDesc.append(errorFinal).toString(),
            null, 4, null
        );
    }

    override fun ooOooo(
        param: ADParam?,
        result: ADResult?,
        error: ooOoooO0?
    ) {
        // Only SUCCESS takes this branch; every other result, null included, is logged as a
        // failure.
        if (result == ADResult.SUCCESS) {
            Logger.info(
                AdLogModule.AD, StringDecryptor.decrypt(byteArrayOf(), 253),
                StringDecryptor.decrypt(byteArrayOf(), 119) + describeParam(param),
                null, 4, null
            )
        } else {
            // The error text is appended through a safe call, and StringBuilder writes a null
            // argument as the word null, so a missing error shows that word in the message.
            Logger.info(
                AdLogModule.AD, StringCodec.decode(byteArrayOf(), 150),
                StringBuilder()
                    .append(StringCodec.decode(byteArrayOf(), 54))
                    .append(describeParam(param))
                    .append(StringDecryptor.decrypt(byteArrayOf(), 4))
                    .append(error?.o0OOOoo())
                    .toString(),
                null, 4, null
            )
        }
    }

    override fun oO00OOo0(param: ADParam?) {
    }


    /**
     * Logs this event with its own tag and label, followed by the ad summary.
     */
    override fun o0OOOoo(param: ADParam?) {
        Logger.info(
            AdLogModule.AD, StringDecryptor.decrypt(byteArrayOf(), 191),
            StringCodec.decode(byteArrayOf(), 92) + describeParam(param),
            null, 4, null
        )
    }

    // Summarises the ad parameter for log output.
    fun describeParam(param: ADParam?): String {
        // A null param yields a fixed text instead of field values, so callers can pass whatever
        // the manager hands them.
        if (param == null) {
            return StringDecryptor.decrypt(byteArrayOf(), 97)
        } else {
            // Six fields in fixed order, position name, type, strategy name, platform name, id and
            // getEcpm's value, each preceded by its own decoded label.
            return StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 75)).append(param.getPositionName())
                .append(StringCodec.decode(byteArrayOf(), 188)).append(param.getType())
                .append(StringCodec.decode(byteArrayOf(), 141)).append(param.getStrategyName())
                .append(StringCodec.decode(byteArrayOf(), 231)).append(param.getPlatformName())
                .append(StringDecryptor.decrypt(byteArrayOf(), 241)).append(param.getId())
                .append(StringCodec.decode(byteArrayOf(), 124)).append(param.getEcpm())
                .toString()
        }
    }

}
