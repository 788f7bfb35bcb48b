package com.chat.assistant.net;

import com.chat.assistant.net.request.info.AddContactsInfo;
import com.chat.assistant.net.request.info.AddFHTTipsInfo;
import com.chat.assistant.net.request.info.FeedbackInfo;
import com.chat.assistant.net.request.info.LoginInfo;
import com.chat.assistant.net.request.info.PhoneLoginInfo;
import com.chat.assistant.net.request.info.RegisterInfo;
import com.chat.assistant.net.request.info.UmengLoginInfo;
import com.chat.assistant.net.request.info.UpdateFHTRepeaterInfo;
import com.chat.assistant.net.request.info.UpdateRobotInfo;
import com.chat.assistant.net.request.info.UpdateTimerInfo;
import com.chat.assistant.net.response.info.GetFHTListResponseInfo;
import com.chat.assistant.net.response.info.GetRobotResponseInfo;
import com.chat.assistant.net.response.info.GetTimerListResponseInfo;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.net.response.info.MonolayerCodeResponseInfo;
import com.chat.assistant.net.response.info.NormalResponseInfo;
import com.chat.assistant.net.response.info.SuccessResponseInfo;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */
public interface RequestServer {

    /* ---------------- 登录 / 注册 / 密码 ---------------- */

    /**
     * 账号密码登录
     */
    @POST("doLogin")
    Observable<Response<NormalResponseInfo>> doLogin(@Body LoginInfo info);

    /**
     * 手机号一键登录
     */
    @POST("doPhoneLogin")
    Observable<Response<NormalResponseInfo>> doPhoneLogin(@Body PhoneLoginInfo info);

    /**
     * 友盟 token 换取手机号
     */
    @POST("getPhoneNumber")
    Observable<Response<NormalResponseInfo>> getPhoneNumber(@Body UmengLoginInfo info);

    /**
     * 注册
     */
    @POST("doRegister")
    Observable<Response<SuccessResponseInfo>> doRegister(@Body RegisterInfo info);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("doGetAuthCode")
    Observable<Response<SuccessResponseInfo>> doGetAuthCode(@Field("mobilePhone") String mobilePhone);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("forgetPass")
    Observable<Response<SuccessResponseInfo>> forgetPass(@Field("mobilePhone") String mobilePhone,
                                                         @Field("validCode") String validCode,
                                                         @Field("password") String password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<Response<SuccessResponseInfo>> updatePassword(@Field("username") String username,
                                                             @Field("oldPassword") String oldPassword,
                                                             @Field("newPassword") String newPassword);

    /* ---------------- app 列表 / 授权 / 服务 ---------------- */

    /**
     * 获取app列表
     */
    @FormUrlEncoded
    @POST("doAppList")
    Observable<Response<MainAppListResponseInfo>> doAppList(@Field("channelId") String channelId,
                                                            @Field("username") String username);

    /**
     * 启动服务
     */
    @FormUrlEncoded
    @POST("startService")
    Observable<Response<MainAppListResponseInfo>> startService(@Field("channelId") String channelId,
                                                               @Field("username") String username,
                                                               @Field("appId") String appId,
                                                               @Field("robotFlag") int robotFlag,
                                                               @Field("timerFlag") int timerFlag,
                                                               @Field("repeaterFlag") int repeaterFlag);

    /**
     * 终止服务
     */
    @FormUrlEncoded
    @POST("stopService")
    Observable<Response<MainAppListResponseInfo>> stopService(@Field("channelId") String channelId,
                                                              @Field("username") String username,
                                                              @Field("appId") String appId);

    /**
     * 账号密码授权
     */
    @FormUrlEncoded
    @POST("doAuthByLogin")
    Observable<Response<MainAppListResponseInfo>> doAuthByLogin(@Field("channelId") String channelId,
                                                                @Field("username") String username,
                                                                @Field("appId") String appId,
                                                                @Field("appUsername") String appUsername,
                                                                @Field("appPassword") String appPassword);

    /**
     * 二维码授权
     */
    @FormUrlEncoded
    @POST("doAuthByLoginEwm")
    Observable<Response<MainAppListResponseInfo>> doAuthByLoginEwm(@Field("channelId") String channelId,
                                                                   @Field("username") String username,
                                                                   @Field("appId") String appId);

    /**
     * 手机验证码授权
     */
    @FormUrlEncoded
    @POST("doAuthPhoneCode")
    Observable<Response<MainAppListResponseInfo>> doAuthPhoneCode(@Field("channelId") String channelId,
                                                                  @Field("username") String username,
                                                                  @Field("appId") String appId,
                                                                  @Field("validCode") String validCode);

    /**
     * 获取授权状态
     */
    @FormUrlEncoded
    @POST("getAuthStatus")
    Observable<Response<MainAppListResponseInfo>> getAuthStatus(@Field("channelId") String channelId,
                                                                @Field("username") String username,
                                                                @Field("appId") String appId);

    /**
     * 获取客服状态
     */
    @FormUrlEncoded
    @POST("getAgentStatus")
    Observable<Response<MainAppListResponseInfo>> getAgentStatus(@Field("channelId") String channelId,
                                                                 @Field("username") String username);

    /**
     * 意见反馈
     */
    @POST("feedback")
    Observable<Response<MainAppListResponseInfo>> feedback(@Body FeedbackInfo info);

    /**
     * 保存首页显示的软件
     */
    @FormUrlEncoded
    @POST("selectAppStatus")
    Observable<Response<GetRobotResponseInfo>> selectAppStatus(@Field("channelId") String channelId,
                                                               @Field("username") String username,
                                                               @Field("selectedAppIds") String selectedAppIds);

    /* ---------------- 机器人问答 ---------------- */

    /**
     * 机器人问答列表
     */
    @FormUrlEncoded
    @POST("doGetRobotCodes")
    Observable<Response<GetRobotResponseInfo>> doGetRobotCodes(@Field("pageNumber") String pageNumber,
                                                               @Field("pageSize") String pageSize,
                                                               @Field("category") String category);

    /**
     * 删除机器人问答
     */
    @FormUrlEncoded
    @POST("deleteRobotList")
    Observable<Response<GetRobotResponseInfo>> deleteRobotList(@Field("id") int id);

    /**
     * 添加机器人问答
     */
    @POST
    Observable<Response<SuccessResponseInfo>> doAddRobot(@Url String url, @Body UpdateRobotInfo info);

    /**
     * 修改机器人问答
     */
    @POST
    Observable<Response<GetRobotResponseInfo>> doUpdateRobot(@Url String url, @Body UpdateRobotInfo info);

    /* ---------------- 定时器 ---------------- */

    /**
     * 定时器任务列表
     */
    @FormUrlEncoded
    @POST
    Observable<Response<GetTimerListResponseInfo>> doGetTimerCode(@Url String url,
                                                                  @Field("channelId") String channelId);

    /**
     * 删除定时器任务
     */
    @FormUrlEncoded
    @POST("deleteTimerList")
    Observable<Response<GetTimerListResponseInfo>> deleteTimerList(@Field("taskIds") String taskIds);

    /**
     * 保存定时器任务
     */
    @POST
    Observable<Response<MonolayerCodeResponseInfo>> addTimer(@Url String url, @Body UpdateTimerInfo info);

    /* ---------------- 烽火台 ---------------- */

    /**
     * 烽火台列表
     */
    @FormUrlEncoded
    @POST
    Observable<Response<GetFHTListResponseInfo>> doGetFHTCode(@Url String url,
                                                              @Field("channelId") String channelId);

    /**
     * 删除烽火台
     */
    @FormUrlEncoded
    @POST("deleteFHTList")
    Observable<Response<GetFHTListResponseInfo>> deleteFHTList(@Field("repeaterIds") int repeaterIds);

    /**
     * 新增 / 修改烽火台
     */
    @POST
    Observable<Response<MonolayerCodeResponseInfo>> addFHT(@Url String url, @Body UpdateFHTRepeaterInfo info);

    /* ---------------- 联系人 / 关键词 ---------------- */

    /**
     * 添加联系人
     */
    @POST("addContacts")
    Observable<Response<MonolayerCodeResponseInfo>> addContacts(@Body AddContactsInfo info);

    /**
     * 获取联系人
     */
    @FormUrlEncoded
    @POST("getContacts")
    Observable<Response<MonolayerCodeResponseInfo>> getContacts(@Field("channelId") String channelId,
                                                                @Field("appId") String appId);

    /**
     * 获取关键词
     */
    @FormUrlEncoded
    @POST("getKeyData")
    Observable<Response<MonolayerCodeResponseInfo>> getKeyData(@Field("channelId") String channelId);

    /**
     * 添加关键词
     */
    @POST("addKeyData")
    Observable<Response<MonolayerCodeResponseInfo>> addKeyData(@Body AddFHTTipsInfo info);
}
