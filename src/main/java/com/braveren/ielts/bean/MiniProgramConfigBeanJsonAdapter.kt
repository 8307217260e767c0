/*
 * Converts JSON objects to MiniProgramConfigBean and back with Moshi. fromJson hands each known
 * value to a child adapter from the Moshi instance and records which names it read in a bit mask.
 * That mask chooses between the plain constructor and a synthetic defaults constructor, which is
 * cached in constructorRef. toJson writes both properties in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MiniProgramConfigBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MiniProgramConfigBean>() {
    /**
     * The order of names sets the indexes that selectName returns, so it must match the branches
     * in fromJson: 0 is jump_type and 1 is mini_program.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jump_type",
        "mini_program"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "jump_type")

    private val nullableMiniProgramAdapter: JsonAdapter<MiniProgram?> =
            moshi.adapter(MiniProgram::class.java, emptySet(), "mini_program")

    /**
     * The constructor is looked up on the first read that misses a name and reused afterwards.
     * Concurrent first reads may each look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MiniProgramConfigBean>? = null

    /**
     * The capacity 43 is the exact length of the result: 21 characters of prefix, 21 of class name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MiniProgramConfigBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MiniProgramConfigBean {
        var jump_type: Int? = 0
        var mini_program: MiniProgram? = null
        // All bits start set, and each name read clears its bit. A bit still set means that
        // parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of using a default. A repeated name
                    // overwrites the earlier value.
                    jump_type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jump_type",
                        "jump_type", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    mini_program = nullableMiniProgramAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. If only jump_type was read, the mask is
        // 0xfffffffe and mini_program comes from the class default. If jump_type is missing, its
        // initial 0 is passed but ignored, because its bit stays set.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MiniProgramConfigBean(
                jump_type = jump_type as Int,
                mini_program = mini_program
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MiniProgramConfigBean> = this.constructorRef ?:
            MiniProgramConfigBean::class.java.getDeclaredConstructor(Int::class.java,
                MiniProgram::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                jump_type,
                mini_program,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MiniProgramConfigBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jump_type")
        intAdapter.toJson(writer, value_.jump_type)
        writer.name("mini_program")
        nullableMiniProgramAdapter.toJson(writer, value_.mini_program)
        writer.endObject()
    }
}
