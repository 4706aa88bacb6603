/*
 * A stateless object of small inline helpers that build strings with StringBuilder or
 * concatenation, write log lines, fill maps and bundles, and do short arithmetic. The helpers do
 * not call one another, and the object has no fields, so call order matters only when a caller
 * passes the same StringBuilder, map or preferences object to several helpers, which change it in
 * place. A few helpers connect app screens to shared preferences, ad listeners and activity
 * launches. Every function is inline, so its body is copied into each call site.
 */
package app.util

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.sdk.v
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzge
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.ironsource.mediationsdk.adunit.b.b_2
import com.ironsource.mediationsdk.adunit.b.d_2
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.sdk.utils.Logger
import com.galrifen.cleaner.antivirus.screen.BaseActivity
import com.quantum4u.duplicatefileremover.SettingActivity
import com.quantum4u.duplicatefileremover.utilts.SharePreferenceUtils
import engine.app.enginev4.AdsEnum
import engine.app.listener.AppAdsListener
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

object AppHelpers {

    /**
     * Stores the index under "languageindex" and commits it before asking the activity to switch
     * language, so the saved choice is written before updateLanguage runs.
     */
    inline fun setLanguageIndex(activity: SettingActivity, index: Int, languageName: String) {
        val utils = SharePreferenceUtils.getInstance(activity)
        utils.editor.putInt("languageindex", index)
        // commit() writes synchronously and returns a success flag, which is ignored here.
        utils.editor.commit()
        activity.updateLanguage(languageName)
    }

    /**
     * The append helpers change the caller's builder and return its whole content, not just the
     * added part: a builder holding "a" with value 5 and suffix "x" returns "a5x".
     */
    inline fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    inline fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()

    inline fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()

    inline fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String =
        builder.append(first).append(second).append(third).toString()

    inline fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String =
        builder.append(first).append(second).append(third).append(fourth).toString()

    inline fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String): String =
        builder.append(parser.getPositionDescription()).append(suffix).toString()

    /**
     * The character is turned into a String first, so the builder starts with that one character.
     */
    inline fun newBuilderFromChar(c: Char): StringBuilder = StringBuilder(c.toString())

    /**
     * Capacity is only the starting buffer size and grows as needed; a negative capacity throws
     * NegativeArraySizeException.
     */
    inline fun buildMixedWithCapacity(capacity: Int, prefix: String, number: Long, suffix: String): StringBuilder =
        StringBuilder(capacity).append(prefix).append(number).append(suffix)

    /**
     * Int arithmetic wraps on overflow; for "a" (hash 97), offset 3 and factor 31 the result is
     * 100 * 31 = 3100.
     */
    inline fun hashOffsetScaled(text: String, offset: Int, factor: Int): Int =
        (text.hashCode() + offset) * factor

    inline fun buildFourWithCapacity(capacity: Int, first: String, second: String, third: String, fourth: String): StringBuilder =
        StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

    @JvmStatic
    inline fun newBuilderFromString(source: String): StringBuilder = StringBuilder(source)

    inline fun buildStringIntString(prefix: String, number: Int, suffix: String): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    inline fun buildStringIntStringIntString(
        first: String, firstNumber: Int, second: String, secondNumber: Int, third: String
    ): StringBuilder = StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third)

    inline fun buildStringLongString(prefix: String, number: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(number).append(suffix)

    inline fun buildTwoStrings(first: String, second: String): StringBuilder = StringBuilder(first).append(second)

    inline fun buildThreeStrings(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)

    inline fun buildFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

    /**
     * Returns a new mutable HashMap holding just this one entry.
     */
    inline fun createSingleEntryMap(key: String, value: String): HashMap<String, String> = hashMapOf(key to value)

    /**
     * Throws NullPointerException when value is null; otherwise the value is only checked, and the
     * returned ref is new with its element left at null.
     */
    inline fun requireNonNullRef(value: Any?): Ref.ObjectRef<Any?> {
        java.util.Objects.requireNonNull(value)
        return Ref.ObjectRef<Any?>()
    }

    /**
     * The Date is created at call time, so this is the current epoch time in milliseconds.
     */
    inline fun currentTimeMillis(): Long = Date().time

    inline fun logWarningBuilt(capacity: Int, prefix: String, number: Int, tag: String) {
        Log.w(tag, StringBuilder(capacity).append(prefix).append(number).toString())
    }

    @Suppress("NOTHING_TO_INLINE", "PARAMETER_NAME")
    inline fun putIntValues(
        value1: Int, map: HashMap<String, Int>, key1: String,
        value2: Int, key2: String,
        value3: Int, key3: String,
        value4: Int, key4: String
    ) {
        // Entries are written in order, so a repeated key keeps the later value: if key1 equals
        // key3 the map ends with value3.
        map[key1] = value1
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4
    }

    @JvmStatic
    inline fun putBooleanPreference(prefs: SharedPreferences, key: String, value: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * The three analytics helpers differ only in which accessor follows zzay() before the value is
     * passed to zza.
     */
    inline fun logAnalyticsD(logger: zzge, value: String) {
        logger.zzay().zzd().zza(value)
    }

    inline fun logAnalyticsJ(logger: zzge, value: String) {
        logger.zzay().zzj().zza(value)
    }

    inline fun logAnalyticsK(logger: zzge, value: String) {
        logger.zzay().zzk().zza(value)
    }

    /**
     * Worked case: value 10, center 4, scale 2, offset 1 gives (10 - 4) * 2 + 1 = 13.
     */
    inline fun scaleOffset(value: Float, center: Float, scale: Float, offset: Float): Float =
        (value - center) * scale + offset

    inline fun putNewInstanceIntoMap(source: d_2, width: Int, height: Int, map: MutableMap<b_2, d_2.a_2>, key: b_2) {
        // Any earlier entry under the same key is replaced by the new result of a_2(width,
        // height).
        map[key] = source.a_2(width, height)
    }

    /**
     * Float division by zero gives Infinity or NaN instead of throwing; value 10, subtract 4,
     * divisor 3, offset 1 gives 3.0.
     */
    inline fun divideOffset(value: Float, subtract: Float, divisor: Float, offset: Float): Float =
        (value - subtract) / divisor + offset

    @JvmStatic
    inline fun startActivityOfClass(activity: BaseActivity, clazz: Class<*>) {
        // The intent is sent first, then showAd is called on the same activity.
        activity.startActivity(Intent(activity, clazz))
        activity.showAd()
    }

    inline fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
        // asInterface returns null when the binder read from the parcel is null.
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The parcel is recycled here, so the caller must not read from it again after this call.
        parcel.recycle()
        return wrapper
    }

    /**
     * The protobuf tag number is attached as a property before the descriptor is built.
     */
    inline fun withProtobufTag(number: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(number).build()).build()

    inline fun reportErrorToListener(it: Exception, listener: AppAdsListener, adType: AdsEnum) {
        // The exception message may be null and is passed to the listener as is; the stack trace
        // is printed after the listener is told.
        listener.onAdFailed(adType, it.message)
        it.printStackTrace()
    }

    // Returns the second key, boxed
    inline fun putTwoEntries(
        map: HashMap<Int?, String>,
        key1: Int?, value1: String,
        key2: Int, value2: String
    ): Int? {
        // HashMap accepts a null key1; if key1 equals key2, value2 overwrites value1.
        map.put(key1, value1)
        map.put(key2, value2)
        return key2
    }

    /**
     * Returns a new Bundle holding a single string entry.
     */
    inline fun newBundleWithString(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    inline fun getValueAtIndex(behavior: zzbl, index: Int, values: List<Any?>, target: Int): Any? {
        // zzh.zzh receives the behavior name, index and list before the lookup; index and target
        // are separate, and get throws IndexOutOfBoundsException when target is outside 0 until
        // values.size.
        zzh.zzh(behavior.name, index, values)
        return values.get(target)
    }

    inline fun logDebugConcat(prefix: String, number: Int, tag: String) {
        // String plus Int uses the number's decimal text: "count=" and 3 log "count=3".
        Log.d(tag, prefix + number)
    }

    inline fun buildStringIntWithCapacity(capacity: Int, text: String, number: Int): String =
        StringBuilder(capacity).append(text).append(number).toString()

    inline fun logWarningConcat(prefix: String, number: Int, tag: String) {
        Log.w(tag, prefix + number)
    }

    inline fun buildFiveWithCapacity(capacity: Int, first: String, firstNumber: Int, second: String, secondNumber: Int): String =
        StringBuilder(capacity).append(first).append(firstNumber).append(second).append(secondNumber).toString()

    inline fun sendAppLovinLog(
        prefix: String, message: String, logger: v, tag: String
    ) {
        // Prefix and message are joined into one string and handed with the tag to the logger's b
        // method.
        logger.b(tag, prefix + message)
    }

    inline fun buildThreeWithCapacity(capacity: Int, first: String, second: String, third: String): String =
        StringBuilder(capacity).append(first).append(second).append(third).toString()

    inline fun logInfoConcat(first: String, second: String, third: String, tag: String) {
        // The three parts are joined before Logger.i receives them, so they appear as one line.
        Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
    }

    /**
     * Hex is lowercase and negatives use two's complement: 255 appends "ff", -1 appends
     * "ffffffff".
     */
    inline fun appendHexString(value: Int, builder: StringBuilder): String = builder.append(Integer.toHexString(value)).toString()

    inline fun appendIntStrIntStr(builder: StringBuilder, firstNumber: Int, second: String, thirdNumber: Int, fourth: String) {
        // Returns nothing; the caller reads the result from the same builder.
        builder.append(firstNumber).append(second).append(thirdNumber).append(fourth)
    }

    inline fun appendRecyclerState(recyclerView: RecyclerView, builder: StringBuilder): String =
        builder.append(recyclerView.toString()).toString()

    inline fun appendLongAndLog(builder: StringBuilder, value: Long, tag: String) {
        // The log line is the builder's whole content, including anything appended earlier, not
        // only the new value.
        builder.append(value).also { Log.w(tag, it.toString()) }
    }

    inline fun concatStringInt(text: String, number: Int): String = text + number

    inline fun appendStringCharString(builder: StringBuilder, first: String, separator: Char, second: String) {
        builder.append(first).append(separator).append(second)
    }

    inline fun ratioOffset(value: Int, magnitude: Int, denominator: Int, offset: Int): Int =
        value * magnitude / denominator + offset

    inline fun appendStringLongString(builder: StringBuilder, first: String, number: Long, second: String) {
        builder.append(first).append(number).append(second)
    }

    inline fun concatStringIntString(first: String, number: Int, second: String): String = first + number + second

    inline fun appendAndLogDebug(builder: StringBuilder, addition: String, tag: String) {
        // Like appendLongAndLog, the debug line holds the full builder content.
        builder.append(addition).also { Log.d(tag, it.toString()) }
    }

    inline fun concatFourParts(first: String, firstNumber: Int, second: String, secondNumber: Int): String =
        first + firstNumber + second + secondNumber

    inline fun appendAndLogVerbose(builder: StringBuilder, first: String, second: String, ironLog: IronLog) {
        // The verbose message is the full builder after both strings are appended.
        ironLog.verbose(builder.append(first).append(second).toString())
    }

    inline fun concatStringLong(first: String, number: Long): String = first + number

    inline fun createTimedValue(unit: TimeUnit, amount: Long, key: String): com.applovin.impl.sdk.c.b_2 {
        // The amount is turned into milliseconds before a is called: 2 minutes becomes 120000.
        return com.applovin.impl.sdk.c.b_2.a(key, unit.toMillis(amount))
    }

    inline fun concatStringLongString(first: String, number: Long, second: String): String =
        first + number + second

    inline fun appendThreeStringsVoid(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first).append(second).append(third)
    }

    /**
     * The Uri is joined through its toString().
     */
    inline fun concatStringUri(prefix: String, uri: Uri): String = prefix + uri

    inline fun appendFourStringsVoid(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first).append(second).append(third).append(fourth)
    }

    /**
     * The fragment is joined through its toString().
     */
    inline fun concatStringFragmentString(first: String, fragment: Fragment, second: String): String =
        first + fragment + second

    inline fun putEmptyList(map: HashMap<String, ArrayList<Any?>>, key: String) {
        // Any list already stored under the key is replaced by a new empty one.
        map[key] = arrayListOf()
    }

    inline fun concatStringFileString(first: String, file: File, second: String): String =
        first + file + second

    /**
     * channelCount is passed to the builder's b method, and the same builder is returned for
     * further calls.
     */
    inline fun createFormatBuilder(channelCount: Int): Format.Builder = Format.Builder().apply { b(channelCount) }
    inline fun concatViaBuilder(first: String, second: String): String = StringBuilder(first).append(second).toString()

    /**
     * The message is prefix followed by number; cause may be null.
     */
    inline fun newParserException(capacity: Int, prefix: String, number: Int, cause: Throwable?): ParserException =
        ParserException.a(StringBuilder(capacity).append(prefix).append(number).toString(), cause)

   @JvmStatic
   inline fun concatTwo(first: String, second: String): String = first + second

   inline fun concatThree(first: String, second: String, third: String): String = first + second + third

    /**
     * For a non-null String, valueOf gives back the same text, so "abc" with 2 gives 3 + 2 = 5.
     */
    inline fun lengthPlusInt(value: String, number: Int): Int = java.lang.String.valueOf(value).length + number

   inline fun concatFour(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

   inline fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
        first + second + third + fourth + fifth

}
