/*
 * Describes the REST endpoints to Retrofit, which builds the implementation at runtime. Each
 * method's annotation gives the HTTP verb and a relative path, and the parameter annotations say
 * where each argument goes: the body, the path, the query string or a multipart part. Calling a
 * method sends nothing; it returns a Call that must be executed or enqueued, and a Call can be run
 * only once. Call<Void> marks endpoints whose response body is not read.
 */
package com.ralneto.datingapp.networking.rest

import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.engine.models.matching.MatchesModel
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.engine.networking.models.AuthenticationRequest
import com.ralneto.datingapp.engine.networking.models.AuthenticationResponse
import com.ralneto.datingapp.engine.networking.models.DiscoverySettingsResponse
import com.ralneto.datingapp.engine.networking.models.ImageResponse
import com.ralneto.datingapp.engine.networking.models.MatchResponse
import com.ralneto.datingapp.engine.networking.models.MatchResultRequest
import com.ralneto.datingapp.engine.networking.models.PushNotificationData
import com.ralneto.datingapp.engine.networking.models.ReauthenticationRequest
import com.ralneto.datingapp.engine.networking.models.ReauthenticationResponse
import com.ralneto.datingapp.engine.networking.models.ReportRequest
import com.ralneto.datingapp.engine.networking.models.TwilioRefreshResponse
import com.ralneto.datingapp.engine.networking.models.VerifyPhoneNumberRequest
import com.ralneto.datingapp.engine.networking.models.VerifyPinRequest
import com.ralneto.datingapp.engine.networking.models.VerifySubscriptionPurchaseRequest
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseRequest
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiDefinition {
    /**
     * The AuthenticationRequest body is serialized by whatever converter the Retrofit instance was
     * built with.
     */
    @POST("account/facebook-login")
        fun login(@Body authRequest: AuthenticationRequest): Call<AuthenticationResponse>

    @POST("account/logout")
        fun logout(): Call<Void>

    @DELETE("account/delete")
        fun deleteAccount(): Call<Void>

    @POST("account/refresh")
        fun reauthenticate(@Body reauthRequest: ReauthenticationRequest): Call<ReauthenticationResponse>

    /**
     * Kotlin callers that omit deviceType send the query value Android, while Java callers must
     * pass it explicitly.
     */
    @GET("account/refresh-twilio-chat-token")
        fun refreshTwilioToken(@Query("deviceType") deviceType: String = "Android"): Call<TwilioRefreshResponse>

    @GET("account/profile")
        fun getProfile(): Call<CurrentUserProfile>

    @POST("account/profile")
        fun saveProfile(@Body profile: CurrentUserProfile): Call<Void>

    @Multipart
    @PUT("account/image/{index}")
        fun saveImage(@Part image: MultipartBody.Part, @Path("index") index: Int): Call<ImageResponse>

    @GET("account/settings")
        fun getSettings(): Call<UserSettings>

    @POST("account/settings")
        fun saveSettings(@Body userSettings: UserSettings): Call<Void>

    @GET("account/search-settings")
        fun getDiscoverySettings(): Call<DiscoverySettingsResponse>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so null age, height
     * or intent filters are simply absent, while lat, lon, maxDistance and interestedIn are always
     * present.
     */
    @GET("potential-matches")
        fun getPotentialMatches(@Query("currentLocationLat") lat: Double, @Query("currentLocationLon") lon: Double, @Query("maxDistance") maxDistance: Int,
                                @Query("minAge") minAge: Int?, @Query("maxAge") maxAge: Int?, @Query("interestedIn") interestedIn: Int,
                                @Query("minHeight") minHeight: Int?, @Query("maxHeight") maxHeight: Int?, @Query("intent") intent: Int?): Call<List<PotentialMatch>>

    @POST("potential-matches/match")
        fun setMatchResult(@Body request: MatchResultRequest): Call<MatchResponse>

    @GET("potential-matches/likes")
        fun getLikes(): Call<List<PotentialMatch>>

    /**
     * The match id goes into the path, and the request is a POST with no body.
     */
    @POST("match/close/{id}")
        fun unmatch(@Path("id") idToUnmatch: Int): Call<Void>

    @GET("match")
        fun getMatches(): Call<MatchesModel>

    @POST("account/phone-number")
        fun verifyPhoneNumber(@Body request: VerifyPhoneNumberRequest): Call<Void>

    @POST("account/phone-number/verify")
        fun verifyPin(@Body request: VerifyPinRequest): Call<Void>

    @POST("account/report")
        fun report(@Body data: ReportRequest): Call<Void>

    @POST("account/push")
        fun setPushToken(@Body data: PushNotificationData): Call<Void>

    @POST("purchase/google/super-match")
        fun verifySupermatchPurchase(@Body data: VerifySupermatchPurchaseRequest):
            Call<VerifySupermatchPurchaseResponse>

    @POST("purchase/google/subscribe")
        fun verifySubscriptionPurchase(@Body data: VerifySubscriptionPurchaseRequest): Call<Void>
}
