/*
 * Converts a VideoCourseBean to and from a JSON object with eleven snake_case keys. fromJson reads
 * each recognised key into a nullable local and rejects an explicit JSON null at once. After the
 * object closes, it requires every key to have appeared before it calls the constructor. toJson
 * writes all eleven keys in a fixed order. The Moshi-supplied delegate adapters do the value-level
 * work, and the index order of options ties selectName results to the when branches.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoCourseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCourseBean>() {
    /**
     * selectName returns a position in this list, so "category_id" is 0 and "valid_days" is 10,
     * matching the when branches in fromJson; inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_id", "class_type", "course_mode", "course_type", "cover_image_url",
        "enroll_count", "guide_price", "id", "name", "started_at", "valid_days"
    )

    /**
     * One Int delegate serves all seven integer properties; the third argument only names a field
     * for Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "category_id")

    /**
     * Shared by cover_image_url and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cover_image_url")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "guide_price")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "started_at")

    /**
     * A null local means "key not seen yet", so explicit nulls must be caught inside the loop; if
     * a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VideoCourseBean {
        var category_id: Int? = null
        var class_type: Int? = null
        var course_mode: Int? = null
        var course_type: Int? = null
        var cover_image_url: String? = null
        var enroll_count: Int? = null
        var guide_price: Float? = null
        var id: Int? = null
        var name: String? = null
        var started_at: Long? = null
        var valid_days: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means a key outside options, and both its name and value are skipped so
            // that extra fields are ignored; e.g. {"id":1,"extra":true,...} simply drops "extra".
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category_id = this.intAdapter.fromJson(reader)
                    // A present key whose value is JSON null fails here with the reader's path,
                    // separately from the missing-key check after the loop.
                    if (category_id == null) {
                        throw Util.unexpectedNull("category_id", "category_id", reader)
                    }
                }
                1 -> {
                    class_type = this.intAdapter.fromJson(reader)
                    if (class_type == null) {
                        throw Util.unexpectedNull("class_type", "class_type", reader)
                    }
                }
                2 -> {
                    course_mode = this.intAdapter.fromJson(reader)
                    if (course_mode == null) {
                        throw Util.unexpectedNull("course_mode", "course_mode", reader)
                    }
                }
                3 -> {
                    course_type = this.intAdapter.fromJson(reader)
                    if (course_type == null) {
                        throw Util.unexpectedNull("course_type", "course_type", reader)
                    }
                }
                4 -> {
                    cover_image_url = this.stringAdapter.fromJson(reader)
                    if (cover_image_url == null) {
                        throw Util.unexpectedNull("cover_image_url", "cover_image_url", reader)
                    }
                }
                5 -> {
                    enroll_count = this.intAdapter.fromJson(reader)
                    if (enroll_count == null) {
                        throw Util.unexpectedNull("enroll_count", "enroll_count", reader)
                    }
                }
                6 -> {
                    guide_price = this.floatAdapter.fromJson(reader)
                    if (guide_price == null) {
                        throw Util.unexpectedNull("guide_price", "guide_price", reader)
                    }
                }
                7 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                8 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                9 -> {
                    started_at = this.longAdapter.fromJson(reader)
                    if (started_at == null) {
                        throw Util.unexpectedNull("started_at", "started_at", reader)
                    }
                }
                10 -> {
                    valid_days = this.intAdapter.fromJson(reader)
                    if (valid_days == null) {
                        throw Util.unexpectedNull("valid_days", "valid_days", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in this fixed order, so an object lacking both id and name
        // throws for id, never name.
        if (category_id == null) {
            throw Util.missingProperty("category_id", "category_id", reader)
        } else if (class_type == null) {
            throw Util.missingProperty("class_type", "class_type", reader)
        } else if (course_mode == null) {
            throw Util.missingProperty("course_mode", "course_mode", reader)
        } else if (course_type == null) {
            throw Util.missingProperty("course_type", "course_type", reader)
        } else if (cover_image_url == null) {
            throw Util.missingProperty("cover_image_url", "cover_image_url", reader)
        } else if (enroll_count == null) {
            throw Util.missingProperty("enroll_count", "enroll_count", reader)
        } else if (guide_price == null) {
            throw Util.missingProperty("guide_price", "guide_price", reader)
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (started_at == null) {
            throw Util.missingProperty("started_at", "started_at", reader)
        } else if (valid_days != null) {
            return VideoCourseBean(
                category_id,
                class_type,
                course_mode,
                course_type,
                cover_image_url,
                enroll_count,
                guide_price,
                id,
                name,
                started_at,
                valid_days
            )
        } else {
            throw Util.missingProperty("valid_days", "valid_days", reader)
        }
    }

    /**
     * The parameter shares the class's name, so inside this body VideoCourseBean refers to the
     * value; a null value throws rather than writing JSON null unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, VideoCourseBean: VideoCourseBean?) {
        if (VideoCourseBean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("category_id")
        this.intAdapter.toJson(writer, VideoCourseBean.category_id)
        writer.name("class_type")
        this.intAdapter.toJson(writer, VideoCourseBean.class_type)
        writer.name("course_mode")
        this.intAdapter.toJson(writer, VideoCourseBean.course_mode)
        writer.name("course_type")
        this.intAdapter.toJson(writer, VideoCourseBean.course_type)
        writer.name("cover_image_url")
        this.stringAdapter.toJson(writer, VideoCourseBean.cover_image_url)
        writer.name("enroll_count")
        this.intAdapter.toJson(writer, VideoCourseBean.enroll_count)
        writer.name("guide_price")
        this.floatAdapter.toJson(writer, VideoCourseBean.guide_price)
        writer.name("id")
        this.intAdapter.toJson(writer, VideoCourseBean.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, VideoCourseBean.name)
        writer.name("started_at")
        this.longAdapter.toJson(writer, VideoCourseBean.started_at)
        writer.name("valid_days")
        this.intAdapter.toJson(writer, VideoCourseBean.valid_days)
        writer.endObject()
    }

    /**
     * This label identifies the adapter in Moshi's debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoCourseBean)"
    }
}
