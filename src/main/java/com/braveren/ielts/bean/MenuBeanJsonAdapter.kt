/*
 * Reads and writes MenuBean as JSON with Moshi. main_menu and side_menu must be present and
 * non-null, while text and url may be absent or null. Both kinds use the same List<MainMenu> type
 * but go through separate adapter fields declared with different nullability. fromJson collects
 * keys in any order and validates them after the object ends, and toJson always passes all four
 * names to the writer.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MenuBean>() {
    /**
     * The branch indexes 0 to 3 in fromJson follow this order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("main_menu",
            "side_menu",
            "text",
            "url")

    private val mutableListOfMainMenuAdapter: JsonAdapter<List<MainMenu>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MainMenu::class.java),
            emptySet(), "main_menu")

    /**
     * This has the same parameterized type as the required adapter, and only the declared Kotlin
     * nullability differs. The text and url branches store whatever it returns, null included,
     * without a check.
     */
    private val nullableMutableListOfMainMenuAdapter: JsonAdapter<List<MainMenu>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MainMenu::class.java),
            emptySet(), "text")

    /**
     * For example, {"main_menu":[],"side_menu":[],"text":null} yields text and url both null,
     * because an absent optional key keeps its initial null. Leaving out side_menu instead throws
     * missingProperty for side_menu.
     */
    override fun fromJson(reader: JsonReader): MenuBean {
        var main_menu: List<MainMenu>? = null
        var side_menu: List<MainMenu>? = null
        var text: List<MainMenu>? = null
        var url: List<MainMenu>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    main_menu = mutableListOfMainMenuAdapter.fromJson(reader)
                    if (main_menu == null) {
                        throw Util.unexpectedNull("main_menu", "main_menu", reader)
                    }
                }
                1 -> {
                    side_menu = mutableListOfMainMenuAdapter.fromJson(reader)
                    if (side_menu == null) {
                        throw Util.unexpectedNull("side_menu", "side_menu", reader)
                    }
                }
                // An explicit null and a missing key both leave text as null here.
                2 -> text = nullableMutableListOfMainMenuAdapter.fromJson(reader)
                3 -> url = nullableMutableListOfMainMenuAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // main_menu is checked before side_menu, so if both are missing the error names main_menu.
        return MenuBean(
                main_menu = main_menu ?: throw Util.missingProperty("main_menu", "main_menu",
                        reader),
                side_menu = side_menu ?: throw Util.missingProperty("side_menu", "side_menu",
                        reader),
                text = text,
                url = url
        )
    }

    /**
     * Names are passed to the writer in declaration order, and a null text or url is handed
     * straight to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MenuBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_menu")
        mutableListOfMainMenuAdapter.toJson(writer, value_.main_menu)
        writer.name("side_menu")
        mutableListOfMainMenuAdapter.toJson(writer, value_.side_menu)
        writer.name("text")
        nullableMutableListOfMainMenuAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableMutableListOfMainMenuAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The capacity of 30 equals the length of "GeneratedJsonAdapter(" (21), plus "MenuBean" (8),
     * plus ")" (1).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MenuBean").append(')') }
}
