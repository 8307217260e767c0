/*
 * Reads and writes Category as a JSON object through Moshi, using shared int and String adapters
 * for the keys id, name and abbr. fromJson records in a bitmask which defaulted properties
 * appeared. If all of them appeared it calls the primary constructor; otherwise it calls a
 * reflective defaults constructor, which is looked up once and cached. toJson writes every
 * property back in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    /**
     * The positions in this list are the indices that selectName returns in fromJson, so
     * reordering the names changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "abbr")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("Category").append(')').toString()

    override fun fromJson(reader: JsonReader): Category {
        var id: Int? = null
        var name: String? = null
        var abbr: String? = null
        // Each property with a default value clears its bit once it has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so it clears no bit; an explicit null throws here, while an
                // absent id throws only after the object ends.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    abbr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbr", "abbr", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 2 and 4 cleared, meaning both name and abbr were read, so the casts
        // below cannot fail.
        if (mask0 == -7) {
            return Category(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name as String,
                abbr = abbr as String
            )
        }
        // Example: {"id":3,"name":"x"} leaves mask0 at -3; bit 4 is still set, which tells the
        // defaults constructor to use "" for abbr.
        val localConstructor: Constructor<Category> = this.constructorRef
            ?: Category::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            abbr,
            mask0,
            null
        )
    }

    /**
     * A null Category is rejected; all three keys are written, including empty strings.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("abbr")
        stringAdapter.toJson(writer, value_.abbr)
        writer.endObject()
    }

}
