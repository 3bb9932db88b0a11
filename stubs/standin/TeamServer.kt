// Stand-in for the team watermark backend (app.api.TeamApi, /api/timecamera/...), on 127.0.0.1:18084
// (setting team_base_url). It keeps its users, teams, members and photos in memory and answers
// every TeamApi call from them, in the BaseResponse envelope {code, msg, result} (200 = success).
// A login gives a token, which the app sends in the "token" header. Teams are bought through the
// billing backend, which never takes a payment here: only a test's own call (createTeam) makes one.
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

/**
 * All state lives in plain maps on this object, and every handler and test helper is synchronized
 * on it. A single counter numbers users, teams and photos alike. handle first serves
 * /files/<id>.jpg as raw bytes. For other paths it decodes the query and JSON body, then finds the
 * caller through the token header and, from that caller, their team. Only /user/login works
 * without a known token; other calls get code 401. /team/member/join also needs the caller to have
 * no team, and every other team call needs one (4004). An unknown path gets HTTP 404 with an empty
 * body.
 */
object TeamServer {
    const val PORT = 18084
    private const val BASE = "/api/timecamera"

    private val gson = Gson()
    private var nextId = 100L

    private class User(val id: Long, val accountId: String, var nickname: String?, val phone: String?, var teamId: Long? = null)
    private class Team(val id: Long, var name: String, val code: String, val managerId: Long, val expired: Boolean, val maxMembers: Int)
    private class Photo(val id: Long, val teamId: Long, val userId: Long, val jpeg: ByteArray, val text: String, val time: Long)

    private val users = HashMap<Long, User>()
    private val tokens = HashMap<String, Long>()
    private val teams = HashMap<Long, Team>()
    private val photos = ArrayList<Photo>()

    /** Hands the port to this sandbox's state, also when another Robolectric sandbox served it last. */
    @Synchronized
    fun start() {
        StandIns.serve(PORT) { exchange -> handle(exchange) }
    }

    /** Test-only: a team bought by the user of the pay account [accountId]; returns its join code. */
    @Synchronized
    fun createTeam(accountId: String, name: String, expired: Boolean = false, maxMembers: Int = 10): String {
        val manager = users.values.firstOrNull { it.accountId == accountId }
            ?: User(++nextId, accountId, accountId, null).also { users[it.id] = it }
        val team = Team(++nextId, name, UUID.randomUUID().toString().filter { it.isLetterOrDigit() }.take(6).uppercase(),
            manager.id, expired, maxMembers)
        teams[team.id] = team
        manager.teamId = team.id
        return team.code
    }

    /** Test-only: another user joins the team of [code] from their own phone; returns their id. */
    @Synchronized
    fun addMember(code: String, nickname: String): Long {
        val user = User(++nextId, "other$nextId", nickname, null, teams.values.first { it.code == code }.id)
        users[user.id] = user
        return user.id
    }

    /** Test-only: the ids of the members of the team of [code]. */
    @Synchronized
    fun memberIds(code: String): List<Long> = teams.values.first { it.code == code }.let { members(it) }.map { it.id }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (path.startsWith("/files/")) {
            val photo = photos.firstOrNull { "/files/${it.id}.jpg" == path }
            exchange.sendResponseHeaders(if (photo == null) 404 else 200, photo?.jpeg?.size?.toLong() ?: -1)
            photo?.let { exchange.responseBody.write(it.jpeg) }
            return
        }
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params: Map<*, *> = if (body.isBlank()) emptyMap<String, Any>() else gson.fromJson(body, Map::class.java)
        val user = exchange.requestHeaders.getFirst("token")?.let { tokens[it] }?.let { users[it] }
        val team = user?.teamId?.let { teams[it] }
        val answer: Map<String, Any?>? = when (path.removePrefix(BASE)) {
            "/user/login" -> (params["userId"] as? String)?.let { account ->
                val u = users.values.firstOrNull { it.accountId == account }
                    ?: User(++nextId, account, params["nickname"] as? String, params["phone"] as? String).also { users[it.id] = it }
                val token = UUID.randomUUID().toString()
                tokens[token] = u.id
                ok(userInfo(u, token))
            } ?: fail(400, "userId missing")
            else -> if (user == null) fail(401, "not signed in") else when (path.removePrefix(BASE)) {
                "/user/info" -> ok(userInfo(user, tokenOf(user)))
                "/user/logout" -> ok(null).also { tokens.values.removeAll { it == user.id } }
                "/user/update" -> ok(null).also { (params["nickname"] as? String)?.let { user.nickname = it } }
                "/team/member/join" -> {
                    val joined = teams.values.firstOrNull { it.code == (params["code"] as? String)?.uppercase() }
                    when {
                        joined == null -> fail(4001, "team code is wrong")
                        team != null -> fail(4002, "already in a team")
                        members(joined).size >= joined.maxMembers -> fail(4003, "team is full")
                        else -> ok(null).also { user.teamId = joined.id }
                    }
                }
                else -> if (team == null) fail(4004, "not in a team") else when (path.removePrefix(BASE)) {
                    "/team/member/quit" -> ok(null).also { user.teamId = null }
                    "/team/share" -> ok(mapOf("teamName" to team.name, "teamCode" to team.code,
                        "inviteText" to "${user.nickname ?: ""}邀请你加入团队「${team.name}」，打开相机在团队中输入团队码 ${team.code} 即可加入"))
                    "/team/update" -> if (team.managerId != user.id) fail(4005, "only the manager") else
                        ok(null).also { (params["name"] as? String)?.let { team.name = it } }
                    "/team/member/remove" -> {
                        val removed = (params["userId"] as? Number)?.toLong()?.let { users[it] }
                        if (team.managerId != user.id || removed == null || removed.teamId != team.id || removed.id == user.id) {
                            fail(4005, "cannot remove")
                        } else ok(null).also { removed.teamId = null }
                    }
                    "/team/photo/upload" -> {
                        val jpeg = runCatching { Base64.getDecoder().decode(params["image"] as String) }.getOrNull()
                        if ((params["teamId"] as? Number)?.toLong() != team.id || jpeg == null || jpeg.isEmpty()) {
                            fail(400, "bad photo")
                        } else ok(null).also {
                            photos += Photo(++nextId, team.id, user.id, jpeg, params["text"] as? String ?: "", System.currentTimeMillis())
                        }
                    }
                    "/team/photo/list" -> {
                        val size = query["pageSize"]?.toIntOrNull() ?: 20
                        val page = query["curPage"]?.toIntOrNull() ?: 1
                        val all = photos.filter { it.teamId == team.id }.sortedByDescending { it.id }
                        ok(mapOf("total" to all.size, "list" to all.drop((page - 1) * size).take(size).map {
                            mapOf("id" to it.id, "url" to "http://127.0.0.1:$PORT/files/${it.id}.jpg", "text" to it.text,
                                "nickname" to users[it.userId]?.nickname, "createTime" to it.time)
                        }))
                    }
                    else -> null
                }
            }
        }
        val bytes = (answer?.let { gson.toJson(it) } ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun members(team: Team) = users.values.filter { it.teamId == team.id }.sortedBy { it.id }

    private fun tokenOf(user: User) = tokens.entries.first { it.value == user.id }.key

    private fun userInfo(u: User, token: String): Map<String, Any?> {
        val team = u.teamId?.let { teams[it] }
        return mapOf("userId" to u.id, "token" to token, "nickname" to u.nickname, "teamId" to team?.id,
            "teamName" to team?.name, "manager" to (team?.managerId == u.id), "teamExpired" to (team?.expired == true),
            "maxMembers" to (team?.maxMembers ?: 0),
            "members" to team?.let { t -> members(t).map {
                mapOf("userId" to it.id, "nickname" to it.nickname, "phone" to it.phone, "manager" to (t.managerId == it.id))
            } })
    }

    private fun ok(result: Any?) = mapOf("code" to 200, "msg" to "", "result" to result)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "result" to null)
}
