// Stand-in for the app's REST server, which can't be had here: a small HTTP server on a loopback
// port (okhttp's MockWebServer) answering the ApiService paths in the envelope BaseObserver reads,
// from an in-memory store seeded by seed.json beside this file. Writes change the store: the
// handlers below give a write the check and the change a real server makes.
package standin.server

import app.util.AesCrypto
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiStandInServer(seedJson: String = defaultSeed()) {

    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter<Any>(Any::class.java)
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    private val seed: Map<String, Any?> = moshi.adapter<Map<String, Any?>>(mapType).fromJson(seedJson)!!

    /** The seeded account: its login, password and SMS code, and the WeChat codes (code → nickname) WeChat would hand out. */
    @Suppress("UNCHECKED_CAST")
    private val account = deepCopy(seed["account"]) as MutableMap<String, Any?>
    @Suppress("UNCHECKED_CAST")
    private val publicPaths = seed["public"] as List<String>
    /** Writes refused with a message, by path (a `*` segment stands for any one). */
    @Suppress("UNCHECKED_CAST")
    private val refused = seed["refused"] as Map<String, String>
    /** Collections whose items a POST {collection}/{id}/records claims: the flag it sets, and the record lists it adds to. */
    @Suppress("UNCHECKED_CAST")
    private val records = seed["records"] as Map<String, Map<String, Any?>>
    /** Error replies by path, unless the store holds a value there. */
    @Suppress("UNCHECKED_CAST")
    private val statuses = seed["statuses"] as Map<String, Map<String, Any?>>
    /**
     * Files the CDN serves: JSON (question files, sent encrypted as the app reads them; chat logs)
     * and the bytes of uploads. A value that starts with "files/" in a reply is this server's URL.
     */
    @Suppress("UNCHECKED_CAST")
    private val files = deepCopy(seed["files"] ?: emptyMap<String, Any?>()) as MutableMap<String, Any?>
    @Suppress("UNCHECKED_CAST")
    val store: MutableMap<String, Any?> = deepCopy(seed["data"]) as MutableMap<String, Any?>

    private val tokens = mutableSetOf<String>()
    /** Openids answered to WeChat logins of a WeChat not bound yet: openid → that WeChat's nickname. */
    private val openids = mutableMapOf<Any?, Any?>()
    private var nextId = 1000
    private val server = MockWebServer()

    /** Every request the app sent, as "METHOD path?query", for runs that print what happened; read while the server adds to it, each read walks a snapshot. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Starts on a loopback port and returns the base URL to give the app. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ApiStandInServer) {
                handle(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.trim('/')
        val method = request.method ?: "GET"
        requests.add("$method $path" + (url.encodedQuery?.let { "?$it" } ?: ""))
        val form = formOf(request)
        when (val file = files[path]) {
            is ByteArray -> return MockResponse().setBody(okio.Buffer().write(file))
            null -> {}
            else -> return questionFile(path, file)
        }
        // Downloads (course videos): any other file under files/ answers a few bytes, like a CDN, without a login.
        if (method == "GET" && path.startsWith("files/")) return MockResponse().setBody("stand-in file $path")

        if (path !in publicPaths && !authorized(request)) {
            return reply(401, null, "Unauthenticated.")
        }
        if (method != "GET") refused.entries.firstOrNull { idIn(it.key, path) != null }?.let { return reply(422, null, it.value) }
        statuses[path]?.takeIf { path !in store }?.let { return reply((it["status"] as Double).toInt(), null, it["message"] as String) }
        handlers.firstNotNullOfOrNull { (route, handler) -> idIn(route, "$method $path")?.let { handler(it, form) } }?.let { return it }

        return when {
            method == "POST" && path == "v1/login" -> login(form["username"], form["password"] == account["password"], form["openid"])
            method == "POST" && path == "v1/login/captcha" -> login(form["username"], form["captcha"] == account["captcha"], form["openid"])
            method == "POST" && path == "v1/captcha/login/native" -> reply(200, null)
            method == "POST" && path == "v1/logout" -> {
                tokens.remove(bearer(request))
                reply(200, null)
            }
            method == "GET" -> read(path, url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" })
            else -> write(method, path, form)
        }
    }

    /**
     * A JSON file; a question file (one a part entry's file_url names) AES/CBC-encrypted with the
     * app's key and the iv of that entry, as Base64 text.
     */
    private fun questionFile(path: String, content: Any?): MockResponse {
        val json = anyAdapter.toJson(served(content))
        val part = store.values.filterIsInstance<List<*>>().flatten().filterIsInstance<Map<*, *>>().firstOrNull { it["file_url"] == path }
            ?: return MockResponse().setHeader("Content-Type", "application/json").setBody(json)
        val body = encrypt(json, AesCrypto.aesKey, part["iv"] as String)
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain").setBody(body)
    }

    private fun encrypt(text: String, key: String, iv: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.US_ASCII), "AES"), IvParameterSpec(iv.toByteArray()))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
    }

    /** A login; an [openid] a WeChat login answered binds that WeChat to the account. */
    private fun login(username: Any?, secretMatches: Boolean, openid: Any? = null): MockResponse {
        if (username != account["username"] || !secretMatches) {
            return reply(422, null, account["refusal"] as String)
        }
        openids.remove(openid)?.let { wechat()["nickname"] = it }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return reply(200, mapOf("access_token" to token, "token_type" to "Bearer",
            "uuid" to account["uuid"], "status" to if ((store["v1/close/status"] as? Map<*, *>)?.get("closing") == true) 99 else 0,
            "login_count" to 1, "completed_step" to 1))
    }

    /**
     * A WeChat login with a code WeChat handed out: the account's bound WeChat logs in; another of its
     * WeChats gets an openid, which the next phone login binds.
     */
    private fun weChatLogin(code: Any?): MockResponse {
        val nickname = (account["wechat"] as Map<*, *>)[code] ?: return refuse("微信授权失败")
        if (wechat()["nickname"] == nickname) return login(account["username"], true)
        val openid = "o-" + UUID.randomUUID()
        openids[openid] = nickname
        return reply(200, mapOf("openid" to openid))
    }

    /**
     * GET: the stored value under "path?key=value" for a query key it is filtered by, else under
     * the path, a list keeping the items whose fields match the query.
     */
    private fun read(path: String, query: Map<String, String>): MockResponse {
        val page = query["page"]?.toIntOrNull() ?: 1
        val filters = query.filterKeys { it != "page" }.filterValues { it.isNotEmpty() }
        val key = filters.entries.map { "$path?${it.key}=${it.value}" }.firstOrNull { it in store } ?: path
        if (key !in store) return reply(404, null, "Not Found")
        var value = store[key]
        if (key == path && value is List<*>) value = value.filter { item ->
            filters.all { (field, wanted) -> (item as? Map<*, *>)?.let { field !in it || typed(wanted, it[field]).toString() == it[field].toString() } ?: true }
        }
        // One page of data: a later page is the list a test stores under "<path>?page=N", else empty; a page links the next one stored.
        if (value is List<*> && page > 1) value = store["$path?page=$page"] ?: emptyList<Any>()
        return reply(200, value, next = "$path?page=${page + 1}".takeIf { value is List<*> && it in store })
    }

    /**
     * POST appends the form to a stored list (with a new id) or replaces a stored object; it also
     * sets the flags of a sibling ".../status" to true, DELETE sets them to false. PUT and PATCH merge the form
     * into the stored object, or into the item of the parent list with that id. DELETE removes the
     * item of the parent list with that id, or of the ids[] given.
     */
    @Suppress("UNCHECKED_CAST")
    private fun write(method: String, path: String, form: Map<String, Any?>): MockResponse {
        val statusKey = "$path/status"
        (store[statusKey] as? MutableMap<String, Any?>)?.let { status ->
            status.keys.filter { status[it] is Boolean }.forEach { status[it] = method != "DELETE" }
        }
        val value = store[path]
        val parent = path.substringBeforeLast('/')
        val id = path.substringAfterLast('/')
        val siblings = store[parent] as? MutableList<Any?>
        val item = siblings?.firstOrNull { (it as? Map<*, *>)?.get("id")?.toString()?.removeSuffix(".0") == id } as? MutableMap<String, Any?>
        return when (method) {
            "POST" -> when (value) {
                is MutableList<*> -> {
                    val like = value.firstOrNull() as? Map<*, *> ?: emptyMap<String, Any?>()
                    val created = (form.mapValues { typed(it.value, like[it.key]) } + ("id" to nextId++)).toMutableMap()
                    if (path.endsWith("orders")) created["order_sn"] = "C" + created["id"] // an order is paid by its number
                    (value as MutableList<Any?>).add(created)
                    reply(200, created)
                }
                is MutableMap<*, *> -> {
                    (value as MutableMap<String, Any?>).putAll(form.mapValues { typed(it.value, value[it.key]) })
                    reply(200, value)
                }
                else -> reply(200, if (statusKey in store) store[statusKey] else null)
            }
            "PUT", "PATCH" -> {
                val target = value as? MutableMap<String, Any?> ?: item
                    ?: return reply(404, null, "Not Found")
                target.putAll(form.filterValues { it != "" }.mapValues { typed(it.value, target[it.key]) })
                reply(200, target)
            }
            "DELETE" -> {
                if (item != null) siblings.remove(item)
                val ids = form["ids[]"]?.toString()?.split(',') ?: emptyList()
                (value as? MutableList<Any?>)?.removeAll { (it as? Map<*, *>)?.get("id")?.toString()?.removeSuffix(".0") in ids }
                reply(200, null)
            }
            else -> reply(405, null, "Method Not Allowed")
        }
    }

    /** Handlers by "METHOD path", a `*` segment standing for the id each is given with the request's fields. */
    private val handlers: List<Pair<String, (String, Map<String, Any?>) -> MockResponse>> = listOf(
        "POST v1/forgot/password" to { _, f ->
            when {
                f["username"] != account["username"] -> refuse("该手机号未注册")
                f["captcha"] != account["captcha"] -> refuse("验证码错误")
                else -> { account["password"] = f["password"]; reply(200, null) }
            }
        },
        "POST v1/reset/password" to { _, f ->
            if (f["password"] != account["password"]) refuse("原密码错误") else { account["password"] = f["new_password"]; reply(200, null) }
        },
        "POST v1/reset/username" to { _, f ->
            when {
                f["password"] != account["password"] -> refuse("密码错误")
                f["captcha"] != account["captcha"] -> refuse("验证码错误")
                else -> { account["username"] = f["new_username"]; map("v1/me")["username"] = f["new_username"]; reply(200, null) }
            }
        },
        "POST v1/me/avatar" to { _, f ->
            val image = f["image"] as? String
            if (image == null) refuse("请上传头像") else { map("v1/me")["avatar"] = image; reply(200, mapOf("avatar" to image)) }
        },
        "POST v1/login/wechat" to { _, f -> weChatLogin(f["code"]) },
        "POST v1/bind/wechat" to { _, f ->
            val nickname = (account["wechat"] as Map<*, *>)[f["code"]]
            if (nickname == null) refuse("微信授权失败") else { wechat()["nickname"] = nickname; reply(200, null) }
        },
        "POST v1/unbind/wechat" to { _, _ ->
            if (wechat()["nickname"] == "") refuse("未绑定微信") else { wechat()["nickname"] = ""; reply(200, null) }
        },
        "POST v1/complete_step" to { _, f ->
            if ((f["nickname"] as? String).isNullOrBlank()) refuse("请输入昵称") else {
                map("v1/complete_step").putAll(f + ("is_first_enter" to false))
                map("v1/me").putAll(f.filterKeys { it == "nickname" || it == "en_name" })
                reply(200, null)
            }
        },
        "POST v1/notifications/*/read" to { id, _ ->
            list("v1/notifications").firstOrNull { idOf(it) == id }?.let { it["read_at"] = now(); reply(200, null) } ?: reply(404, null, "Not Found")
        },
        "GET v1/notifications/status" to { _, _ ->
            reply(200, mapOf("notification_count" to list("v1/notifications").count { it["read_at"] == null }))
        },
        "POST v1/exercise/material_books/*/progresses" to ::practise,
        "DELETE v1/exercise/listen_channel_records" to { _, f ->
            val albums = f["ids[]"].toString().split(',').map { items("v1/exercise/listen_channel_albums", it) }
            if (albums.any { listed -> listed.none { it["is_activate"] == true && it["is_free"] == true } }) refuse("此专辑不能删除")
            else { albums.flatten().filter { "is_activate" in it }.forEach { it["is_activate"] = false }; reply(200, null) }
        },
        "POST v1/exercise/material_books/*/records" to ::chooseAnswers,
        "PUT v1/exercise/material_books/*/records" to ::changeAnswer,
        "POST v2/training/speaking/plans/*/appointments" to ::book,
        "PUT v2/training/speaking/appointments/*/cancel" to { id, _ -> cancelBooking(id) },
        "GET v1/delivery_addresses/default" to { _, _ -> reply(200, list("v1/delivery_addresses").firstOrNull { it["is_default"] == true }) },
        "POST v1/delivery_addresses" to { _, f -> saveAddress(null, f) },
        "PUT v1/delivery_addresses/*" to { id, f -> saveAddress(id, f) },
        "POST v1/targets" to { _, f -> setTargets(f) },
        "POST v1/courses/*/plans" to { id, _ -> enrol(id) },
    ) + records.map { (collection, rule) -> "POST $collection/*/records" to { id: String, _: Map<String, Any?> -> claim(collection, id, rule) } }

    @Suppress("UNCHECKED_CAST")
    private fun map(key: String) = store[key] as MutableMap<String, Any?>

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String) = store[key] as MutableList<MutableMap<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    private fun wechat() = map("v1/socialite")["wechat"] as MutableMap<String, Any?>

    private fun idOf(item: Map<*, *>) = item["id"]?.toString()

    private fun now() = System.currentTimeMillis() / 1000

    private fun refuse(message: String) = reply(422, null, message)

    /** Every stored object of [collection] (in its lists and as its detail) that is item [id]. */
    @Suppress("UNCHECKED_CAST")
    private fun items(collection: String, id: String): List<MutableMap<String, Any?>> =
        store.filterKeys { it == collection || it.startsWith("$collection?") || it.startsWith("$collection/") }.values
            .flatMap { if (it is List<*>) it else listOf(it) }.filterIsInstance<MutableMap<String, Any?>>().filter { idOf(it) == id }

    /** A claim of item [id] (POST {collection}/{id}/records): a free item takes its flag wherever it is listed, and a record in the list for where it is listed. */
    @Suppress("UNCHECKED_CAST")
    private fun claim(collection: String, id: String, rule: Map<String, Any?>): MockResponse {
        val listed = items(collection, id)
        val flag = rule["flag"] as String
        if (listed.isEmpty()) return reply(404, null, "Not Found")
        if (listed.any { it["is_free"] == false }) return refuse("请使用兑换码解锁")
        if (listed.any { it[flag] == false }) (rule["lists"] as? Map<String, String>)?.entries
            ?.firstOrNull { (from, _) -> (store["$collection/$from"] as? List<*>)?.any { idOf(it as Map<*, *>) == id } == true }
            ?.let { (_, to) -> list(to).add(mutableMapOf("id" to nextId++, "created_at" to now(), rule["as"] as String to store["$collection/$id"])) }
        listed.filter { flag in it }.forEach { it[flag] = true }
        return reply(200, null)
    }

    /** Question [id] of [book] as its part's question file holds it, with that part, or null. */
    @Suppress("UNCHECKED_CAST")
    private fun question(book: String, id: String?) = (store["v1/exercise/material_books/$book/parts"] as? List<Map<String, Any?>>)
        ?.firstNotNullOfOrNull { part -> (files[part["file_url"]] as? List<Map<String, Any?>>)?.firstOrNull { idOf(it) == id }?.let { part to it } }

    /** A practised question raises its count in the book's progress, under the question's own part. */
    @Suppress("UNCHECKED_CAST")
    private fun practise(book: String, form: Map<String, Any?>): MockResponse {
        val id = form["material_question_id"]?.toString()
        val (part, question) = question(book, id) ?: return refuse("题目不存在")
        val progress = list("v1/exercise/material_books/$book/progresses")
        val entry = progress.firstOrNull { it["part"] == question["part"] }
            ?: mutableMapOf<String, Any?>("part" to question["part"], "percent" to 0, "questions" to mutableListOf<Any?>()).also { progress.add(it) }
        val done = entry["questions"] as MutableList<MutableMap<String, Any?>>
        val count = done.firstOrNull { it["material_question_id"].toString() == id }
            ?: mutableMapOf<String, Any?>("exercise_count" to 0, "material_question_id" to question["id"]).also { done.add(it) }
        count["exercise_count"] = (count["exercise_count"] as Number).toLong() + 1
        entry["percent"] = 100 * done.size / (part["total_question_count"] as Number).toInt()
        return reply(200, null)
    }

    /** The record of [answer] chosen for [question] of [book]: the answer as its question file holds it, or null when it is not that question's. */
    @Suppress("UNCHECKED_CAST")
    private fun answerRecord(book: String, question: String, answer: String): Map<String, Any?>? {
        val asked = question(book, question)?.second ?: return null
        val chosen = (asked["answers"] as? List<Map<String, Any?>>)?.firstOrNull { idOf(it) == answer } ?: return null
        return chosen + mapOf("id" to nextId++, "part" to asked["part"], "material_question_id" to asked["id"], "material_answer_id" to chosen["id"])
    }

    /** Keeps [made] as the book's records, each replacing its question's earlier one, and answers them. */
    @Suppress("UNCHECKED_CAST")
    private fun keepRecords(book: String, made: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val kept = store.getOrPut("v1/exercise/material_books/$book/records") { mutableListOf<Any?>() } as MutableList<Map<String, Any?>>
        kept.removeAll { old -> made.any { it["material_question_id"] == old["material_question_id"] } }
        kept.addAll(made)
        return made
    }

    /** Answers chosen for a book's questions, the two id lists joined pairwise: a record a pair, in the list the app reads. */
    private fun chooseAnswers(book: String, form: Map<String, Any?>): MockResponse {
        val questions = form["material_question_ids"].toString().split(',')
        val answers = form["material_answer_ids"].toString().split(',')
        if (questions.size != answers.size) return refuse("答案不存在")
        return reply(200, keepRecords(book, questions.zip(answers).map { (q, a) -> answerRecord(book, q, a) ?: return refuse("答案不存在") }))
    }

    /** A change of one question's answer replaces its record and uses one of the book's changes (reelect_number). */
    @Suppress("UNCHECKED_CAST")
    private fun changeAnswer(book: String, form: Map<String, Any?>): MockResponse {
        val subscription = store["v1/exercise/material_books/$book/subscriptions"] as? MutableMap<String, Any?> ?: return reply(404, null, "Not Found")
        val left = (subscription["reelect_number"] as? Number)?.toLong() ?: 0
        if (left < 1) return refuse("修改次数已用完")
        val made = answerRecord(book, form["material_question_id"].toString(), form["material_answer_id"].toString()) ?: return refuse("答案不存在")
        subscription["reelect_number"] = left - 1
        return reply(200, keepRecords(book, listOf(made)).single())
    }

    /**
     * A booking of a plan's teacher at an open slot of the plan's schedule, the slot's own time (date)
     * and index (moment): the slot is marked booked there, and the booking listed as booked with the
     * body the app sent, its detail cancellable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun book(plan: String, body: Map<String, Any?>): MockResponse {
        val teacher = (store["v1/training/speaking/plans/$plan/teachers"] as? List<Map<String, Any?>>)
            ?.firstOrNull { idOf(it) == body["teacher_id"]?.toString() } ?: return refuse("请选择教师")
        val schedule = store["v2/training/speaking/plans/$plan/schedules"] as? Map<*, *>
        val step = (schedule?.get("step") as? Number)?.toLong() ?: 30
        val moment = (body["moment"] as? Number)?.toInt() ?: -1
        val started = (body["date"] as? Number)?.toLong()
        val day = (schedule?.get("moments") as? List<MutableMap<String, Any?>>)?.firstOrNull { (it["date"] as Number).toLong() + moment * step * 60 == started }
        if (day == null || (day["schedules"] as String).getOrNull(moment) != '1' || (day["appointments"] as String).getOrNull(moment) != '0') return refuse("该时段不可预约")
        day["appointments"] = (day["appointments"] as String).replaceRange(moment, moment + 1, "1")
        val category = (store["v2/training/speaking/plans"] as List<Map<String, Any?>>).firstOrNull { idOf(it) == plan }?.get("category") as? Map<*, *>
        val id = nextId++
        list("v2/training/speaking/appointments").add((mapOf("score" to "", "status" to 1, "sub_status" to 10, "type" to 1,
            "category" to category?.get("name"), "teacher" to teacher["name"]) + body + mapOf("id" to id, "started_at" to started)).toMutableMap())
        store["v2/training/speaking/appointments/$id"] = mutableMapOf("id" to id, "started_at" to started, "can_cancel" to true,
            "teacher" to teacher.filterKeys { it in listOf("name", "class_platform", "wechat_qr_code_image_url") })
        return reply(200, mapOf("id" to id))
    }

    /** A cancel moves the booking to the cancelled list (status 3), unless its detail says it can no longer be cancelled. */
    @Suppress("UNCHECKED_CAST")
    private fun cancelBooking(id: String): MockResponse {
        val booked = list("v2/training/speaking/appointments")
        val item = booked.firstOrNull { idOf(it) == id } ?: return reply(404, null, "Not Found")
        val detail = store["v2/training/speaking/appointments/$id"] as? MutableMap<String, Any?>
        if (detail?.get("can_cancel") == false) return refuse("已超过可取消时间")
        booked.remove(item)
        list("v2/training/speaking/appointments?status=3").add(item.apply { put("status", 3); put("canceled_at", now()) })
        detail?.put("can_cancel", false)
        return reply(200, null)
    }

    /** An address saved as the default (new, or address [id]) unmarks the others: the default is the one the list marks. */
    private fun saveAddress(id: String?, sent: Map<String, Any?>): MockResponse {
        val form = sent.mapValues { if (it.key == "is_default") typed(it.value, true) else it.value } // a flag even in an empty list
        val addresses = list("v1/delivery_addresses")
        val saved = addresses.firstOrNull { idOf(it) == id }
        if (id != null && saved == null) return reply(404, null, "Not Found")
        if (form["is_default"] == true) addresses.filter { it !== saved }.forEach { it["is_default"] = false }
        return if (id == null) write("POST", "v1/delivery_addresses", form) else write("PUT", "v1/delivery_addresses/$id", form)
    }

    /** Target scores on the band (0-9 by halves), and the overall band: their mean to the nearest half, .25 and .75 rounding up. */
    private fun setTargets(form: Map<String, Any?>): MockResponse {
        if ((form["next_exam_date"] as? String).isNullOrBlank()) return refuse("请选择计划考试时间")
        val scores = (1..4).map { form["score_$it"]?.toString()?.toDoubleOrNull() ?: -1.0 }
        if (scores.any { it !in 0.0..9.0 || it * 2 % 1.0 != 0.0 }) return refuse("目标分数无效")
        val goal = map("v1/targets")
        goal["next_exam_date"] = form["next_exam_date"]
        scores.forEachIndexed { i, score -> goal["score_${i + 1}"] = score }
        goal["total"] = Math.floor(scores.average() * 2 + 0.5) / 2
        return reply(200, goal)
    }

    /**
     * Enrolling in a free course (course_type 1) makes its class plan the course's plan in plans/status, and lists the
     * plan among my free courses (classes/free), valid for the course's valid_days from now.
     */
    private fun enrol(course: String): MockResponse {
        val detail = store["v1/courses/$course"] as? Map<*, *> ?: return reply(404, null, "Not Found")
        if ((detail["course_type"] as? Number)?.toInt() != 1) return refuse("请先购买课程")
        val plan = store["v1/courses/$course/plans"] as? Map<*, *> ?: return reply(404, null, "Not Found")
        map("v1/courses/$course/plans/status").putAll(mapOf("is_enroll" to true, "course_plan_id" to plan["id"]))
        val free = list("v1/course_plans/classes/free?is_expired=0")
        if (free.none { idOf(it) == idOf(plan) }) free.add(mutableMapOf("id" to plan["id"],
            "expired_at" to now() + ((detail["valid_days"] as? Number)?.toLong() ?: 0) * 86400,
            "course" to detail.filterKeys { it in listOf("id", "name", "cover_image_url", "course_mode", "category_id") }))
        return reply(200, plan)
    }

    /**
     * The fields a write sends: form fields and ids[] query values as text, a JSON body's own
     * values, and multipart parts, a file part kept under files/uploads/ with its path as the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun formOf(request: RecordedRequest): Map<String, Any?> {
        val fields = mutableMapOf<String, Any?>()
        request.requestUrl!!.let { url ->
            url.queryParameterNames.filter { it.endsWith("[]") }.forEach { fields[it] = url.queryParameterValues(it).joinToString(",") }
        }
        val type = request.getHeader("Content-Type") ?: ""
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val (k, v) = it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } + listOf("")
                fields[k] = if (k.endsWith("[]") && fields[k] != null) "${fields[k]},$v" else v
            }
        } else if (type.startsWith("application/json")) {
            fields.putAll(deepCopy(anyAdapter.fromJson(request.body.readUtf8())) as? Map<String, Any?> ?: emptyMap())
        } else if (type.startsWith("multipart/")) {
            val parts = MultipartReader(request.body, type.substringAfter("boundary=").trim('"'))
            while (true) {
                val part = parts.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                fields[name] = if (fileName == null) part.body.readUtf8() else
                    "files/uploads/${nextId++}-$fileName".also { files[it] = part.body.readByteArray() }
            }
        }
        return fields
    }

    /** A form field's text typed like [like], the value the store holds in its place; other values as they are. */
    private fun typed(value: Any?, like: Any?): Any? {
        val text = value as? String ?: return value
        return when (like) {
            is Boolean -> text == "1" || text == "true"
            is Long -> text.toLongOrNull() ?: text.toDoubleOrNull() ?: text
            is Double -> text.toDoubleOrNull() ?: text
            else -> text
        }
    }

    /** Whether [target] ("METHOD path" or a path) fits [route]: the segment a `*` stands for ("" when none), or null. */
    private fun idIn(route: String, target: String): String? {
        val want = route.split('/')
        val got = target.split('/')
        if (want.size != got.size || want.indices.any { want[it] != "*" && want[it] != got[it] }) return null
        return want.indices.firstOrNull { want[it] == "*" }?.let { got[it] } ?: ""
    }

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.substringAfterLast(' ')

    private fun authorized(request: RecordedRequest) = bearer(request) in tokens

    private fun reply(status: Int, data: Any?, message: String = "", next: String? = null): MockResponse {
        val body = mapOf(
            "status_code" to status, "code" to 0, "message" to message, "errors" to "",
            "data" to served(data), "links" to mapOf("next" to next),
            "server_time" to System.currentTimeMillis() / 1000
        )
        return MockResponse().setResponseCode(status)
            .setHeader("Content-Type", "application/json")
            .setBody(anyAdapter.serializeNulls().toJson(body))
    }

    /**
     * A stored value as it goes out: "files/…" as this server's URL; an "encrypt" object as the
     * app's encrypted config (Base64 of {"iv","value"}, the value AES/CBC with the app's second key).
     */
    private fun served(value: Any?): Any? = when {
        value is String && value.startsWith("files/") -> server.url("/").toString() + value
        value is Map<*, *> && value["encrypt"] is Map<*, *> -> {
            val iv = UUID.randomUUID().toString().replace("-", "").take(16)
            val sealed = mapOf("iv" to iv, "value" to encrypt(anyAdapter.toJson(value["encrypt"]), AesCrypto.aesAltKey, iv))
            mapOf("encrypt" to Base64.getEncoder().encodeToString(anyAdapter.toJson(sealed).toByteArray()))
        }
        value is Map<*, *> -> value.mapValues { served(it.value) }
        value is List<*> -> value.map { served(it) }
        else -> value
    }

    private fun deepCopy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to deepCopy(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { deepCopy(it) }
        // Moshi reads every JSON number as a Double; whole ones go back out without a fraction.
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }

    companion object {
        fun defaultSeed(): String =
            ApiStandInServer::class.java.getResourceAsStream("seed.json")!!.bufferedReader().use { it.readText() }
    }
}
