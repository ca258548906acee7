/*
 * Declares the app's server operations as asynchronous calls that report back through ApiCallback
 * instead of returning values. Each result type is declared with in-projection, so a callback
 * written for a supertype, such as ApiCallback<Any>, is accepted too. Every callback parameter is
 * nullable, which lets a caller send a request without listening for its outcome. Requests that
 * return no data use Void as the result type.
 */
package com.ralneto.datingapp.networking

import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.UserSettings
import com.ralneto.datingapp.engine.models.matching.MatchesModel
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.engine.networking.models.AuthenticationResponse
import com.ralneto.datingapp.engine.networking.models.DiscoverySettingsResponse
import com.ralneto.datingapp.engine.networking.models.ImageResponse
import com.ralneto.datingapp.engine.networking.models.MatchResponse
import com.ralneto.datingapp.engine.networking.models.MatchResultRequest
import com.ralneto.datingapp.engine.networking.models.ReportRequest
import com.ralneto.datingapp.engine.networking.models.TwilioRefreshResponse
import com.ralneto.datingapp.engine.networking.models.VerifySupermatchPurchaseResponse
import java.io.File

interface ApiClient {
    /**
     * maxDistance and interestedIn must always be given, while the age, height and intent filters
     * are nullable and may be left as null.
     */
    fun getPotentialMatches(lat: Double, lon: Double, maxDistance: Int, minAge: Int?, maxAge: Int?, interestedIn: Int, minHeight: Int?, maxHeight: Int?, intent: Int?,
                            callback: ApiCallback<in List<PotentialMatch>>?)
    /**
     * With Void as the result type, onSuccess can only receive null, so it serves purely as a
     * success signal.
     */
    fun unmatch(id: Int, callback: ApiCallback<in Void>?)
    fun deleteAccount(callback: ApiCallback<in Void>?)
    fun saveProfile(profile: CurrentUserProfile, callback: ApiCallback<in Void>?)
    fun saveSettings(userSettings: UserSettings, callback: ApiCallback<in Void>?)
    fun submitLike(potentialMatch: PotentialMatch, likeResponse: LikeResponse, callback: ApiCallback<in MatchResponse>?)
    fun setMatchResult(matchResultRequest: MatchResultRequest, callback: ApiCallback<in MatchResponse>?)
    fun report(reportRequest: ReportRequest, callback: ApiCallback<in Void>?)
    fun saveImage(imageFile: File, index: Int, callback: ApiCallback<in ImageResponse>?)
    fun login(facebookAccessToken: String, callback: ApiCallback<in AuthenticationResponse>?)
    /**
     * Sends the pin received for the number; call verifyPhoneNumber first so a pin exists.
     */
    fun verifyPin(pin: String, callback: ApiCallback<in Void>?)
    /**
     * receipt and sku identify the purchase to check, and the outcome arrives as a
     * VerifySupermatchPurchaseResponse, whereas verifySubscription reports only success or error.
     */
    fun verifySupermatchPurchase(receipt: String, sku: String, callback: ApiCallback<in VerifySupermatchPurchaseResponse>?)
    fun setPushToken(token: String, callback: ApiCallback<in Void>?)
    fun getMatches(callback: ApiCallback<in MatchesModel>?)
    fun verifyPhoneNumber(rawNumber: String, callback: ApiCallback<in Void>?)
    fun logout(callback: ApiCallback<in Void>?)
    fun getDiscoverySettings(callback: ApiCallback<in DiscoverySettingsResponse>?)
    fun getSettings(callback: ApiCallback<in UserSettings>?)
    fun getLikes(callback: ApiCallback<in List<PotentialMatch>>?)
    fun refreshTwilioToken(callback: ApiCallback<in TwilioRefreshResponse>?)
    fun getProfile(callback: ApiCallback<in CurrentUserProfile>?)
    fun verifySubscription(token: String, productId: String, callback: ApiCallback<in Void>?)
}
