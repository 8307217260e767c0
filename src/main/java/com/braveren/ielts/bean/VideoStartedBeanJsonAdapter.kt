/*
 * Converts VideoStartedBean to and from JSON, where both properties have Kotlin defaults. fromJson
 * records in a bitmask which keys appeared. When both keys appear, it calls the primary
 * constructor directly. Otherwise it reflectively calls Kotlin's synthetic defaults constructor
 * with that mask, so absent properties take their declared defaults. The reflective constructor
 * lookup is cached in a volatile field.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VideoStartedBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoStartedBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "duration")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet<Annotation>(), "time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "duration")

    override fun fromJson(reader: JsonReader): VideoStartedBean {
        // These starting values are placeholders; for an absent key the defaults constructor
        // ignores the passed value because that key's mask bit is still set.
        var time: Long? = 0L
        var duration: Int? = 0
        reader.beginObject()
        // All bits start set; bit 0 is cleared for time and bit 1 for duration. With both keys
        // present, -1 and ~1 and ~2 gives -4. With only time present, the mask is -2, and bit 1
        // tells the constructor to use duration's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            VideoStartedBean(time!!, duration!!)
        } else {
            // The synthetic constructor takes (long, int, int mask, DefaultConstructorMarker); the
            // volatile field makes a cached lookup visible to other threads.
            val cachedConstructor: Constructor<VideoStartedBean>? = this.constructorRef
            val localConstructor: Constructor<VideoStartedBean> = if (cachedConstructor == null) {
                val constructor = VideoStartedBean::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                cachedConstructor
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(time, duration, mask0, null)
        }
    }

    @Volatile
    private var constructorRef: Constructor<VideoStartedBean>? = null

    /**
     * Both properties are always written, including values that equal their defaults.
     */
    override fun toJson(writer: JsonWriter, value: VideoStartedBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoStartedBean)"
    }
}
