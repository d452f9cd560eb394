/*
 * Lets callers invoke public methods and send statistics events by names that StringDecoder
 * derives from a byte array and an integer key, found at run time through reflection. The call
 * method is the core. displayMetrics casts its result, and each remaining method routes unchanged
 * to call, displayMetrics, paramsOf, report, BooleanDecoder or LogFormatter. Names are looked up
 * on each call, so a name that matches no public method surfaces as NoSuchMethodException at run
 * time.
 */
package app.core.bridge.call

import android.text.Spannable
import android.util.DisplayMetrics
import app.guard.checks.flags.BooleanDecoder
import app.util.format.message.LogFormatter
import support.text.StringDecoder

/**
 * Stand-in for the outlined hidden calls and event helpers (CallBridge, HiddenCalls, ReflectHelper,
 * EventHelper, ReportHelper, ...). The hidden text comes from [StringDecoder.decode], which gives
 * no original text (the given bytes read as UTF-8), so the names below are whatever that gives:
 * - [call]: the hidden text names the public method called on the target, with the values passed.
 * - [displayMetrics]: the same call on a Resources, its result as DisplayMetrics.
 * - [paramsOf]: new event params holding the value under the hidden text as its key.
 * - [report]: the params sent as the event named by the hidden text, through the dispatcher's one
 *   public method that takes an event name and such params.
 * Every other method name a caller uses is a one-line delegation.
 */
object CallBridge {

    @JvmStatic
    fun call(bytes: ByteArray, key: Int, target: Any, vararg args: Any?): Any? {
        // The name is derived again on every call; nothing is cached.
        val name = StringDecoder.decode(bytes, key)
        // Only public methods, inherited ones included, are searched. The first with the same
        // name, the same parameter count and parameters accepting every argument wins, so with
        // overloads the order of Class.methods decides.
        val method = target.javaClass.methods.firstOrNull { m ->
            m.name == name && m.parameterTypes.size == args.size &&
                m.parameterTypes.indices.all { i ->
                    val arg = args[i]
                    // A null argument fits any non-primitive parameter. A non-null one is checked
                    // against the boxed type, so an Int argument matches an int parameter.
                    if (arg == null) !m.parameterTypes[i].isPrimitive
                    else m.parameterTypes[i].kotlin.javaObjectType.isInstance(arg)
                }
        } ?: throw NoSuchMethodException(target.javaClass.name + "." + name)
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException, and
        // primitive results come back boxed.
        return method.invoke(target, *args)
    }

    /**
     * Throws ClassCastException when the found method returns anything but DisplayMetrics, and a
     * null result also fails the cast.
     */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Any): DisplayMetrics =
        call(bytes, key, resources) as DisplayMetrics

    /**
     * Returns a new one-entry map each time, so callers can add more params without affecting
     * other maps.
     */
    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> =
        hashMapOf(StringDecoder.decode(bytes, key) to value)

    @JvmStatic
    fun report(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        val name = StringDecoder.decode(bytes, key)
        // The dispatcher must have exactly one public method taking a String and a second
        // parameter that accepts params; zero or several such methods throw. With null params, any
        // two-parameter method whose first type is String counts, so overloads of that shape also
        // throw.
        val send = dispatcher.javaClass.methods.filter { m ->
            m.parameterTypes.size == 2 && m.parameterTypes[0] == String::class.java &&
                (params == null || m.parameterTypes[1].isInstance(params))
        }.singleOrNull() ?: throw NoSuchMethodException(dispatcher.javaClass.name + ": one (String, params) method")
        // The derived name goes first as the event name, then params unchanged.
        send.invoke(dispatcher, name, params)
    }

    /**
     * Calls the named no-argument method on target and returns its result.
     */
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    /**
     * Calls the named method with value as its single argument and drops the result.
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
     * Works the same as applyAlpha: a one-argument call whose result is dropped. callOnView,
     * callWithInt, setVisibility and setVisibilityChecked work the same way too.
     */
    @JvmStatic
    fun applyVisibility(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = LogFormatter.builderOf(value)

    /**
     * Passes the bytes, key and value straight to BooleanDecoder.check; checkFlag and evalFlag do
     * the same.
     */
    @JvmStatic
    fun callForBoolean(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun callForMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun callOnView(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun callWithInt(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun concat(first: String, second: Any?): String = LogFormatter.concat(first, second)

    @JvmStatic
    fun createEventParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun createParamMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun evalFlag(bytes: ByteArray, key: Int, value: Any?): Boolean = BooleanDecoder.check(bytes, key, value)

    @JvmStatic
    fun format(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Any): DisplayMetrics = CallBridge.displayMetrics(bytes, key, resources)

    /**
     * A no-argument call returning the result; resolve, invokeByName, invokeDecoded and
     * invokeEncoded are identical.
     */
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun invokeByName(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun invokeDecoded(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun invokeEncoded(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun newParamMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = CallBridge.paramsOf(bytes, key, value)

    @JvmStatic
    fun postEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun reportEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, target: Any): Any? = CallBridge.call(bytes, key, target)

    @JvmStatic
    fun send(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun sendEvent(bytes: ByteArray, key: Int, dispatcher: Any, params: Any?) {
        CallBridge.report(bytes, key, dispatcher, params)
    }

    @JvmStatic
    fun setVisibility(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }

    @JvmStatic
    fun setVisibilityChecked(bytes: ByteArray, key: Int, target: Any, value: Any?) {
        CallBridge.call(bytes, key, target, value)
    }
}
