/*
 * Implements ApiProvider by turning each operation into a Retrofit Call from one shared service
 * and handing that call, with the optional callback, to RequestRunner. The service is built once
 * in the companion object, with the header and reauthentication interceptors, and every ServerApi
 * instance uses it. Request payloads are wrapped in their request models before the call is made,
 * and images are sent as one multipart part. The only per-instance state is the last
 * potential-matches call, which is cancelled when a newer one starts.
 */
package com.ralneto.datingapp.networking.rest

import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.engine.models.matching.MatchesModel
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.networking.RequestCallback
import com.ralneto.datingapp.engine.networking.models.AuthenticationRequest
import com.ralneto.datingapp.engine.networking.models.AuthenticationResponse
import com.ralneto.datingapp.engine.networking.models.DiscoverySettingsResponse
import com.ralneto.datingapp.engine.networking.models.ImageResponse
import com.ralneto.datingapp.engine.networking.models.MatchResponse
import com.ralneto.datingapp.engine.networking.models.MatchResultRequest
import com.ralneto.datingapp.engine.networking.models.PushNotificationData
import com.ralneto.datingapp.engine.networking.models.ReportRequest
import com.ralneto.datingapp.engine.networking.models.TwilioRefreshResponse
import com.ralneto.datingapp.engine.networking.models.VerifyPhoneNumberRequest
import com.ralneto.datingapp.engine.networking.models.VerifyPinRequest
import com.ralneto.datingapp.engine.networking.models.VerifySubscriptionPurchaseRequest
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseRequest
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseResponse
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File

class ServerApi : ApiProvider {

    /**
     * Latest call from getPotentialMatches, kept so the next invocation can cancel it. It belongs
     * to this instance, so two ServerApi objects never cancel each other's requests, and it is
     * never reset after completion.
     */
    private var potentialMatchCall: Call<List<PotentialMatch>>? = null

    companion object {
        /**
         * Built when the companion is first initialized, so the ralneto.server property is read
         * only once and later changes to it have no effect. The interceptors are passed as an
         * array, header interceptor first.
         */
        private val service =
            RetrofitFactory.createService(
                // The server's address is the ralneto.server setting, this host by default.
                System.getProperty("ralneto.server", String.format("https://%s.service.example/api/v2/", "app")),
                ApiDefinition::class.java,
                arrayOf<Interceptor>(HeaderInterceptor(), ReauthenticationInterceptor()),
                null
            )

        /**
         * Returns the same shared instance, for callers that need endpoints beyond ApiProvider.
         */
        fun getService(): ApiDefinition {
            return service
        }
    }

    override fun setMatchResult(
        request: MatchResultRequest,
        callback: RequestCallback<in MatchResponse>?
    ) {
        // Like every method below, this only constructs a RequestRunner from the call and callback
        // and keeps no reference to it, so running the request and delivering results are left to
        // RequestRunner.
        RequestRunner(service.setMatchResult(request), callback)
    }

    override fun report(reportRequest: ReportRequest, callback: RequestCallback<in Void>?) {
        RequestRunner(service.report(reportRequest), callback)
    }

    override fun getMatches(callback: RequestCallback<in MatchesModel>?) {
        RequestRunner(service.getMatches(), callback)
    }

    override fun logout(callback: RequestCallback<in Void>?) {
        RequestRunner(service.logout(), callback)
    }

    override fun verifyPhoneNumber(
        phoneNumber: String,
        callback: RequestCallback<in Void>?
    ) {
        // The bare phone number is wrapped in VerifyPhoneNumberRequest to form the request body.
        RequestRunner(
            service.verifyPhoneNumber(
                VerifyPhoneNumberRequest(phoneNumber)
            ), callback
        )
    }

    override fun getSettings(callback: RequestCallback<in UserSettings>?) {
        RequestRunner(service.getSettings(), callback)
    }

    override fun getLikes(callback: RequestCallback<in List<PotentialMatch>>?) {
        RequestRunner(service.getLikes(), callback)
    }

    override fun refreshTwilioToken(callback: RequestCallback<in TwilioRefreshResponse>?) {
        RequestRunner(service.refreshTwilioToken(), callback)
    }

    override fun getProfile(callback: RequestCallback<in CurrentUserProfile>?) {
        RequestRunner(service.getProfile(), callback)
    }

    override fun login(accessToken: String, callback: RequestCallback<in AuthenticationResponse>?) {
        // The access token is sent inside AuthenticationRequest rather than as a header.
        RequestRunner(
            service.login(AuthenticationRequest(accessToken)),
            callback
        )
    }

    override fun setPushToken(token: String, callback: RequestCallback<in Void>?) {
        RequestRunner(service.setPushToken(PushNotificationData(token)), callback)
    }

    override fun verifyPin(pin: String, callback: RequestCallback<in Void>?) {
        RequestRunner(
            service.verifyPin(VerifyPinRequest(pin)),
            callback
        )
    }

    override fun getDiscoverySettings(callback: RequestCallback<in DiscoverySettingsResponse>?) {
        RequestRunner(service.getDiscoverySettings(), callback)
    }

    override fun saveProfile(profile: CurrentUserProfile, callback: RequestCallback<in Void>?) {
        RequestRunner(service.saveProfile(profile), callback)
    }

    override fun verifySupermatchPurchase(
        token: String,
        productId: String,
        callback: RequestCallback<in VerifySupermatchPurchaseResponse>?
    ) {
        RequestRunner(
            service.verifySupermatchPurchase(
                VerifySupermatchPurchaseRequest(
                    token, productId
                )
            ), callback
        )
    }

    override fun getPotentialMatches(
        lat: Double,
        lon: Double,
        maxDistance: Int,
        minAge: Int?,
        maxAge: Int?,
        interestedIn: Int,
        minHeight: Int?,
        maxHeight: Int?,
        intent: Int?,
        callback: RequestCallback<in List<PotentialMatch>>?
    ) {
        // Only the latest potential-matches request stays active
        potentialMatchCall?.cancel()
        // The previous call is cancelled before this one is created, so at most one
        // potential-matches call started here is left uncancelled.
        val call = service.getPotentialMatches(
            lat, lon, maxDistance, minAge, maxAge, interestedIn, minHeight, maxHeight, intent
        )
        // Stored before handing off, so a call arriving while this one is still in flight can
        // cancel it.
        potentialMatchCall = call
        // If this call is later cancelled, what the callback receives depends on
        // RequestRunner's handling of cancellation.
        RequestRunner(call, callback)
    }

    override fun submitLike(profile: PotentialMatch, like: LikeResponse, callback: RequestCallback<in MatchResponse>?) {
        // Uses the same endpoint as setMatchResult, but builds the request from the potential
        // match's profile id and the like value.
        RequestRunner(service.setMatchResult(MatchResultRequest(profile.profile.id, like)), callback)
    }

    override fun verifySubscription(token: String, productId: String, callback: RequestCallback<in Void>?) {
        // Token and product id go into VerifySubscriptionPurchaseRequest in that order, as in the
        // supermatch verification above.
        RequestRunner(service.verifySubscriptionPurchase(VerifySubscriptionPurchaseRequest(token, productId)), callback)
    }

    override fun saveImage(image: File, index: Int, callback: RequestCallback<in ImageResponse>?) {
        // The file is labelled image/jpg whatever its real format is.
        val requestFile = RequestBody.create(MediaType.parse("image/jpg"), image)
        // The part is named "files" and given a file name from the index, for example index 3
        // gives "3.jpg". The multipart body exists only to build this part.
        val data = MultipartBody.Builder().addFormDataPart("files", String.format("%d.jpg", index) , requestFile).build()
        // The part at position 0 is the only one added above.
        val part = data.part(0)
        // The index is passed twice, in the part's file name and as its own argument to the
        // endpoint.
        RequestRunner(service.saveImage(part, index), callback)
    }

    override fun saveSettings(settings: UserSettings, callback: RequestCallback<in Void>?) {
        RequestRunner(service.saveSettings(settings), callback)
    }

    override fun deleteAccount(callback: RequestCallback<in Void>?) {
        RequestRunner(service.deleteAccount(), callback)
    }

    override fun unmatch(idToUnmatch: Int, callback: RequestCallback<in Void>?) {
        // Only the numeric id is sent, with no further payload.
        RequestRunner(service.unmatch(idToUnmatch), callback)
    }
}
