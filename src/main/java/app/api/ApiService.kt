/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the implementation
 * at runtime, turning each method or annotated property getter into one request whose relative
 * path is resolved against the base URL of the Retrofit instance that created it. Every endpoint
 * returns an RxJava 3 Observable, which is cold: nothing is sent until it is subscribed, and each
 * new subscription sends the request again. Most replies are parsed into BaseBean wrapping a
 * payload type, while a few return a raw body or the full Response. The methods share no state, so
 * the caller decides any order of calls.
 */
package app.api

import com.braveren.ielts.bean.AccountInfoBean
import com.braveren.ielts.bean.AddressBean
import com.braveren.ielts.bean.AdvertiseBean
import com.braveren.ielts.bean.AlbumInfoBean
import com.braveren.ielts.bean.Answer
import com.braveren.ielts.bean.AvatarBean
import com.braveren.ielts.bean.BaseBean
import com.braveren.ielts.bean.BookPlanBean
import com.braveren.ielts.bean.BookTeacherBean
import com.braveren.ielts.bean.CampListBean
import com.braveren.ielts.bean.CanBookTeacher
import com.braveren.ielts.bean.CategoriesBean
import com.braveren.ielts.bean.Category
import com.braveren.ielts.bean.ClassScheduleListBean
import com.braveren.ielts.bean.CollectCourseBean
import com.braveren.ielts.bean.CountryBean
import com.braveren.ielts.bean.CountryCodeBean
import com.braveren.ielts.bean.CouponBean
import com.braveren.ielts.bean.CourseDetailBean
import com.braveren.ielts.bean.CourseMaterialBean
import com.braveren.ielts.bean.CreateOrderBean
import com.braveren.ielts.bean.EncryptVideoBean
import com.braveren.ielts.bean.GeeBean
import com.braveren.ielts.bean.GoalBean
import com.braveren.ielts.bean.HistoryMessageBean
import com.braveren.ielts.bean.IMSignBean
import com.braveren.ielts.bean.InformationOptionBean
import com.braveren.ielts.bean.LiveScheduleListBean
import com.braveren.ielts.bean.LoginInfoBean
import com.braveren.ielts.bean.MaterialActivateBean
import com.braveren.ielts.bean.MaterialBean
import com.braveren.ielts.bean.MaterialDataBean
import com.braveren.ielts.bean.MaterialDetailBean
import com.braveren.ielts.bean.MaterialExtraBean
import com.braveren.ielts.bean.MaterialInfoBean
import com.braveren.ielts.bean.MaterialLevelBean
import com.braveren.ielts.bean.MaterialProgressBean
import com.braveren.ielts.bean.MenuBean
import com.braveren.ielts.bean.MessageStatusBean
import com.braveren.ielts.bean.MiniProgramInfoBean
import com.braveren.ielts.bean.ModuleBean
import com.braveren.ielts.bean.MyCampListBean
import com.braveren.ielts.bean.MyClassCourseListBean
import com.braveren.ielts.bean.MyPublicCourseListBean
import com.braveren.ielts.bean.MyRegisteredBean
import com.braveren.ielts.bean.OrderDetailBean
import com.braveren.ielts.bean.OrderListBean
import com.braveren.ielts.bean.PDFBean
import com.braveren.ielts.bean.PartAdsBean
import com.braveren.ielts.bean.PayOrderBean
import com.braveren.ielts.bean.PersonalScheduleListBean
import com.braveren.ielts.bean.PlaybackBean
import com.braveren.ielts.bean.QuestionInfoBean
import com.braveren.ielts.bean.RadioListBean
import com.braveren.ielts.bean.RoomDataBean
import com.braveren.ielts.bean.SeverTimeBean
import com.braveren.ielts.bean.StatusBean
import com.braveren.ielts.bean.TipBean
import com.braveren.ielts.bean.TrainBookDetailBean
import com.braveren.ielts.bean.TrainBookScheduleBean
import com.braveren.ielts.bean.TrainConfigBean
import com.braveren.ielts.bean.TrainRecordBean
import com.braveren.ielts.bean.TrainResultBean
import com.braveren.ielts.bean.UserBookListBean
import com.braveren.ielts.bean.UserInfoBean
import com.braveren.ielts.bean.UserTrainAccountBean
import com.braveren.ielts.bean.VersionBean
import com.braveren.ielts.bean.VideoCourseBean
import com.braveren.ielts.bean.VipBuyInfoBean
import com.braveren.ielts.bean.VipConfigBean
import com.braveren.ielts.bean.VipPrivilegesBean
import com.braveren.ielts.bean.VipStatusBean
import com.braveren.ielts.bean.WechatBean
import com.braveren.papaedu.bean.LiveConfigBean

import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 网络请求服务类
 * 有POST或PUT请求时，如果是FORM则标明[FormUrlEncoded]且使用[Field]|[FieldMap]，如果body则使[Body]
 */
interface ApiService {

    /**
     * The whole map is form-encoded as given, so the caller chooses every field name; an empty map
     * still sends the request, with an empty form body.
     */
    @FormUrlEncoded
    @POST("v1/login/captcha")
    fun loginByCaptcha(@FieldMap parameters: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    /**
     * Same caller-built form map and the same LoginInfoBean payload as the captcha login; only the
     * path differs, so the map's keys decide which credentials reach the server.
     */
    @FormUrlEncoded
    @POST("v1/login")
    fun login(@FieldMap parameters: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    /**
     * There is no body annotation, and Retrofit sends an empty request body for a POST without
     * one.
     */
    @POST("v1/logout")
    fun logout(): Observable<BaseBean<Any?>>

    /**
     * The payload is typed Any, unlike the other login calls, so callers get no typed login result
     * from this request.
     */
    @FormUrlEncoded
    @POST("v1/captcha/login/native")
    fun loginByNativeCaptcha(@FieldMap parameters: Map<String, String>): Observable<BaseBean<Any>>

    /**
     * Returns the same LoginInfoBean as the password and captcha logins, so one success handler
     * can serve all three.
     */
    @FormUrlEncoded
    @POST("v1/login/onelogin")
    fun loginOneClick(@FieldMap parameters: Map<String, String>): Observable<BaseBean<LoginInfoBean>>

    /**
     * Uses the same path and payload type as getMenu below; each method issues its own request, so
     * calling both fetches the init config twice.
     */
    @GET("v1/config/init")
    fun getInitConfig(): Observable<BaseBean<MenuBean>>

    @GET("v1/socialite")
    fun getWechatSocialite(): Observable<BaseBean<WechatBean>>

    @GET("v1/config/init")
    fun getMenu(): Observable<BaseBean<MenuBean>>

    @get:GET("v1/close/check")
    val checkAccountClosure: Observable<BaseBean<List<AccountInfoBean>>>

    @HTTP(method = "DELETE", path = "v1/close")
    fun cancelAccountClosure(): Observable<BaseBean<Any>>

    @GET("v1/versions")
    fun getVersion(): Observable<BaseBean<VersionBean>>

    @GET("v1/im/sign")
    fun getImSign(): Observable<BaseBean<IMSignBean>>

    /**
     * Returns the full Retrofit Response instead of BaseBean, so with the RxJava 3 adapter a
     * non-2xx status arrives as a normal emission whose code the caller must check, and only
     * transport failures reach onError.
     */
    @FormUrlEncoded
    @POST("v1/device_tokens")
    fun uploadDeviceToken(@Field("device_token") deviceToken: String): Observable<Response<Any>>

    //练习册============================

    @GET("v1/activity/materials")
    fun getMaterialList(@Query("page") page: Int): Observable<BaseBean<List<MaterialBean>>>

    /**
     * Retrofit URL-encodes path values, so an id containing a slash is sent as %2F and stays one
     * segment.
     */
    @GET("v1/activity/materials/{material_id}")
    fun getMaterialActivity(@Path("material_id") materialId: String): Observable<BaseBean<MaterialDetailBean>>

    /**
     * Fills the same segment as getCampDetail: getCampList("x", 2) requests
     * v1/activity/community_groups/x?page=2, while getCampDetail("x") requests that path without
     * the page query.
     */
    @GET("v1/activity/community_groups/{type}")
    fun getCampList(@Path("type") type: String, @Query("page") page: Int): Observable<BaseBean<List<CampListBean>>>

    /**
     * The Int is sent as decimal text, so 1 becomes is_expired=1. Passing training_camp as type
     * gives the same path getTrainingCampRecords uses, but with is_expired instead of page.
     */
    @GET("v1/activity/community_groups/records/{type}")
    fun getMyCamps(@Path("type") type: String, @Query("is_expired") isExpired: Int): Observable<BaseBean<List<MyCampListBean>>>

    @GET("v1/activity/community_groups/{camp_id}")
    fun getCampDetail(@Path("camp_id") campId: String): Observable<BaseBean<MaterialDetailBean>>

    @POST("v1/activity/community_groups/{community_group_id}/records")
    fun createCampRecord(@Path("community_group_id") communityGroupId: String): Observable<BaseBean<Any>>

    @GET("v1/activity/community_groups/{type}/recommend")
    fun getRecommendCamps(@Path("type") type: String): Observable<BaseBean<List<CampListBean>>>

    /**
     * A fixed-path form of getMyCamps for the training_camp segment, paged by page rather than
     * filtered by is_expired.
     */
    @GET("v1/activity/community_groups/records/training_camp")
    fun getTrainingCampRecords(@Query("page") page: Int): Observable<BaseBean<List<MyRegisteredBean>>>

    @POST("v1/activity/materials/{material_id}/records")
    fun recordMaterialActivity(@Path("material_id") materialId: String): Observable<BaseBean<Any>>

    @get:GET("v1/exercise/material_question_levels")
    val questionLevels: Observable<BaseBean<List<MaterialLevelBean>>>

    /**
     * encoded = true makes Retrofit insert type without URL-encoding it, so the caller must pass
     * an already encoded value, because a raw space or & would change the query.
     */
    @GET("v1/exercise/material_question_tags")
    fun getQuestionTags(@Query(value = "type", encoded = true) type: String): Observable<BaseBean<List<MaterialLevelBean>>>

    @GET("v1/exercise/material_books/{material_abbr}")
    fun getMaterialInfoList(@Path("material_abbr") materialId: String): Observable<BaseBean<List<MaterialInfoBean>>>

    @GET
    fun fetchUrl(@Url url: String): Observable<ResponseBody>

    /**
     * Declared exactly like fetchUrl, with the same raw-body and closing rules.
     */
    @GET
    fun fetchRawUrl(@Url url: String): Observable<ResponseBody>


    @FormUrlEncoded
    @POST("v1/exercise/material_activation_codes")
    fun activateMaterial(@Field("code") code: String): Observable<BaseBean<MaterialActivateBean>>

    /**
     * Follows the same property-getter rule as checkAccountClosure: a fresh Observable on each
     * read, and a request only on subscription.
     */
    @get:GET("v1/me")
    val userInfo: Observable<BaseBean<UserInfoBean>>

    @GET("v1/ads")
    fun getAds(@Query("position") position: String): Observable<BaseBean<List<AdvertiseBean>>>

    @GET("v1/ads/view")
    fun getMiniProgramInfo(@Query("param") param: String): Observable<BaseBean<MiniProgramInfoBean>>

    /**
     * The v2 prefix is written into this path, so the version is chosen per endpoint rather than
     * by the base URL. The payload type is the same LiveConfigBean that getLiveConfig returns.
     */
    @GET("v2/config/increase_traffic")
    fun getIncreaseTrafficConfig(): Observable<BaseBean<LiveConfigBean>>

    /**
     * Three methods read listen_channel_albums with different queries: page alone here, parent_id
     * in getChildRadioAlbums, and is_activate plus page in getActivatedAlbums. Retrofit sends only
     * the parameters each method declares.
     */
    @GET("v1/exercise/listen_channel_albums")
    fun getRadioAlbums(@Query("page") page: Int): Observable<BaseBean<List<RadioListBean>>>

    @GET("v1/exercise/listen_channel_albums")
    fun getChildRadioAlbums(@Query("parent_id") parentId: String): Observable<BaseBean<List<RadioListBean>>>

    @POST("v1/exercise/listen_channel_albums/{album_id}/records")
    fun recordAlbumPlay(@Path("album_id") albumId: String): Observable<BaseBean<Any>>

    /**
     * Both fields are non-null Strings, so the form body always carries both code and album_id.
     */
    @FormUrlEncoded
    @POST("v1/exercise/listen_channel_activation_codes")
    fun activateAlbumCode(@Field("code") code: String, @Field("album_id") albumId: String): Observable<BaseBean<Any>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL. saveTargets uses the relative v1/targets, so the two reach the same
     * URL only when the base URL has no path.
     */
    @get:GET("/v1/targets")
    val goal: Observable<BaseBean<GoalBean>>

    /**
     * Each id becomes its own repeated ids[] query pair, so listOf("4", "9") sends two pairs in
     * list order, and an empty list adds none. hasBody = false keeps the DELETE bodiless.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "v1/exercise/listen_channel_records")
    fun deleteAlbumRecords(@Query("ids[]") ids: List<String>): Observable<BaseBean<Any>>

    //练习册，部分（听说读写）
    @GET("/v1/exercise/material_books/{material_book_id}/parts")
    fun getMaterialParts(@Path("material_book_id") materialId: Int): Observable<BaseBean<List<QuestionInfoBean>>>

    /**
     * Both Ints go into the path, so (12, 3) gives v1/exercise/material_books/12/parts/3/details.
     * The parts request above starts with a slash and resolves from the host root, unlike this
     * one.
     */
    @GET("v1/exercise/material_books/{material_book_id}/parts/{material_part_id}/details")
    fun getPartAds(@Path("material_book_id") materialId: Int, @Path("material_part_id") partId: Int): Observable<BaseBean<List<PartAdsBean>>>

    /**
     * All question ids and all answer ids travel as two single string fields, so the caller must
     * serialize them before calling. The same records path takes this batch POST, a GET in
     * getMaterialAnswers and a single-answer PUT in submitMaterialAnswer.
     */
    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/records")
    fun submitMaterialAnswers(@Path("material_book_id") materialId: Int, @Field("material_question_ids") questionId: String, @Field("material_answer_ids") answerId: String): Observable<BaseBean<List<Answer>>>

    @GET("v1/exercise/material_books/{material_book_id}/records")
    fun getMaterialAnswers(@Path("material_book_id") materialId: Int): Observable<BaseBean<List<Answer>>>

    /**
     * Posts one question id as progress. getMaterialProgress reads the same progresses path; its
     * placeholder has a different name but yields the same URL for the same book id.
     */
    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/progresses")
    fun submitMaterialProgress(@Path("material_book_id") materialId: Int, @Field("material_question_id") questionId: Int): Observable<BaseBean<Any>>

    @GET("v1/exercise/material_books/{material_id}/progresses")
    fun getMaterialProgress(@Path("material_id") materialId: Int): Observable<BaseBean<List<MaterialProgressBean>>>

    @get:GET("v1/delivery_addresses/default")
    val defaultAddress: Observable<BaseBean<AddressBean>>

    @FormUrlEncoded
    @POST("v1/exercise/material_books/{material_book_id}/subscriptions")
    fun subscribeMaterial(@Path("material_book_id") materialId: Int, @Field("download_captcha") downloadCaptcha: String): Observable<BaseBean<Any>>

    @GET("v1/exercise/material_books/{material_book_id}")
    fun getMaterialBook(@Path("material_book_id") bookId: Int): Observable<BaseBean<MaterialDataBean>>

    @GET("v1/exercise/material_books/{material_book_id}/subscriptions")
    fun getMaterialExtra(@Path("material_book_id") bookId: Int): Observable<BaseBean<MaterialExtraBean>>

    @GET("v1/exercise/material_books/{material_book_id}/notices/preview")
    fun getMaterialNoticePreview(@Path("material_book_id") bookId: Int): Observable<BaseBean<HistoryMessageBean>>

    /**
     * Each part number becomes its own parts[] pair, so book 5 with listOf(1, 3) requests
     * .../5/parts/export with parts[]=1 and parts[]=3. An empty list sends no parts parameter at
     * all.
     */
    @GET("v1/exercise/material_books/{material_id}/parts/export")
    fun getPDF(@Path("material_id") bookId: Int, @Query("parts[]") part: List<Int>): Observable<BaseBean<PDFBean>>

    @GET("v1/exercise/listen_channel_albums/{album_id}")
    fun getAlbumInfo(@Path("album_id") albumId: String): Observable<BaseBean<AlbumInfoBean>>

    @GET("v2/training/config")
    fun getTrainConfig(): Observable<BaseBean<TrainConfigBean>>

    //可预约老师
    @GET("v1/training/speaking/plans/{plan_id}/teachers/can_appointment")
    fun getAppointableTeachers(
        @Path("plan_id") plan_id: Int,
        @Query("date") date: Int,
        @Query("moment") moment: Int
    ): Observable<BaseBean<CanBookTeacher>>

    @GET("v1/exercise/listen_channel_albums")
    fun getActivatedAlbums(@Query("is_activate") isActivate: Int, @Query("page") page: Int): Observable<BaseBean<List<RadioListBean>>>

    /**
     * Posts the caller's map to the complete_step path, which getTip reads with GET.
     */
    @FormUrlEncoded
    @POST("v1/complete_step")
    fun submitCompleteStep(@FieldMap parameters: Map<String, String>): Observable<BaseBean<Any>>

    @GET("v1/areas")
    fun getAreas(): Observable<BaseBean<List<CountryBean>>>

    @get:GET("v1/complete_step/options")
    val completeStepOptions: Observable<BaseBean<InformationOptionBean>>

    @GET("v1/notifications/status")
    fun getMessageStatus(): Observable<BaseBean<MessageStatusBean>>

    @GET("v1/notifications")
    fun getNotifications(@Query("page") page: Int): Observable<BaseBean<List<HistoryMessageBean>>>

    @POST("v1/notifications/{notification_id}/read")
    fun markNotificationRead(@Path("notification_id") messageId: String): Observable<BaseBean<Any>>

    @HTTP(method = "DELETE", path = "v1/delivery_addresses/{delivery_address}")
    fun deleteDeliveryAddress(@Path("delivery_address") id: Int): Observable<BaseBean<Any>>

    @GET("v1/categories")
    fun getCategories(): Observable<BaseBean<List<CategoriesBean>>>

    @GET("v2/training/speaking/plans")
    fun getSpeakingPlans(): Observable<BaseBean<List<BookPlanBean>>>

    /**
     * The captcha is sent as typed, so a code with leading zeros, such as "0123", keeps them.
     */
    @FormUrlEncoded
    @POST("v1/reset/username")
    fun resetUsername(
        @Field("password") password: String,
        @Field("iso_code") isoCode: String,
        @Field("new_username") newUsername: String,
        @Field("captcha") code: String
    ): Observable<BaseBean<Any>>

    @get:GET("v1/delivery_addresses")
    val addressList: Observable<BaseBean<List<AddressBean>>>

    /**
     * Creates an address from a caller-built form map; updateDeliveryAddress sends the same kind
     * of map with PUT to the address's own path.
     */
    @FormUrlEncoded
    @POST("v1/delivery_addresses")
    fun addDeliveryAddress(@FieldMap parameters: Map<String, String>): Observable<BaseBean<Any>>

    @FormUrlEncoded
    @PUT("v1/delivery_addresses/{delivery_address}")
    fun updateDeliveryAddress(
        @Path("delivery_address") id: Int,
        @FieldMap parameters: Map<String, String>
    ): Observable<BaseBean<Any>>

    /**
     * The captcha is sent as typed here as well, leading zeros included.
     */
    @FormUrlEncoded
    @POST("v1/forgot/password")
    fun forgotPassword(
        @Field("iso_code") isoCode: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("captcha") code: String
    ): Observable<BaseBean<Any>>

    /**
     * Although the values are typed nullable, each entry must hold a non-null value when sent,
     * because Retrofit rejects null values in a field map; a field should be removed from the map
     * rather than set to null.
     */
    @FormUrlEncoded
    @PATCH("v1/me")
    fun updateUserInfo(@FieldMap parameters: Map<String, String?>): Observable<BaseBean<Any>>

    /**
     * The annotation carries no name, as Retrofit requires for MultipartBody.Part; the part the
     * caller builds supplies its own form name, file name and media type.
     */
    @Multipart
    @POST("v1/me/avatar")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): Observable<BaseBean<AvatarBean>>

    /**
     * Three activation endpoints take a single code field: general codes here, coupon codes in
     * activateCouponCode, and material codes in activateMaterial, which is the only one of the
     * three with a typed payload.
     */
    @FormUrlEncoded
    @POST("v1/activation_codes")
    fun activateCode(@Field("code") code: String): Observable<BaseBean<Any>>

    @FormUrlEncoded
    @POST("v1/course/coupon_activation_codes")
    fun activateCouponCode(@Field("code") code: String): Observable<BaseBean<Any>>

    /**
     * Returns the same PlaybackBean as getClassPlayback, but from the personal task path, keyed by
     * a task id string.
     */
    @GET("v1/course_plans/personal/tasks/{course_plan_task_id}/playback")
    fun getTaskPlayback(@Path("course_plan_task_id") taskId: String): Observable<BaseBean<PlaybackBean>>

    @GET("v1/courses/collections")
    fun getCourseCollections(@Query("page") page: Int): Observable<BaseBean<List<CollectCourseBean>>>

    @GET("v1/course_plans/personal/{course_plan}/tasks")
    fun getPersonalTasks(@Path("course_plan") planId: Int): Observable<BaseBean<List<PersonalScheduleListBean>>>

    /**
     * Each Long becomes a repeated between_at[] pair in list order, so listOf(100L, 200L) sends
     * between_at[]=100 and between_at[]=200. The method does not check the size, so a one-element
     * list sends a single bound.
     */
    @GET("v1/course_plans/personal/tasks/calendar")
    fun getPersonalCalendar(@Query("between_at[]") datePair: List<Long>): Observable<BaseBean<List<LiveScheduleListBean>>>

    /**
     * Uses the same between_at[] list encoding as getPersonalCalendar, on the class schedule
     * calendar path.
     */
    @GET("v1/course_plans/classes/schedules/calendar")
    fun getLiveCalendar(@Query("between_at[]") datePair: List<Long>): Observable<BaseBean<List<LiveScheduleListBean>>>

    /**
     * is_expired and page are sent as decimal text; getMyCourseList and getFreeCourses take the
     * same pair on their own paths.
     */
    @GET("v1/course_plans/classes/charge")
    fun getChargedClassCourses(@Query("is_expired") isExpired: Int, @Query("page") page: Int): Observable<BaseBean<List<MyClassCourseListBean>>>

    @GET("v1/course_plans/personal")
    fun getMyCourseList(@Query("is_expired") isExpired: Int, @Query("page") page: Int): Observable<BaseBean<List<MyClassCourseListBean>>>

    @GET("v1/course_plans/classes/free")
    fun getFreeCourses(@Query("is_expired") isExpired: Int, @Query("page") page: Int): Observable<BaseBean<List<MyPublicCourseListBean>>>

    @GET("v1/course_plans/classes/schedules/{course_schedule_id}/playback")
    fun getClassPlayback(@Path("course_schedule_id") taskId: String): Observable<BaseBean<PlaybackBean>>

    @GET("v1/courses/{course_id}/plans/status")
    fun getCoursePlanStatus(@Path("course_id") courseId: Int): Observable<BaseBean<StatusBean>>

    @GET("v1/courses/{course_id}/collections/status")
    fun getCourseCollectionStatus(@Path("course_id") courseId: Int): Observable<BaseBean<StatusBean>>

    /**
     * Removal is a bodiless DELETE and addition is a bodiless POST on the same collections path,
     * so the HTTP method alone decides which way a course's collection state changes.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "v1/courses/{course_id}/collections")
    fun removeCourseCollection(@Path("course_id") courseId: Int): Observable<BaseBean<Any>>

    @POST("v1/courses/{course_id}/collections")
    fun addCourseCollection(@Path("course_id") courseId: Int): Observable<BaseBean<Any>>

    /**
     * Returns the same StatusBean type that getCoursePlanStatus reads from the plans/status path.
     */
    @POST("v1/courses/{course_id}/plans")
    fun joinCoursePlan(@Path("course_id") courseId: Int): Observable<BaseBean<StatusBean>>

    @GET("v1/course_plans/classes/{course_plan}/schedules")
    fun getPlanSchedules(@Path("course_plan") plan: Int): Observable<BaseBean<List<ClassScheduleListBean>>>

    @GET("v1/course_plans/classes/{course_plan}/materials")
    fun getCourseMaterials(@Path("course_plan") planId: Int): Observable<BaseBean<List<CourseMaterialBean>>>

    @GET("v1/course_plans/classes/schedules/{course_schedule}/encrypt")
    fun getEncryptedVideo(@Path("course_schedule") scheduleId: Int): Observable<BaseBean<EncryptVideoBean>>

    /**
     * A bare POST with only the schedule id; reportCourseWatch is the separate v2 call that
     * carries duration and last_second.
     */
    @POST("v1/course_plans/classes/schedules/{course_schedule}/play")
    fun reportPlayStart(@Path("course_schedule") scheduleId: Int): Observable<BaseBean<Any>>

    /**
     * Both Ints are sent as form fields, such as duration=30&last_second=95; nothing in this
     * declaration limits their range.
     */
    @FormUrlEncoded
    @POST("v2/course_plans/classes/schedules/{course_schedule}/watch")
    fun reportCourseWatch(
        @Path("course_schedule") scheduleId: Int,
        @Field("duration") duration: Int,
        @Field("last_second") lastSecond: Int
    ): Observable<BaseBean<Any>>

    /**
     * A PUT on the records path sends one question and answer pair and gets back one Answer, while
     * submitMaterialAnswers POSTs a batch to the same path and returns a list.
     */
    @FormUrlEncoded
    @PUT("v1/exercise/material_books/{material_book_id}/records")
    fun submitMaterialAnswer(
        @Path("material_book_id") bookId: Int,
        @Field("material_question_id") questionId: Int,
        @Field("material_answer_id") answerId: Int
    ): Observable<BaseBean<Answer>>

    @GET("v1/config/vip")
    fun getVipConfig(): Observable<BaseBean<VipConfigBean>>

    /**
     * The module name is fixed in the path, so this method only queries that one module.
     */
    @GET("v1/versions/modules/exercise_material_ielts_speaking")
    fun getModuleVersion(): Observable<BaseBean<ModuleBean>>

    @GET("v1/config/live")
    fun getLiveConfig(): Observable<BaseBean<LiveConfigBean>>

    @GET("v1/subscriptions/vip")
    fun getVipStatus(): Observable<BaseBean<VipStatusBean>>

    @GET("v2/subscription_items/vip")
    fun getVipBuyInfo(): Observable<BaseBean<VipBuyInfoBean>>

    /**
     * Uses the same nullable-typed field map as updateUserInfo, so each value must be non-null
     * when sent.
     */
    @FormUrlEncoded
    @POST("v1/course/orders")
    fun createCourseOrder(@FieldMap parameters: Map<String, String?>): Observable<BaseBean<CreateOrderBean>>

    @FormUrlEncoded
    @POST("v1/subscription_orders")
    fun createSubscriptionOrder(@Field("subscription_item_id") id: Int): Observable<BaseBean<CreateOrderBean>>

    @GET("v1/config/vip_privileges")
    fun getVipPrivileges(): Observable<BaseBean<List<VipPrivilegesBean>>>

    @GET("v1/course/orders")
    fun getOrderList(@Query("page") page: Int): Observable<BaseBean<List<OrderListBean>>>

    /**
     * Pays through a caller-built form map under the same non-null value rule as
     * createCourseOrder.
     */
    @FormUrlEncoded
    @POST("v1/payment/pay")
    fun payOrder(@FieldMap parameters: Map<String, String?>): Observable<BaseBean<PayOrderBean>>

    /**
     * A bodiless DELETE on the order path that getOrderDetail reads; the serial string is
     * URL-encoded into that segment.
     */
    @HTTP(method = "DELETE", path = "v1/course/orders/{order_sn}")
    fun cancelCourseOrder(@Path("order_sn") orderNum: String): Observable<BaseBean<Any>>

    @GET("v1/course/orders/{order_sn}")
    fun getOrderDetail(@Path("order_sn") sn: String): Observable<BaseBean<OrderDetailBean>>

    @GET("v1/geetest/config/native")
    fun getGeeTestConfig(): Observable<BaseBean<GeeBean>>

    @POST("v1/unbind/wechat")
    fun unbindWechat(): Observable<BaseBean<Any>>

    @FormUrlEncoded
    @POST("v1/bind/wechat")
    fun bindWechat(@Field("code") code: String?): Observable<BaseBean<Any>>

    /**
     * Follows the same null-omission rule for code as bindWechat, but returns LoginInfoBean like
     * the other login calls.
     */
    @FormUrlEncoded
    @POST("v1/login/wechat")
    fun loginByWechat(@Field("code") code: String?): Observable<BaseBean<LoginInfoBean>>

    @FormUrlEncoded
    @POST("v1/reset/password")
    fun resetPassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String
    ): Observable<BaseBean<Any>>

    @GET("v1/countries")
    fun getCountryCodes(): Observable<BaseBean<List<CountryCodeBean>>>

    @get:GET("v1/config/server_time")
    val serverTime: Observable<BaseBean<SeverTimeBean>>

    /**
     * getFilteredCourses adds class_type and course_mode to this same v1/courses query, so (1, 2,
     * 3, 1) there sends course_type=1&class_type=2&course_mode=3&page=1.
     */
    @GET("v1/courses")
    fun getCourseList(@Query("course_type") type: Int, @Query("page") page: Int): Observable<BaseBean<List<VideoCourseBean>>>

    @GET("v1/courses/recommend")
    fun getRecommendCourses(@Query("course_type") type: Int): Observable<BaseBean<List<VideoCourseBean>>>

    @GET("v1/courses")
    fun getFilteredCourses(
        @Query("course_type") type: Int,
        @Query("class_type") classType: Int,
        @Query("course_mode") mode: Int,
        @Query("page") page: Int
    ): Observable<BaseBean<List<VideoCourseBean>>>

    @GET("v1/courses/{course_id}")
    fun getCourseDetail(@Path("course_id") id: Int): Observable<BaseBean<CourseDetailBean>>

    /**
     * The course id is a String here, unlike getCourseDetail, but it is still URL-encoded into the
     * path; getCourseCoupons takes only a page.
     */
    @GET("v1/courses/{course_id}/coupons")
    fun getCourseCouponList(@Path("course_id") id: String, @Query("page") page: Int): Observable<BaseBean<List<CouponBean>>>

    @GET("v1/coupons/course")
    fun getCourseCoupons(@Query("page") page: Int): Observable<BaseBean<List<CouponBean>>>

    @GET("v1/courses/{course_id}/schedules")
    fun getCourseSchedules(@Path("course_id") courseId: Int): Observable<BaseBean<List<ClassScheduleListBean>>>

    /**
     * Returns the same RoomDataBean as getPersonalTaskRoom, keyed by a class schedule id instead
     * of a personal task id.
     */
    @GET("v1/course_plans/classes/schedules/{course_schedule_id}")
    fun getCourseScheduleRoom(@Path("course_schedule_id") scheduleId: Int): Observable<BaseBean<RoomDataBean>>

    @GET("v1/course_plans/personal/tasks/{course_plan_task}")
    fun getPersonalTaskRoom(@Path("course_plan_task") taskId: Int): Observable<BaseBean<RoomDataBean>>

    @GET("v1/training/speaking/plans/{plan_id}/teachers")
    fun getSpeakingTeachers(@Path("plan_id") planId: Int): Observable<BaseBean<List<BookTeacherBean>>>

    /**
     * The teacher is passed as a query, so plan 2 with teacher 7 gives
     * v2/training/speaking/plans/2/schedules?teacher_id=7; the teacher list itself comes from the
     * v1 teachers path.
     */
    @GET("v2/training/speaking/plans/{plan_id}/schedules")
    fun getSpeakingPlanSchedules(@Path("plan_id") planId: Int, @Query("teacher_id") teacherId: Int): Observable<BaseBean<TrainBookScheduleBean>>

    @POST("v2/training/speaking/plans/{speaking_plan}/appointments")
    fun createSpeakingAppointment(@Path("speaking_plan") speakingPlan: Int, @Body requestBody: RequestBody): Observable<BaseBean<Category>>

    @GET("v2/training/speaking/appointments/{speaking_appointment}")
    fun getSpeakingAppointmentDetail(@Path("speaking_appointment") speakingAppointment: Int): Observable<BaseBean<TrainBookDetailBean>>

    /**
     * A PUT with neither body nor fields, so Retrofit sends an empty body and the appointment id
     * in the path does all the work.
     */
    @PUT("v2/training/speaking/appointments/{speaking_appointment}/cancel")
    fun cancelSpeakingAppointment(@Path("speaking_appointment") speakingAppointment: Int): Observable<BaseBean<Any>>

    @GET("v2/training/speaking/appointments/{speaking_appointment}/feedback")
    fun getSpeakingFeedback(@Path("speaking_appointment") speakingAppointment: Int): Observable<BaseBean<TrainResultBean>>

    /**
     * status is a free string that Retrofit URL-encodes into the query next to the page number.
     */
    @GET("v2/training/speaking/appointments")
    fun getSpeakingAppointments(
        @Query("status") status: String,
        @Query("page") page: Int
    ): Observable<BaseBean<List<UserBookListBean>>>

    @GET("v1/training/speaking/account")
    fun getTrainAccount(): Observable<BaseBean<UserTrainAccountBean>>

    @GET("v2/training/speaking/account_records")
    fun getTrainRecords(@Query("page") page: Int): Observable<BaseBean<List<TrainRecordBean>>>

    @POST("v1/recall/privacy")
    fun confirmPrivacyRecall(): Observable<BaseBean<Any>>

    /**
     * Posts to v1/close, the path cancelAccountClosure deletes on; checkAccountClosure reads the
     * separate v1/close/check path.
     */
    @POST("v1/close")
    fun closeAccount(): Observable<BaseBean<Any>>

    /**
     * Posts the targets form to the relative v1/targets, whereas the goal property reads
     * /v1/targets from the host root.
     */
    @FormUrlEncoded
    @POST("v1/targets")
    fun saveTargets(@FieldMap parameters: Map<String, String>): Observable<BaseBean<Any>>

    /**
     * Reads with GET the complete_step path that submitCompleteStep posts its form to, and parses
     * the reply as TipBean.
     */
    @GET("v1/complete_step")
    fun getTip(): Observable<BaseBean<TipBean>>
}
