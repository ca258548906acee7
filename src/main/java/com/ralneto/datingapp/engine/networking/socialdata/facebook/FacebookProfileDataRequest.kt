/*
 * Fetches the signed-in user's Facebook profile through the Graph API and turns it into a
 * SocialProfile. The public getProfileData builds a /me request for the fields in requestFields,
 * runs it asynchronously and parses the JSON with Moshi. makeSocialProfile then maps the names,
 * the parsed gender, the reformatted birthday and the nested location into the result. Success and
 * failure both reach the single listener given at construction, which may be null.
 */
package com.ralneto.datingapp.engine.networking.socialdata.facebook

import com.ralneto.datingapp.utils.extensions.DATE_FORMATTER
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.networking.socialdata.ProfileDataProvider
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Locale

class FacebookProfileDataRequest(private val listener: FacebookProfileDataRequestListener?) {

  private val profileJsonAdapter: JsonAdapter<FacebookProfileData> =
    Moshi.Builder().build().adapter<FacebookProfileData>(FacebookProfileData::class.java)

  fun getProfileData() {
    getProfileData { profileData ->
      makeSocialProfile(profileData)
    }
  }

  private fun makeSocialProfile(profileData: FacebookProfileData) {
    listener?.onProfileLoaded(
      ProfileDataProvider.SocialProfile(
        first_name = profileData.first_name,
        last_name = profileData.last_name,
        gender = parseGender(profileData.gender),
        email = profileData.email,
        birth_date = convertFacebookDateFormat(profileData.birthday),
        location = profileData.location?.location?.city,
        country_code = profileData.location?.location?.country_code,
        latitude = profileData.location?.location?.latitude,
        longitude = profileData.location?.location?.longitude,
        hometown = profileData.hometown?.name
    ))
  }

  /**
   * Completes later on the SDK's callback, so this returns before any result, and a Graph error or
   * an unparsable body goes to onError instead of the callback.
   */
  private fun getProfileData(callback: (profile: FacebookProfileData) -> Unit) {
    val session = AccessToken.getCurrentAccessToken()

    // Yields a path like /me?fields=id,first_name,...,address, where the braces ask for subfields
    // of location.
    val requestPath = java.lang.String.format("/me?fields=%s", requestFields.joinToString(","))

    val request = GraphRequest(session, requestPath, null, HttpMethod.GET, GraphRequest.Callback { response: GraphResponse ->
      // Only stops when the error could be handed to a listener
      response.error?.let {
        listener?.onError(Error(it.errorMessage))
      }?.let {
        return@Callback
      }

      val profile = profileJsonAdapter.fromJson(response.jsonObject.toString())
      if (profile != null) {
        callback(profile)
      } else {
        listener?.onError(Error("Unable to parse profile data"))
      }
    })

    request.executeAsync()
  }

  /**
   * Reads a date such as 07/04/1990 as month/day/year and reformats it with DATE_FORMATTER, and
   * input in another shape makes parse throw.
   */
  private fun convertFacebookDateFormat(fbDateString: String): String {
    val fbDateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.forLanguageTag("en_US_POSIX"))
    return String.DATE_FORMATTER.format(fbDateFormatter.parse(fbDateString))
  }

  /**
   * Null and any value other than these two lowercase strings map to OTHER.
   */
  private fun parseGender(gender: String?): Gender {
    return when (gender) {
      "female" -> Gender.FEMALE
      "male" -> Gender.MALE
      else -> Gender.OTHER
    }
  }

  companion object {
    private val requestFields = arrayOf("id",
      "first_name",
      "last_name",
      "email",
      "gender",
      "birthday",
      "interested_in",
      "hometown",
      "location{location{city,country_code,latitude,longitude}}",
      "work",
      "address")
  }
}
