/*
 * Reads and writes BookTeacherBean as a JSON object through Moshi. fromJson decodes avatar, id and
 * name as required values and can_book as a defaulted constructor parameter tracked in mask0. It
 * treats isBefore as a plain property assigned after construction. The mask picks either the
 * direct constructor or the cached synthetic defaults constructor, and toJson writes all five keys
 * in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookTeacherBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BookTeacherBean>() {

    /**
     * Filled on the first JSON object that lacks can_book, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<BookTeacherBean>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "id", "name", "can_book",
            "isBefore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "can_book")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookTeacherBean" + ")"

    override fun fromJson(reader: JsonReader): BookTeacherBean {
        var avatar: String? = null
        var id: Int? = null
        var name: String? = null
        // This false is discarded when can_book is absent, because bit 3 then asks the constructor
        // for its own default.
        var can_book: Boolean? = false
        // Stays null when the key is absent, which later keeps the property's own value.
        var isBefore: Boolean? = null
        // Only bit 3, for can_book at parameter position 3, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar", "avatar", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader)
                3 -> {
                    can_book = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("can_book", "can_book", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                // isBefore is not a constructor parameter, so it takes no mask bit.
                4 -> isBefore = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBefore", "isBefore", reader)

            }
        }
        reader.endObject()

        // -9 is 0xfffffff7, which is -1 with bit 3 cleared, so this branch runs exactly when
        // can_book was in the JSON; without it the mask stays -1.
        if (mask0 == -9) {
            // All parameters with defaults are set, invoke the constructor directly

            return BookTeacherBean(
                    avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    can_book = can_book as Boolean
            ).apply {
                // For example, JSON without isBefore leaves the field at false, the value set in
                // the class body.
                this.isBefore = isBefore ?: this.isBefore
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor (invoked if any default value is missing in the JSON)
            val constructor = this.constructorRef ?: BookTeacherBean::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here the mask is -1, which makes the constructor use can_book's default.
            return constructor.newInstance(avatar ?: throw Util.missingProperty("avatar", "avatar",
                    reader), id ?: throw Util.missingProperty("id", "id", reader), name
                    ?: throw Util.missingProperty("name", "name", reader), can_book, mask0, null).apply {
                this.isBefore = isBefore ?: this.isBefore
            }
        }
    }

    /**
     * Emits isBefore as well, although fromJson sets it outside the constructor.
     */
    override fun toJson(writer: JsonWriter, value_: BookTeacherBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("can_book")
        booleanAdapter.toJson(writer, value_.can_book)
        writer.name("isBefore")
        booleanAdapter.toJson(writer, value_.isBefore)
        writer.endObject()
    }
}
