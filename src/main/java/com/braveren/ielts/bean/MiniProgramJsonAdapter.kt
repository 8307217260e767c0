/*
 * Converts JSON objects to MiniProgram and back with Moshi. It uses one non-null string adapter
 * for all three fields. fromJson clears a mask bit for each name it reads. It then either calls
 * the constructor with all values or passes the mask to the cached synthetic constructor, so
 * missing names take the class's own defaults. toJson writes jump_path, username and appid in that
 * order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniProgramJsonAdapter(moshi: Moshi) : JsonAdapter<MiniProgram>() {
    /**
     * The index of each name here is the branch number in fromJson. Reordering one side without
     * the other would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jump_path", "username",
        "appid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "jump_path")

    @Volatile
    private var constructorRef: Constructor<MiniProgram>? = null

    /**
     * The capacity 33 is 21 prefix characters, 11 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MiniProgram").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniProgram {
        var jump_path: String? = null
        var username: String? = null
        var appid: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // All three fields reject an explicit JSON null with an exception. Only an
                    // absent name falls back to a default.
                    jump_path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jump_path", "jump_path", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "username", "username", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    appid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appid",
                        "appid", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are cleared, so every field was read and the casts from
        // String? cannot see null. If appid is missing, the mask is 0xfffffffb and appid takes the
        // class default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MiniProgram(
                jump_path = jump_path as String,
                username = username as String,
                appid = appid as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniProgram> = this.constructorRef ?:
            MiniProgram::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which of the passed null strings to
            // replace with defaults. The trailing null fills its marker parameter.
            return localConstructor.newInstance(
                jump_path,
                username,
                appid,
                mask0,
                null
            )
        }
    }

    /**
     * Writing a null value throws instead of emitting JSON null. Wrapping the adapter with
     * nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value_: MiniProgram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jump_path")
        stringAdapter.toJson(writer, value_.jump_path)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("appid")
        stringAdapter.toJson(writer, value_.appid)
        writer.endObject()
    }
}
