/*
 * Helpers that build strings, set spans and pass calls on, all exposed as static JVM methods so
 * Java callers reach them directly. Most names lead to one of the two appendDecoded forms, which
 * append the decoded text of bytes and key, plus a value if one is given, to the caller's builder.
 * Builder-starting names go to builderFor or builderOf. The rest go to appendChar, appendAndClose,
 * the two span setters, or straight to CallBridge, BooleanDecoder and ByteCipher. Builders passed
 * in are changed in place, so a caller reusing one sees all earlier appends.
 */
package app.util.format.message

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import app.codec.cipher.ByteCipher
import app.core.bridge.call.CallBridge
import app.guard.checks.flags.BooleanDecoder
import support.text.StringDecoder
import java.nio.charset.Charset

/**
 * Stand-in for the obfuscator's outlined StringBuilder helpers that the code calls as
 * `(bytes, key, builder[, value])` under many class and method names (LogFormatter, Formatter2,
 * MessageBuilder, TagMessageBuilder, TextBuilders, ...). The hidden text comes from
 * [StringDecoder.decode] (no original text: the given bytes read as UTF-8).
 *
 * The builder form is [appendDecoded] (hidden text, then the value where one is passed, appended to
 * the builder; the builder's text returned) and [builderFor] (a new builder starting with the hidden
 * text). The plain outlined helpers of the same classes (builders, concatenation, hash step, spans)
 * are here too. Every other method name a caller uses is a one-line delegation; the boolean,
 * reflective-call, event and in-place names that callers reach through these classes delegate to
 * [BooleanDecoder], [CallBridge] and [ByteCipher].
 */
object LogFormatter {

    /**
     * The decoded text stays in builder after return, and the result is the builder's full text,
     * not only the decoded part: a builder holding a= with decoded part D gives a=D.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /**
     * value goes through StringBuilder.append(Any?), so null appends the text null and any other
     * object its toString; builder holding id=, decoded part D and value 7 gives id=D7.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    /** A new builder holding the hidden text; [owner] is the view or value the text is built for. */
    @JvmStatic
    fun builderFor(bytes: ByteArray, key: Int, owner: Any?): StringBuilder =
        StringBuilder(StringDecoder.decode(bytes, key))

    /**
     * A null value gives a builder holding the text null.
     */
    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    /**
     * appendChar(42, ',') gives a new builder holding 42, left open for further appends.
     */
    @JvmStatic
    fun appendChar(value: Any?, end: Char): StringBuilder = StringBuilder().append(value).append(end)

    /**
     * Builder holding a=, value 5 and end ';' gives a=5; and the builder keeps that text.
     */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    /**
     * A null second adds the text null; first is never changed.
     */
    @JvmStatic
    fun concat(first: String, second: Any?): String = first + second

    /** One step of a data class hash: (hash + value's hash) * factor. */
    @JvmStatic
    fun hashStep(value: Any?, hash: Int, factor: Int): Int = (hash + (value?.hashCode() ?: 0)) * factor

    /**
     * start and end follow Spannable.setSpan; a range outside the text makes setSpan throw
     * IndexOutOfBoundsException.
     */
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // style is a Typeface style such as Typeface.BOLD, the value StyleSpan takes.
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * Same four-argument path as the other value-taking names below: decoded text first, then
     * value, both left in builder.
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Two overloads share this name: the one with bytes and key decodes, the one with a char only
     * closes with it.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * Reaches appendAndClose, so no decoding happens on this path.
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = LogFormatter.appendAndClose(builder, value, end)

    /**
     * Every three-argument name that ends in appendDecoded gives exactly its result, so changing
     * appendDecoded changes all of them.
     */
    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The value is not checked for being a number; any object is appended through its toString.
     */
    @JvmStatic
    fun appendDecodedAndNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Adds nothing after the decoded text; there is no separate suffix argument.
     */
    @JvmStatic
    fun appendDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The overload with value puts value after the decoded text; the one above adds only the
     * decoded text.
     */
    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Text comes from StringDecoder like the other append names that take bytes; in this object
     * ByteCipher is reached only through decodeToString.
     */
    @JvmStatic
    fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendEncoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendEncodedValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Whatever field value is passed, null included, is appended after the decoded text.
     */
    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLabeledText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendPrefixedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendPrefixedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * A fresh builder with value then end and no decoded text, unlike appendSuffix just below.
     */
    @JvmStatic
    fun appendSeparator(value: Any?, end: Char): StringBuilder = LogFormatter.appendChar(value, end)

    @JvmStatic
    fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The tag is the decoded text; value follows it directly with no separator added.
     */
    @JvmStatic
    fun appendTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendTailAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Returns the finished String, where appendSeparator returns the open builder.
     */
    @JvmStatic
    fun appendToString(builder: StringBuilder, value: Any?, end: Char): String = LogFormatter.appendAndClose(builder, value, end)

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Hands bytes, key, target and value to CallBridge.call and drops any result; which member is
     * reached is up to CallBridge.
     */
    @JvmStatic
    fun applyAlpha(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun applyColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        LogFormatter.setColorSpan(color, text, start, end, flags)
    }

    @JvmStatic
    fun applyStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        LogFormatter.setStyleSpan(style, text, start, end, flags)
    }

    /**
     * Same CallBridge.call as applyAlpha and setVisibilityChecked; only the name differs.
     */
    @JvmStatic
    fun applyVisibility(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    /**
     * Like newBuilder(value) and startWith: a new builder holding value's text, or null for a null
     * value.
     */
    @JvmStatic
    fun begin(value: Any?): StringBuilder = LogFormatter.builderOf(value)

    /**
     * The builder passed in keeps the decoded text after return.
     */
    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildWithEnd(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * owner is passed on to builderFor, which does not read it, so any view or null gives the same
     * builder.
     */
    @JvmStatic
    fun builderFromTextView(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    /**
     * Unlike the alpha and visibility names, this passes no value and returns CallBridge.call's
     * result.
     */
    @JvmStatic
    fun callOnRecyclerView(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun closeDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun completeMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun compose(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Overloads concat(String, Any?) above: with bytes, key and builder it decodes and appends
     * instead of joining two strings.
     */
    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * With value, the value follows the decoded text; without it, only the decoded text is added.
     */
    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * The builder's whole text comes back, so on a builder that already holds text this gives more
     * than the decoded part.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The only name here that reaches ByteCipher; out and charset are passed through unchanged,
     * and what out holds afterwards is up to ByteCipher.
     */
    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, out: ByteArray, charset: Charset): String = ByteCipher.decodeString(bytes, key, out, charset)

    @JvmStatic
    fun decodeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * Starts a new builder; the caller's existing builders are not touched.
     */
    @JvmStatic
    fun decodedBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    @JvmStatic
    fun describe(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun describeAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Goes to CallBridge.report; dispatchEvent and sendParams share this path and return nothing.
     */
    @JvmStatic
    fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    /**
     * resources is typed Any and handed to CallBridge, which supplies the metrics.
     */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Any): DisplayMetrics = CallBridge.displayMetrics(bytes, key, resources)

    /**
     * Same result as complete, finishDecoded and the other finish names without a value.
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishEncoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    @JvmStatic
    fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The field value is appended last, after the decoded text.
     */
    @JvmStatic
    fun finishWithField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun format(bytes: ByteArray, key: Int, builder: StringBuilder): String = LogFormatter.appendDecoded(bytes, key, builder)

    /**
     * The two format overloads differ only in whether a value follows the decoded text.
     */
    @JvmStatic
    fun format(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatMessageAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * Same path as formatTag and formatMismatch; the names pass no extra position or tag argument.
     */
    @JvmStatic
    fun formatTagMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun formatTagMismatchAt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    /**
     * isTrue and matches both return the result of the same BooleanDecoder.check call.
     */
    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = LogFormatter.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun labelBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    /**
     * Two newBuilder overloads: a single value starts a plain builder, while bytes, key and owner
     * start it with decoded text.
     */
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = LogFormatter.builderOf(value)

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    /**
     * newEventParams and newParamMap both return the map that CallBridge.paramsOf builds for the
     * given arguments.
     */
    @JvmStatic
    fun newEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun newHintBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    @JvmStatic
    fun newParamMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun newTextBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    @JvmStatic
    fun prefixBuilder(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    /**
     * Same report path as dispatchEvent.
     */
    @JvmStatic
    fun sendParams(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    /**
     * Same span as setColorSpan and applyColorSpan; the caller's Spannable is changed in place.
     */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        LogFormatter.setColorSpan(color, text, start, end, flags)
    }

    @JvmStatic
    fun setTextStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        LogFormatter.setStyleSpan(style, text, start, end, flags)
    }

    /**
     * The third name on the value-passing CallBridge.call path, with applyAlpha and
     * applyVisibility.
     */
    @JvmStatic
    fun setVisibilityChecked(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun startParenText(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    /**
     * Same as startParenText: owner is not read, and only the decoded text starts the builder.
     */
    @JvmStatic
    fun startText(bytes: ByteArray, key: Int, owner: Any?): StringBuilder = LogFormatter.builderFor(bytes, key, owner)

    /**
     * Same as begin and newBuilder(value).
     */
    @JvmStatic
    fun startWith(value: Any?): StringBuilder = LogFormatter.builderOf(value)
}
