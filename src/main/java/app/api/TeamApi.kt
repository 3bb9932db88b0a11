/*
 * Declares suspend HTTP calls for a user account and its team: login, logout, profile read and
 * update, photo upload and paged listing, joining, quitting, team update, member removal and share
 * info. Each call returns its payload wrapped in BaseResponse, and the http annotations route each
 * argument to the query string or the request body.
 */
package app.api

import com.product.base.network.BaseResponse
import com.quarolia.zsdksyxj.network.entity.ShareInfo
import com.quarolia.zsdksyxj.network.entity.TeamUserInfo
import com.quarolia.zsdksyxj.network.request.JoinTeamRequest
import com.quarolia.zsdksyxj.network.request.LoginRequest
import com.quarolia.zsdksyxj.network.request.UploadRequest
import com.quarolia.zsdksyxj.team.PhotosInfo
import http.BodyParam
import http.HttpGet
import http.HttpPost
import http.QueryParam

interface TeamApi {

    /**
     * 登录
     */
    @HttpPost("/api/timecamera/user/login")
    suspend fun loginUser(@BodyParam request: LoginRequest): BaseResponse<TeamUserInfo>

    /**
     * 添加照片
     */
    @HttpPost("/api/timecamera/team/photo/upload")
    suspend fun uploadTeamPhoto(@BodyParam request: UploadRequest): BaseResponse<Unit>

    /**
     * 获取列表
     */
    @HttpGet("/api/timecamera/team/photo/list")
    suspend fun getTeamPhotoList(
        @QueryParam("ts") ts: Long,
        @QueryParam("curPage") curPage: Int,
        @QueryParam("pageSize") pageSize: Int,
    ): BaseResponse<PhotosInfo>

    /**
     * 加入团队水印
     */
    @HttpPost("/api/timecamera/team/member/join")
    suspend fun joinTeam(@BodyParam request: JoinTeamRequest): BaseResponse<Unit>

    /**
     * 退出团队
     */
    @HttpPost("/api/timecamera/team/member/quit")
    suspend fun quitTeam(): BaseResponse<Unit>

    @HttpPost("/api/timecamera/user/logout")
    suspend fun logoutUser(): BaseResponse<Unit>

    /**
     * Returns the same TeamUserInfo type as loginUser, so both can feed one user model.
     */
    @HttpGet("/api/timecamera/user/info")
    suspend fun getUserInfo(): BaseResponse<TeamUserInfo>

    /**
     * The body is a plain string map, so the caller picks the field names the server reads.
     */
    @HttpPost("/api/timecamera/user/update")
    suspend fun updateUser(@BodyParam nickname: Map<String, String>): BaseResponse<Any>

    /**
     * The parameter is named nickname like updateUser's, but this map goes to the team update
     * path.
     */
    @HttpPost("/api/timecamera/team/update")
    suspend fun updateTeam(@BodyParam nickname: Map<String, String>): BaseResponse<Any>

    /**
     * The member to remove is sent as a map of names to Long values rather than a typed request.
     */
    @HttpPost("/api/timecamera/team/member/remove")
    suspend fun removeTeamMember(@BodyParam userId: Map<String, Long>): BaseResponse<Any>

    /**
     * Sends no parameters and returns ShareInfo for the team.
     */
    @HttpGet("/api/timecamera/team/share")
    suspend fun getTeamShare(): BaseResponse<ShareInfo>
}
