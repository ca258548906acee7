/*
 * Keeps the signed-in user's profile and first local profile image path in LiveData, and wraps the
 * API calls that save, load and delete the profile and verify a phone number and PIN. Each call
 * gets an anonymous callback that updates LiveData on success and passes the outcome to the
 * caller's listener. It is registered for logout at construction, so a logout clears the profile
 * and stored images, including the logout it starts after deleting the account.
 */
package com.ralneto.datingapp.user

import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.networking.models.errors.InvalidPhoneNumber
import com.ralneto.datingapp.engine.networking.models.errors.InvalidVerificationCode
import com.ralneto.datingapp.engine.networking.models.errors.ServerError
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.image.ImageProvider
import com.ralneto.datingapp.image.StorageProvider

class UserManager(private val api: ApiProvider,
                  private val authManager: AuthenticationManager,
                  private val imageDownloader: ImageProvider,
                  private val storageProvider: StorageProvider
                  ): AuthenticationManager.AuthenticationListener {



   /**
    * Holds the last profile loaded or saved, and is set to null on logout.
    */
   val profile = MutableLiveData<CurrentUserProfile>()
   /**
    * Holds the first path that storage lists, or null when storage lists nothing.
    */
   val profileImageUrl = MutableLiveData<String>()

   init {
      // Lets onLogout clear the profile and stored images whenever the user is logged out.
      authManager.registerAuthDelegate(this)
   }

   fun saveProfile(newProfile: CurrentUserProfile, callback: ErrorCompletionListener?){
      api.saveProfile(newProfile, object: ApiCallback<Void?>{
         override fun onSuccess(value: Void?) {
            // The local profile is replaced only once the server accepts the save, so a failed
            // save keeps the old one.
            this@UserManager.profile.value = newProfile
            callback?.onDone()
         }

         override fun onError(error: Error) {
            callback?.onError(error)
         }

         override fun onComplete() {}
      })
   }

   fun uploadProfileImages(images: Map<Int, String>,  callback: (success: Boolean) -> Unit) {
      ProfileImageUpdater(imageDownloader, storageProvider, api, images) {
         // The first stored path becomes the image URL before the caller hears the result.
         profileImageUrl.postValue(storageProvider.listPaths()?.firstOrNull())
         callback.invoke(it)
      }
   }

   fun getLocalProfileImageUrls(): Array<String>? =
      storageProvider.listPaths()

   fun verifyNumber(number: String, callback: VerifyNumberRequestListener?){
      api.verifyPhoneNumber(number, object : ApiCallback<Void?> {
         override fun onSuccess(value: Void?) {
            callback?.onSuccess()
         }

         override fun onError(error: Error) {
            // Only a ServerError with the invalid-number code counts as a rejection; any other
            // error, including one that is not a ServerError, goes to onFailure.
            when ((error as? ServerError)?.errorCode){
               InvalidPhoneNumber -> callback?.onRejected()
               else -> callback?.onFailure(error) }
         }

         override fun onComplete() {}
      })
   }

   fun verifyPin(pin: String, callback: VerifyPinRequestListener?){
      api.verifyPin(pin, object : ApiCallback<Void?>{
         override fun onSuccess(value: Void?) {
            callback?.onSuccess()
         }

         override fun onError(error: Error) {
            // This uses the same split as number verification, keyed on the invalid-code error.
            when ((error as? ServerError)?.errorCode){
               InvalidVerificationCode -> callback?.onRejected()
               else -> callback?.onFailure(error) }
         }

         override fun onComplete() {}
      })
   }

   /**
    * The callback fires once, when the last download finishes, with true only if every download
    * returned a file. With an empty array there is nothing to wait for, so it fires at once.
    */
   fun downloadProfilePictures(urls: Array<String>, callback: (success: Boolean) -> Unit) {
      var remaining = urls.size
      var didSucceed = true
      if (urls.isEmpty()) {
         callback(didSucceed)
         profileImageUrl.postValue(storageProvider.listPaths()?.firstOrNull())
      }
      for (url in urls) { imageDownloader.getImage(url) {
         // Each file is stored under the URL's last segment, so .../a/b.jpg is saved as b.jpg. A
         // null result saves nothing but marks the batch failed.
         val name = url.substringAfterLast("/")
         it?.let { file -> storageProvider.save(file, name) }
         remaining -= 1
         didSucceed = didSucceed && (it != null)
         if (remaining == 0) {
            callback(didSucceed)
            profileImageUrl.postValue(storageProvider.listPaths()?.firstOrNull())
         }
      }}

   }

   fun requestProfile(callback: ProfileListener?){
      api.getProfile(object : ApiCallback<CurrentUserProfile?>{
         override fun onSuccess(profile: CurrentUserProfile?) {
            profile?.let{
               this@UserManager.profile.value = it
               callback?.onProfileLoaded(it)
            } ?: callback?.onError(Error())
         }

         override fun onError(error: Error) {
            callback?.onError(error)
         }

         override fun onComplete() {}
      })
   }

   fun deleteAccount(callback: ErrorCompletionListener?){
      api.deleteAccount(object : ApiCallback<Void?>{
         override fun onSuccess(value: Void?) {
            callback?.onDone()
            // The listener hears of success before logout, which then clears the profile and
            // storage through onLogout.
            authManager.logout(AuthenticationManager.LogoutReason.ACCOUNT_DELETED)
         }

         override fun onError(error: Error) {
            callback?.onError(error)
         }

         override fun onComplete() {}
      })
   }

   override fun onLogout(reason: AuthenticationManager.LogoutReason) {
      profile.value = null
      storageProvider.clear()
   }
}
