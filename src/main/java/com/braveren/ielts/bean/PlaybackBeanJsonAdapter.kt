/*
 * Converts PlaybackBean to and from JSON with Moshi, sending each key to a delegate adapter for
 * its type. fromJson gathers values into nullable locals and throws when a required key is null or
 * absent. It also tracks in a bit mask whether is_recorded was seen, which picks between the
 * primary constructor and a reflected defaults constructor that is cached across calls. toJson
 * writes all seven keys in a fixed order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PlaybackBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackBean>() {
	@Volatile
	private var constructorRef: Constructor<PlaybackBean>? = null

	/**
	 * The key order here fixes the indexes that selectName returns, so the when branches 0 to 6 in
	 * fromJson depend on it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id", "im_record_url", "is_recorded", "status", "video_id", "video_started_at", "video_url"
	)

	/**
	 * This single Int adapter serves both id and status, just as stringAdapter serves all three
	 * string keys.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "im_record_url")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
		Boolean::class.java, emptySet(), "is_recorded"
	)

	private val nullableMutableListOfVideoStartedBeanAdapter: JsonAdapter<List<VideoStartedBean>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java, VideoStartedBean::class.java
			), emptySet(), "video_started_at"
		)

	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("PlaybackBean").append(')')
	}

	override fun fromJson(reader: JsonReader): PlaybackBean {
		var id: Int? = null
		var imRecordUrl: String? = null
		var isRecorded: Boolean = false
		var status: Int? = null
		var videoId: String? = null
		var videoStartedAt: List<VideoStartedBean>? = null
		var videoUrl: String? = null
		// All bits start set, and bit 2 (value 4) stands for is_recorded; a bit still set tells
		// the defaults constructor to use that parameter's default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields in the
					// payload do not stop parsing.
					reader.skipName()
					reader.skipValue()
				}
				// A present but null id throws unexpectedNull here, while a missing id is caught
				// after the loop by missingProperty.
				0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"id", "id", reader
				)
				1 -> imRecordUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"im_record_url", "im_record_url", reader
				)
				2 -> {
					isRecorded = booleanAdapter.fromJson(
						reader
					) ?: throw Util.unexpectedNull(
						"is_recorded", "is_recorded", reader
					)
					// Clearing bit 2 turns -1 (…11111111) into -5 (…11111011), which is the value
					// checked after the loop.
					mask0 = mask0 and 4.inv()
				}
				3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"status", "status", reader
				)
				4 -> videoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"video_id", "video_id", reader
				)
				5 -> {
					// This is the only field read without a null check, so a JSON null leaves
					// video_started_at null.
					videoStartedAt = nullableMutableListOfVideoStartedBeanAdapter.fromJson(reader)
				}
				6 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"video_url", "video_url", reader
				)
			}
		}

		reader.endObject()
		// is_recorded was present, so the primary constructor can be used directly
		if (mask0 == -5) {
			return PlaybackBean(
				id = id ?: throw Util.missingProperty(
					"id", "id", reader
				),
				im_record_url = imRecordUrl ?: throw Util.missingProperty(
					"im_record_url", "im_record_url", reader
				),
				is_recorded = isRecorded,
				status = status ?: throw Util.missingProperty(
					"status", "status", reader
				),
				video_id = videoId ?: throw Util.missingProperty(
					"video_id", "video_id", reader
				),
				video_started_at = videoStartedAt,
				video_url = videoUrl ?: throw Util.missingProperty(
					"video_url", "video_url", reader
				)
			)
		}
		// Otherwise go through the defaults constructor, passing the mask of missing parameters
		val localCtor = constructorRef
		// Only the first call that reaches this path looks up the synthetic constructor. Its
		// parameters are the seven properties, an Int mask and the default-constructor marker, and
		// later calls reuse constructorRef.
		val localConstructorRef = if (localCtor == null) {
			PlaybackBean::class.java.getDeclaredConstructor(
				Int::class.java,
				String::class.java,
				Boolean::class.java,
				Int::class.java,
				String::class.java,
				MutableList::class.java,
				String::class.java,
				Int::class.java,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { constructorRef = it }
		} else localCtor
		// With bit 2 still set in mask0, the constructor substitutes false for is_recorded and
		// ignores the isRecorded argument; the trailing null fills the marker slot.
		return localConstructorRef.newInstance(
			id ?: throw Util.missingProperty(
				"id", "id", reader
			),
			imRecordUrl ?: throw Util.missingProperty(
				"im_record_url", "im_record_url", reader
			),
			isRecorded,
			status ?: throw Util.missingProperty(
				"status", "status", reader
			),
			videoId ?: throw Util.missingProperty(
				"video_id", "video_id", reader
			),
			videoStartedAt,
			videoUrl ?: throw Util.missingProperty(
				"video_url", "video_url", reader
			),
			mask0,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value: PlaybackBean?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value.id)
		writer.name("im_record_url")
		stringAdapter.toJson(writer, value.im_record_url)
		writer.name("is_recorded")
		booleanAdapter.toJson(writer, value.is_recorded)
		writer.name("status")
		intAdapter.toJson(writer, value.status)
		writer.name("video_id")
		stringAdapter.toJson(writer, value.video_id)
		writer.name("video_started_at")
		nullableMutableListOfVideoStartedBeanAdapter.toJson(
			writer, value.video_started_at
		)
		writer.name("video_url")
		stringAdapter.toJson(writer, value.video_url)
		writer.endObject()
	}
}
