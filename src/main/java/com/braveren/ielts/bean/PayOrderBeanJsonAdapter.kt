/*
 * Converts PayOrderBean to and from a JSON object with Moshi's streaming API. fromJson reads known
 * keys into local nullable variables and skips unknown ones. It records in a bit mask which of the
 * eight fields appeared. If all of them appeared, it calls the ordinary constructor. Otherwise it
 * calls Kotlin's default-filling constructor, found by reflection and cached, so missing keys
 * become empty strings.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PayOrderBeanJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PayOrderBean>() {
    /**
     * The index order here must match the when branches in fromJson; the JSON name package is
     * matched here, not the property name packageX.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_info",
        "appid",
        "prepayid",
        "timestamp",
        "noncestr",
        "package",
        "sign",
        "partnerid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "order_info")

    /**
     * Volatile, so a constructor found by one thread is visible to the others; if two threads
     * race, each looks it up and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<PayOrderBean>? = null

    /**
     * 34 is the exact result length: 21 prefix characters, 12 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PayOrderBean")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): PayOrderBean {
        var order_info: String? = null
        var appid: String? = null
        var prepayid: String? = null
        var timestamp: String? = null
        var noncestr: String? = null
        var packageX: String? = null
        var sign: String? = null
        var partnerid: String? = null
        // Starts with all bits set; reading field i clears bit i, so a bit still set means that
        // field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order_info = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("order_info", "order_info", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    appid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appid", "appid", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    prepayid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("prepayid", "prepayid", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    noncestr = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("noncestr", "noncestr", reader)
                    mask0 = mask0 and 16.inv()
                }
                // A null value throws rather than falling back to the default; the error names
                // both the property packageX and its JSON key package.
                5 -> {
                    packageX = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("packageX", "package", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    sign = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sign", "sign", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    partnerid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("partnerid", "partnerid", reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight fields were read, so the primary constructor can be used directly.
        return if (mask0 == 0xffffff00.toInt()) {
            // Reading all eight keys clears bits 0 to 7 and leaves 0xffffff00, which is -256 as an
            // Int. The casts hold because each cleared bit came with a non-null assignment.
            PayOrderBean(
                    order_info = order_info as String,
                    appid = appid as String,
                    prepayid = prepayid as String,
                    timestamp = timestamp as String,
                    noncestr = noncestr as String,
                    packageX = packageX as String,
                    sign = sign as String,
                    partnerid = partnerid as String
            )
        } else {
            // This constructor takes the eight strings, an Int mask and a marker parameter; it is
            // looked up on first use and then reused.
            val localConstructorRef = this.constructorRef
                    ?: PayOrderBean::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@PayOrderBeanJsonAdapter.constructorRef =
                            this }
            // The defaults constructor uses the default for each parameter whose mask bit is set.
            // If only sign is missing, bit 6 stays set, mask0 is 0xffffff40, and sign becomes an
            // empty string, ignoring its null variable. The final null fills the marker slot.
            localConstructorRef.newInstance(
                    order_info,
                    appid,
                    prepayid,
                    timestamp,
                    noncestr,
                    packageX,
                    sign,
                    partnerid,
                    mask0,
                    null)
        }
    }

    /**
     * Writes every field, including those equal to the empty default, so the output always has all
     * eight keys; a null value throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PayOrderBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("order_info")
        stringAdapter.toJson(writer, value.order_info)
        writer.name("appid")
        stringAdapter.toJson(writer, value.appid)
        writer.name("prepayid")
        stringAdapter.toJson(writer, value.prepayid)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("noncestr")
        stringAdapter.toJson(writer, value.noncestr)
        writer.name("package")
        stringAdapter.toJson(writer, value.packageX)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("partnerid")
        stringAdapter.toJson(writer, value.partnerid)
        writer.endObject()
    }
}
