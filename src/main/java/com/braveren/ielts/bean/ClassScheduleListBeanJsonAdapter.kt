/*
 * Converts ClassScheduleListBean to and from JSON through Moshi, handing each field to a child
 * adapter fetched once from the Moshi instance. fromJson gathers fields into locals and records in
 * mask0 whether isChoose appeared. id, title and children are required, so an absent key or an
 * explicit null for any field throws. If isChoose was read, the primary constructor runs directly;
 * otherwise a cached, reflectively found defaults constructor applies the class's default for
 * isChoose.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClassScheduleListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ClassScheduleListBean>() {
    /**
     * selectName returns each name's position here, 0 for id through 3 for children, and -1 for
     * any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isChoose",
        "children")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isChoose")

    private val mutableListOfPersonalScheduleListBeanAdapter:
            JsonAdapter<MutableList<PersonalScheduleListBean>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            PersonalScheduleListBean::class.java), emptySet(), "children")

    /**
     * Filled on first use of the reflective path; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClassScheduleListBean>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClassScheduleListBean)"

    override fun fromJson(reader: JsonReader): ClassScheduleListBean {
        var id: Int? = null
        var title: String? = null
        // false is only a placeholder, since mask0, not this value, records whether isChoose was
        // actually read.
        var isChoose: Boolean? = false
        var children: MutableList<PersonalScheduleListBean>? = null
        // A set bit marks a parameter whose default should be used; only bit 2 (isChoose, third
        // parameter) is ever cleared, so -1 becomes 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> {
                    isChoose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChoose", "isChoose", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> children = mutableListOfPersonalScheduleListBeanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("children", "children", reader)
            }
        }
        reader.endObject()
        // Equality holds only after isChoose was read, so the non-null assertion below cannot
        // fail.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ClassScheduleListBean(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    isChoose = isChoose!!,
                    children = children ?: throw Util.missingProperty("children", "children",
                        reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ClassScheduleListBean> =
                    this.constructorRef ?:
                    ClassScheduleListBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Required fields still throw missingProperty first; the false placeholder for
            // isChoose is ignored because its mask bit is set, and the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    isChoose,
                    children ?: throw Util.missingProperty("children", "children", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClassScheduleListBean?) {
        if (value_ == null) {
            // Callers that must write null wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("isChoose")
        booleanAdapter.toJson(writer, value_.isChoose)
        writer.name("children")
        mutableListOfPersonalScheduleListBeanAdapter.toJson(writer, value_.children)
        writer.endObject()
    }
}
