/*
 * Stand-in for the app's REST backend (see BackendServer.kt): the paths of RequestService and what they keep.
 * Members are known by the ApiToken the client sends (tokens in backend-data.json); a path that needs a member answers
 * HTTP 401 with an error envelope when the token is missing or unknown, which the client maps to its 401 toast.
 * Posted data (bracelets, uploads, sport records, steps, sleep, language, push alias) lives in memory.
 */
package com.telsaren.backend

import java.net.URLConnection
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

internal class BackendStore(data: Map<String, Any?>, private val baseUrl: () -> String) {

    class Call(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val token: String?,
        val english: Boolean,
        val upload: Upload?
    ) {
        operator fun get(key: String) = params[key]?.takeIf { it.isNotEmpty() }

        fun msg(zh: String, en: String) = if (english) en else zh
    }

    class Upload(val name: String, val type: String?, val bytes: ByteArray)

    class Reply(val status: Int, val code: Int, val type: String, val body: ByteArray) {
        companion object {
            fun json(status: Int, code: Int, msg: String, data: Any?) = Reply(
                status, code, "application/json; charset=utf-8",
                BackendServer.json.toJson(mapOf("code" to code, "msg" to msg, "data" to data)).toByteArray()
            )
        }
    }

    private class StoredFile(val type: String, val bytes: ByteArray)

    private class Route(val needsMember: Boolean, val run: (Call, MutableMap<String, Any?>) -> Reply)

    private val members = rows(data["members"])
    private val family = rows(data["family"])
    private val sports = rows(data["sports"])
    private val weather = rows(data["weather"])
    private val settings = whole(data["global_setting"])
    private val splashAd = whole(data["splash_ad"])

    private val files = HashMap<String, StoredFile>()
    private val devices = ArrayList<MutableMap<String, Any?>>()
    private val bindings = ArrayList<MutableMap<String, Any?>>()
    private val records = ArrayList<MutableMap<String, Any?>>()
    private val steps = ArrayList<MutableMap<String, Any?>>()
    private val sleeps = ArrayList<MutableMap<String, Any?>>()
    private val lastIds = HashMap<String, Int>()

    init {
        for (file in rows(data["files"])) {
            val bytes = (file["base64"] as? String)?.let { Base64.getDecoder().decode(it) }
                ?: (file["text"] as String).toByteArray()
            files["files/${file["name"]}"] = StoredFile(file["type"] as String, bytes)
        }
    }

    private val routes: Map<String, Route> = mapOf(
        "GET api/Index/tailAds" to open { ok(urls(splashAd)) },
        "GET api/Index/globalSetting" to open { ok(settings) },
        "GET api/sport.Sport/list" to open { ok(sports.map { urls(it - "mets" - "children") }) },
        "POST api/Index/weatherforecast" to open(::weatherOf),
        "POST api/Member/setLang" to member { c, m -> m["language"] = c["language"]; ok(mapOf("language" to m["language"])) },
        "GET api/Index/updateAlias" to member { c, m -> m["reg_id"] = c["reg_id"]; ok(mapOf("reg_id" to m["reg_id"])) },
        "GET api/family.Family/list" to member(::familyOf),
        "POST api/Bracelet/bindBracelet" to member(::bind),
        "GET api/Bracelet/list" to member { _, m -> ok(bindings.filter { it["member_id"] == m["id"] }.map(::braceletView)) },
        "POST api/Bracelet/unbind" to member { c, m -> binding(c, m, "id") { bindings.remove(it); ok(mapOf("id" to it["id"])) } },
        "POST api/Bracelet/setAlias" to member { c, m -> binding(c, m, "id") { it["nickname"] = c["nickname"]; ok(braceletView(it)) } },
        "POST api/Bracelet/setMain" to member { c, m -> binding(c, m, "id") { setMain(it, c["is_main"]); ok(braceletView(it)) } },
        "POST api/Bracelet/avatar" to member(::avatar),
        "POST api/Index/upload" to member(::upload),
        "POST api/sport.Sport/sportReport" to member(::report),
        "GET api/sport.Sport/sportRecord" to member(::recordPage),
        "GET api/sport.Sport/sportInfo" to member { c, m -> record(c, m) { ok(recordView(it)) } },
        "GET api/sport.Sport/info" to member { c, m -> sport(c, c["id"]) { ok(totals(it, m, c)) } },
        "POST api/sport.Sport/revise" to member(::revise),
        "POST api/sport.Sport/feeling" to member { c, m -> record(c, m) { it["feeling"] = c["feeling"]; touch(it) } },
        "POST api/sport.Sport/stepNum" to member(::stepNum),
        "POST api/Member/sleepAdd" to member(::sleepAdd),
        "GET api/sport.Sport/stats" to member(::stats)
    )

    fun answer(call: Call): Reply {
        if (call.method == "GET" && call.path in files) {
            return files.getValue(call.path).let { Reply(200, 200, it.type, it.bytes) }
        }
        val route = routes["${call.method} ${call.path}"]
            ?: return Reply.json(404, 404, call.msg("接口不存在", "Not found"), null)
        val member = members.find { it["token"] == call.token && !call.token.isNullOrEmpty() }
        if (route.needsMember && member == null) {
            return Reply.json(401, 401, call.msg("请先登录", "Please log in"), null)
        }
        return route.run(call, member ?: mutableMapOf())
    }

    private fun nextId(kind: String) = lastIds.merge(kind, 1, Int::plus)!!

    private fun open(run: (Call) -> Reply) = Route(false) { call, _ -> run(call) }

    private fun member(run: (Call, MutableMap<String, Any?>) -> Reply) = Route(true, run)

    private fun ok(data: Any?) = Reply.json(200, 200, "", data)

    private fun fail(call: Call, zh: String, en: String) = Reply.json(200, 400, call.msg(zh, en), null)

    private fun url(value: Any?) = if (value is String && value.startsWith("files/")) baseUrl() + value else value

    private fun urls(row: Any?) = (row as Map<*, *>).mapValues { url(it.value) }

    private fun now(pattern: String) = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))

    /** The city by its name; the province only chooses between cities of one name. */
    private fun weatherOf(call: Call): Reply {
        val named = weather.filter { it["city"] == call["city"] }
        val found = named.find { it["province"] == call["province"] } ?: named.firstOrNull()
            ?: return fail(call, "没有该城市的天气", "No weather for this city")
        return ok(found - "province")
    }

    private fun familyOf(call: Call, member: MutableMap<String, Any?>): Reply {
        val list = if (family.any { it["member_id"] == member["id"] }) family else emptyList()
        val rows = list.map { row ->
            val who = members.find { it["id"] == row["member_id"] }.orEmpty()
            row + mapOf("nickname" to who["nickname"], "phone" to who["phone"], "avatar" to url(who["avatar"]))
        }
        return ok(mapOf("count" to rows.size, "pages" to if (rows.isEmpty()) 0 else 1, "page" to 1, "limit" to rows.size, "list" to rows))
    }

    // ---- bracelets: a device row per mac, a binding row per member and device

    private fun bind(call: Call, member: MutableMap<String, Any?>): Reply {
        val mac = call["mac"] ?: return fail(call, "缺少手环地址", "Missing bracelet address")
        val device = devices.find { (it["mac"] as String).equals(mac, ignoreCase = true) }
            ?: mutableMapOf<String, Any?>("bracelet_id" to nextId("device"), "mac" to mac).also { devices += it }
        call["name"]?.let { device["name"] = it }
        val binding = bindings.find { it["member_id"] == member["id"] && it["bracelet_id"] == device["bracelet_id"] }
            ?: mutableMapOf<String, Any?>("id" to nextId("binding"), "member_id" to member["id"], "bracelet_id" to device["bracelet_id"]).also { bindings += it }
        binding["nickname"] = call["nickname"] ?: device["name"]
        setMain(binding, call["is_main"])
        return ok(braceletView(binding))
    }

    private fun setMain(binding: MutableMap<String, Any?>, isMain: String?) {
        binding["is_main"] = isMain?.toIntOrNull() ?: 0
        if (binding["is_main"] == 1) {
            bindings.filter { it["member_id"] == binding["member_id"] && it !== binding }.forEach { it["is_main"] = 0 }
        }
    }

    private fun braceletView(binding: Map<String, Any?>): Map<String, Any?> {
        val device = devices.first { it["bracelet_id"] == binding["bracelet_id"] }
        return mapOf(
            "id" to binding["id"], "bracelet_id" to binding["bracelet_id"], "name" to device["name"], "mac" to device["mac"],
            "nickname" to binding["nickname"], "is_main" to binding["is_main"], "avatar" to device["avatar"]
        )
    }

    private fun binding(call: Call, member: Map<String, Any?>, key: String, run: (MutableMap<String, Any?>) -> Reply): Reply {
        val id = call[key]?.toIntOrNull()
        val found = bindings.find { it["member_id"] == member["id"] && it[key] == id }
        return if (found == null) fail(call, "手环不存在", "No such bracelet") else run(found)
    }

    private fun avatar(call: Call, member: MutableMap<String, Any?>): Reply {
        val file = files.keys.find { it.startsWith("files/${call["avatar_id"]}/") }
            ?: return fail(call, "文件不存在", "No such file")
        return binding(call, member, "bracelet_id") { binding ->
            devices.first { it["bracelet_id"] == binding["bracelet_id"] }["avatar"] = baseUrl() + file
            ok(braceletView(binding))
        }
    }

    private fun upload(call: Call, member: MutableMap<String, Any?>): Reply {
        val upload = call.upload ?: return fail(call, "没有文件", "No file")
        val id = nextId("file")
        val type = URLConnection.guessContentTypeFromName(upload.name) ?: upload.type ?: "application/octet-stream"
        files["files/$id/${upload.name}"] = StoredFile(type, upload.bytes)
        val name = URLEncoder.encode(upload.name, Charsets.UTF_8).replace("+", "%20")
        return ok(mapOf("file_id" to id, "file_url" to "${baseUrl()}files/$id/$name"))
    }

    // ---- sport records

    private fun sport(call: Call, id: String?, run: (Map<String, Any?>) -> Reply): Reply {
        val found = sports.find { it["sport_id"] == id?.toIntOrNull() }
        return if (found == null) fail(call, "运动项目不存在", "No such sport") else run(found)
    }

    private fun report(call: Call, member: MutableMap<String, Any?>): Reply {
        // Bracelet records name the sport by its bracelet type (mark) and leave s_id empty.
        val sportId = call["s_id"] ?: sports.find { it["mark"] == call["mark"] && call["mark"] != null }?.get("sport_id")?.toString()
        return sport(call, sportId) { sport ->
            val record = LinkedHashMap<String, Any?>()
            for ((key, value) in call.params) record[key] = if (key in INT_FIELDS) value.toIntOrNull() else value
            record["id"] = nextId("record")
            record["member_id"] = member["id"]
            record["s_id"] = sport["sport_id"]
            record["name"] = sport["name"]
            record["device_type"] = record["device_type"] ?: 1
            record["date"] = call["date"] ?: LocalDate.now().toString()
            record["create_time"] = now("yyyy-MM-dd HH:mm:ss")
            record["update_time"] = record["create_time"]
            records += record
            ok(record["id"].toString())
        }
    }

    /** The member's records of one sport, oldest first. */
    private fun recordsOf(memberId: Any?, sportId: Any?) =
        records.filter { it["member_id"] == memberId && it["s_id"] == sportId }.sortedWith(OLDEST_FIRST)

    /** A record as RAWalkRecordBean reads it; count is its place among the member's records of that sport. */
    private fun recordView(record: Map<String, Any?>): Map<String, Any?> {
        val count = recordsOf(record["member_id"], record["s_id"]).indexOfFirst { it["id"] == record["id"] } + 1
        return record + mapOf("id" to record["id"].toString(), "count" to count)
    }

    private fun record(call: Call, member: Map<String, Any?>, run: (MutableMap<String, Any?>) -> Reply): Reply {
        val found = records.find { it["member_id"] == member["id"] && it["id"] == call["id"]?.toIntOrNull() }
        return if (found == null) fail(call, "记录不存在", "No such record") else run(found)
    }

    private fun touch(record: MutableMap<String, Any?>): Reply {
        record["update_time"] = now("yyyy-MM-dd HH:mm:ss")
        return ok(recordView(record))
    }

    private fun revise(call: Call, member: MutableMap<String, Any?>) = record(call, member) { record ->
        val num = call["num"]?.toIntOrNull()
        if (num == null) fail(call, "次数不正确", "Invalid count") else touch(record.also { it["num"] = num })
    }

    private fun recordPage(call: Call, member: MutableMap<String, Any?>): Reply {
        val page = call["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = call["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val found = records.filter { record ->
            record["member_id"] == member["id"] && listOf("s_id", "device_type", "bracelet_id").all { key ->
                call[key] == null || record[key] == call[key]?.toIntOrNull()
            }
        }
        val list = found.sortedWith(OLDEST_FIRST.reversed()).drop((page - 1) * limit).take(limit).map(::recordView)
        return ok(mapOf("count" to found.size, "pages" to (found.size + limit - 1) / limit, "page" to page, "limit" to limit, "list" to list))
    }

    private fun totals(sport: Map<String, Any?>, member: Map<String, Any?>, call: Call): Map<String, Any?> {
        val list = recordsOf(member["id"], sport["sport_id"])
        val seconds = list.sumOf { it["time"]?.toString()?.toIntOrNull() ?: seconds(it["length"]?.toString()) }
        return mapOf(
            "count" to list.size,
            // in the sport's unit: kilometres walked or run, jumps (num) skipped
            "sum" to Math.round(list.sumOf { it["distance"]?.toString()?.toDoubleOrNull() ?: ((it["num"] as? Int) ?: 0).toDouble() } * 100) / 100.0,
            "time" to "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
            "expend" to list.sumOf { it["expend"]?.toString()?.toDoubleOrNull() ?: 0.0 }.toInt(),
            "sport_id" to sport["sport_id"], "name" to sport["name"], "unit" to sport["unit"], "mets" to sport["mets"],
            // the walk types named in the request's language
            "children" to rows(sport["children"]).map { it - "alias" + ("name" to if (call.english) it["alias"] else it["name"]) }
        )
    }

    /** "HH:MM:SS" (or "MM:SS") as seconds. */
    private fun seconds(length: String?) =
        length.orEmpty().split(':').mapNotNull { it.toIntOrNull() }.fold(0) { sum, part -> sum * 60 + part }

    // ---- steps and sleep: one row per member, bracelet and day (steps) or start time (sleep)

    private fun upsert(kind: String, rows: MutableList<MutableMap<String, Any?>>, params: Map<String, String>, member: Map<String, Any?>, keys: List<String>): Reply {
        val row = rows.find { row -> row["member_id"] == member["id"] && keys.all { row[it] == params[it] } }
            ?: mutableMapOf<String, Any?>("id" to nextId(kind), "member_id" to member["id"]).also { rows += it }
        row.putAll(params.mapValues { (key, value) -> if (key == "length") value.toIntOrNull() else value })
        return ok(row)
    }

    private fun stepNum(call: Call, member: MutableMap<String, Any?>) =
        upsert("step", steps, call.params + ("date" to (call["date"] ?: LocalDate.now().toString())), member, listOf("bracelet_id", "date", "type"))

    private fun sleepAdd(call: Call, member: MutableMap<String, Any?>) =
        if (call["start_time"] == null) fail(call, "缺少开始时间", "Missing start time")
        else upsert("sleep", sleeps, call.params, member, listOf("bracelet_id", "start_time"))

    private fun stats(call: Call, member: MutableMap<String, Any?>) = ok(mapOf(
        "sports" to sports.filter { sport -> records.any { it["member_id"] == member["id"] && it["s_id"] == sport["sport_id"] } }
            .map { totals(it, member, call) },
        "steps" to steps.filter { it["member_id"] == member["id"] },
        "sleep" to sleeps.filter { it["member_id"] == member["id"] }
    ))

    companion object {
        /** Report fields RAWalkRecordBean reads as Int: text in, Int or null out (never ""). */
        private val INT_FIELDS = setOf("s_id", "child_id", "type", "device_type", "num", "step", "bracelet_id")

        /** By date, start time, then id. */
        private val OLDEST_FIRST = compareBy<Map<String, Any?>>({ it["date"] as String }, { it["start_time"] as? String ?: "" }, { it["id"] as Int })

        /** Data-file rows; JSON numbers arrive as Double, whole ones become Int. */
        @Suppress("UNCHECKED_CAST")
        private fun rows(value: Any?): List<MutableMap<String, Any?>> =
            (value as? List<Map<String, Any?>>).orEmpty().map { row -> row.mapValuesTo(LinkedHashMap()) { whole(it.value) } }

        private fun whole(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0) value.toInt() else value
            is List<*> -> value.map(::whole)
            is Map<*, *> -> value.mapValues { whole(it.value) }
            else -> value
        }
    }
}
