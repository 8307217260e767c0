/*
 * Converts RadioListBean to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table and decodes the value with one of five typed adapters. A bit mask records
 * whether the one defaulted key, is_select, appeared. The bean is then built either by its plain
 * constructor or by a cached reflective defaults constructor. toJson writes every property back
 * under the same keys in declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RadioListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RadioListBean>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for "id"
     * through 10 for "is_select", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "link_method", "link_url",
            "description_image_url", "cover_image_url", "name", "is_activate", "is_free",
            "has_children", "is_select")
  
    /**
     * Primitive int adapter, because id is a non-null Int; a JSON null for it is turned into an
     * unexpectedNull error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            setOf(), "id")
  
    /**
     * Shared by version and link_method, both of which accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "version")
  
    /**
     * Shared by link_url and description_image_url; cover_image_url and name use the non-null
     * adapter below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "link_url")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "cover_image_url")
  
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            setOf(), "is_activate")
  
    /**
     * Filled on the first use of the defaults path and reused afterwards, so later objects skip
     * the reflective lookup; volatile makes a stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RadioListBean>? = null
  
    override fun toString(): String {
      // Capacity 35 is exactly the length of the result: 21 characters for the prefix, 13 for the
      // class name and 1 for the closing parenthesis.
      val s = StringBuilder(35)
      s.append("GeneratedJsonAdapter(").append("RadioListBean").append(')')
      return s.toString() 
    }

    override fun fromJson(reader: JsonReader): RadioListBean {
        // Every property starts null, so after the loop a null id, cover_image_url or name means
        // that key never appeared.
        var `id`: Int? = null
        var `version`: Int? = null
        var `link_method`: Int? = null
        var `link_url`: String? = null
        var `description_image_url`: String? = null
        var `cover_image_url`: String? = null
        var `name`: String? = null
        var `is_activate`: Boolean? = null
        var `is_free`: Boolean? = null
        var `has_children`: Boolean? = null
        var `is_select`: Boolean? = null
        // All bits set means every defaulted parameter takes its default; only bit 10 (0x400), the
        // position of is_select, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails here; a key that is absent
                    // altogether is caught after the loop by missingProperty.
                    `id` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    `version` = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    `link_method` = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    `link_url` = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    `description_image_url` = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    `cover_image_url` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover_image_url", "cover_image_url"
                            , reader)
                }
                6 -> {
                    `name` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                7 -> {
                    `is_activate` = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    `is_free` = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    `has_children` = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    `is_select` = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // leaves is_select null instead of the false default.
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // Example: with is_select present, mask0 is -1 with 0x400 cleared, which equals
        // 0xFFFFFBFF, so the plain constructor runs. Without is_select, mask0 stays -1 and the
        // defaults path is taken.
        if (mask0 == 0xFFFFFBFF.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RadioListBean(
                `id` = `id` ?: throw Util.missingProperty("id", "id", reader),
                `version` = `version`,
                `link_method` = `link_method`,
                `link_url` = `link_url`,
                `description_image_url` = `description_image_url`,
                `cover_image_url` = `cover_image_url` ?: throw Util.missingProperty("cover_image_url", "cover_image_url", reader),
                `name` = `name` ?: throw Util.missingProperty("name", "name", reader),
                `is_activate` = `is_activate`,
                `is_free` = `is_free`,
                `has_children` = `has_children`,
                `is_select` = `is_select`
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RadioListBean> = this.constructorRef ?:
                    RadioListBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The synthetic constructor takes the eleven values, then the mask, then a null marker
            // argument. Bit 10 set in the mask makes it use false for is_select, ignoring the null
            // passed for it here.
            return localConstructor.newInstance(
                `id` ?: throw Util.missingProperty("id", "id", reader),
                `version`,
                `link_method`,
                `link_url`,
                `description_image_url`,
                `cover_image_url` ?: throw Util.missingProperty("cover_image_url", "cover_image_url", reader),
                `name` ?: throw Util.missingProperty("name", "name", reader),
                `is_activate`,
                `is_free`,
                `has_children`,
                `is_select`,
                mask0,
  
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RadioListBean?) {
        // Nullable values must be wrapped with nullSafe(); this adapter itself rejects a null
        // bean.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, null ones included; whether null entries reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("link_method")
        nullableIntAdapter.toJson(writer, value_.link_method)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.link_url)
        writer.name("description_image_url")
        nullableStringAdapter.toJson(writer, value_.description_image_url)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value_.cover_image_url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("is_activate")
        nullableBooleanAdapter.toJson(writer, value_.is_activate)
        writer.name("is_free")
        nullableBooleanAdapter.toJson(writer, value_.is_free)
        writer.name("has_children")
        nullableBooleanAdapter.toJson(writer, value_.has_children)
        writer.name("is_select")
        nullableBooleanAdapter.toJson(writer, value_.is_select)
        writer.endObject()
    }
  }
