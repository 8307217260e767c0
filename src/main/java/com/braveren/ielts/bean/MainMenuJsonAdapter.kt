/*
 * Converts between JSON objects and MainMenu values for Moshi, using one String adapter for all
 * four keys. fromJson collects each key into a local, rejects JSON nulls, and tracks only content
 * in a bit mask, since it is the only parameter given a default. With content present it calls the
 * primary constructor; without it, a cached reflective defaults constructor fills in the declared
 * empty string. toJson writes the four keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainMenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MainMenu>() {
    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "command",
            "content", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "image_url")

    @Volatile
    private var constructorRef: Constructor<MainMenu>? = null

    /**
     * Capacity 30 is the exact result length: a 21-character prefix, 8 characters of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MainMenu").append(')')
    }

    override fun fromJson(reader: JsonReader): MainMenu {
        var imageUrl: String? = null
        var command: String? = null
        var content: String? = null
        var title: String? = null
        // With every bit set, each parameter is marked as using its default; only bit 2, the
        // position of content, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("image_url", "image_url", reader)
                    }
                }
                1 -> {
                    command = stringAdapter.fromJson(reader)
                    if (command == null) {
                        throw Util.unexpectedNull("command", "command", reader)
                    }
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    // 0xfffffffb is the inverse of 4, so this clears bit 2 to record that content
                    // was supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "content" was present, so the primary constructor can be used.
        if (mask0 == 0xfffffffb.toInt()) {
            // Each required key is checked for absence here with missingProperty; content!! holds
            // because this branch runs only after bit 2 was cleared by a non-null read.
            return MainMenu(
                image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url",
                        reader),
                command = command ?: throw Util.missingProperty("command", "command", reader),
                content = content!!,
                title = title ?: throw Util.missingProperty("title", "title", reader)
            )
        }
        // Example: an object with image_url, command and title but no content leaves mask0 at -1,
        // so this path runs and the still-null content is replaced by its declared empty-string
        // default.
        val localConstructor: Constructor<MainMenu> = this.constructorRef ?: MainMenu::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required keys are checked before the call, so a missing title fails with missingProperty
        // and never reaches the constructor.
        return localConstructor.newInstance(
            imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
            command ?: throw Util.missingProperty("command", "command", reader),
            content,
            title ?: throw Util.missingProperty("title", "title", reader),
            mask0,
            null
        )
    }

    /**
     * Emits all four keys, including content even when it holds the default empty string.
     */
    override fun toJson(writer: JsonWriter, value: MainMenu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
