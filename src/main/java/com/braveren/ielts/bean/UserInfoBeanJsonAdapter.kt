/*
 * Converts JSON objects to and from UserInfoBean for Moshi, using one String adapter for all six
 * keys. fromJson rejects an explicit null, skips unknown keys, and clears one mask bit for each
 * property it reads. When all six were read, it calls the constructor directly. Otherwise it calls
 * the reflected defaults constructor, cached in constructorRef, so each missing property takes its
 * empty-string default. toJson always writes all six keys in declaration order.
 */
package com.braveren.ielts.bean

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoBeanJsonAdapter (moshi: Moshi): JsonAdapter<UserInfoBean>() {
    /**
     * This order fixes the indices that selectName returns, and through them the when branches and
     * mask bits below.
     */
    private val options: Options = Options.of("username", "avatar", "nickname", "uuid",
        "wechat", "en_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "username")
    /**
     * Set on the first fromJson call that lacks some key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfoBean>? = null

    override fun fromJson(reader: JsonReader): UserInfoBean {
        var username: String? = null
        var avatar: String? = null
        var nickname: String? = null
        var uuid: String? = null
        var wechat: String? = null
        var en_name: String? = null
        // Bit i stands for the constructor parameter at index i; a set bit means that parameter
        // uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails instead of falling back to the empty default; the
                    // default applies only when the key is absent.
                    username  = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickname", "nickname",
                            reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    wechat = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wechat", "wechat", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    en_name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("en_name", "en_name",
                            reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so this holds only once every key was
        // read, and the casts below cannot fail.
        if (mask0 == (0xffffffc0).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserInfoBean(
                username = username as String,
                avatar = avatar as String,
                nickname = nickname as String,
                uuid = uuid as String,
                wechat = wechat as String,
                en_name = en_name as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: UserInfoBean::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.java,Util.DEFAULT_CONSTRUCTOR_MARKER ).also {
                this.constructorRef = it
            }
            // Example: JSON with only username and uuid leaves mask0 at 0xfffffff6, with the bits
            // for avatar, nickname, wechat and en_name still set, so those four get "" and the
            // nulls passed for them are ignored.
            return constructor.newInstance(
                username,
                avatar,
                nickname,
                uuid,
                wechat,
                en_name,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, bean: UserInfoBean?) {
        // Null beans are refused here; wrapping the adapter with nullSafe() is the way to allow
        // them.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        //往writer填键值对
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, bean.username)

        writer.name("avatar")
        stringAdapter.toJson(writer, bean.avatar)

        writer.name("nickname")
        stringAdapter.toJson(writer, bean.nickname)

        writer.name("uuid")
        stringAdapter.toJson(writer, bean.uuid)

        writer.name("wechat")
        stringAdapter.toJson(writer, bean.wechat)

        writer.name("en_name")
        stringAdapter.toJson(writer, bean.en_name)
        //声明json结束
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is exactly the length of GeneratedJsonAdapter(UserInfoBean).
        return StringBuilder(34).append("GeneratedJsonAdapter(").append(
        "UserInfoBean").append(')').toString()
    }
}
