/*
 * Holds an editable profile for the edit screen and drives the screen through one state stream.
 * Edits change the profile in currentProfile or record image URLs per slot in editedImages.
 * Mediators merge stored and edited images and recompute whether saving or previewing is allowed
 * whenever a source changes. Saving uploads edited images first and then the profile, and the
 * result arrives through onDone or onError. When no stored profile exists, fields are filled from
 * Facebook through the ProfileDataListener callbacks, and with shouldAutoSave set each complete
 * change is saved at once.
 */
package com.ralneto.datingapp.ui.editprofile

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import com.ralneto.datingapp.RalneToApplication
import com.ralneto.datingapp.engine.util.DateParser
import com.ralneto.datingapp.engine.models.CurrentUserProfile
import com.ralneto.datingapp.engine.models.Intent
import com.ralneto.datingapp.engine.models.Profile
import com.ralneto.datingapp.engine.models.Question
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.engine.networking.socialdata.ProfileDataProvider
import com.ralneto.datingapp.engine.networking.socialdata.facebook.FacebookProfileDataProvider
import com.ralneto.datingapp.user.ErrorCompletionListener
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.extensions.toAgeInYears
import com.ralneto.datingapp.ui.util.postAndReset
import com.ralneto.datingapp.ui.util.withDefault
import com.ralneto.datingapp.R

class EditProfileViewModel(application: Application) : AndroidViewModel(application), ProfileDataProvider.ProfileDataListener, ErrorCompletionListener {

    /**
     * Screen states. The ones holding an index name the image slot the action applies to, and
     * those ending in Error carry the failure to show.
     */
    sealed class State {
        object Editing : State()
        object ChoosingHeight : State()
        object ChoosingIntent : State()
        class AnsweringQuestion(val question: Question) : State()
        class ChoosingImageSource(val index: Int) : State()
        class ChoosingFacebookImage(val index: Int) : State()
        class ChoosingGalleryImage(val index: Int) : State()
        class NoGalleryPermission(val index: Int) : State()
        class FacebookProfileError(error: Error) : State()
        class FacebookPictureError(error: Error) : State()
        class SaveProfileError(val error: Error) : State()
        object Undo : State()
        object Save : State()
        object Saving : State()
        class Previewing(val profile: PotentialMatch): State()
    }

    val currentProfile = MutableLiveData<CurrentUserProfile>()
    val state = MutableLiveData<State>()
    private val editedImages = MutableLiveData<MutableMap<Int, String>>()
    val images = MediatorLiveData<Map<Int, String?>>()
    val saveEnabled = MediatorLiveData<Boolean>()
    val previewEnabled = MediatorLiveData<Boolean>()
    /**
     * Fetched once when the model is built. Its size is the number of answers a profile needs to
     * count as complete.
     */
    val questions: List<Question>? = engineOf(this).questionProvider.getQuestions()

    /**
     * When true, toggles, answers, intent, height and photo changes are saved straight away
     * instead of waiting for savePressed.
     */
    var shouldAutoSave = false

    init {
        currentProfile.withDefault(CurrentUserProfile())
        state.withDefault(State.Editing)
        editedImages.withDefault(mutableMapOf())
        resetCurrentProfile()

        // Locally stored images, overridden by the ones edited in this session
        images.addSource(editedImages) {
            // Stored URLs are keyed by list position and edited slots then override them. For
            // example, stored [a, b] with edits {1: x, 3: y} gives {0: a, 1: x, 3: y}.
            val localImages = engineOf(this).userManager.getLocalProfileImageUrls()?.mapIndexed { index, url -> index to url }
            val finalImages = localImages?.toMap()?.toMutableMap() ?: mutableMapOf()
            if (it != null) {
                for ((index, image) in it) {
                    finalImages[index] = image
                }
            }

            images.value = finalImages
        }

        // Each flag listens to every source it reads, so any edit or image change re-evaluates it.
        saveEnabled.addSource(editedImages, { tryEnableSave() })
        saveEnabled.addSource(currentProfile, { tryEnableSave() })
        saveEnabled.addSource(images, { tryEnableSave() })
        previewEnabled.addSource(editedImages, { tryEnablePreview() })
        previewEnabled.addSource(currentProfile, { tryEnablePreview() })
    }

    private fun checkCurrentProfileIsComplete(): Boolean {
        currentProfile.value?.let {
            val imageCount = images.value?.size ?: 0
            val intent = it.intent
            val height = it.height
            val questionsSize = it.questions?.size ?: 0

            // Complete means exactly four image entries, an intent, a height and as many answers
            // as there are questions. With no question list, both counts are zero.
            return imageCount == 4 && intent != null && height != null && questionsSize == (questions?.size ?: 0)
        }

        return false
    }

    private fun checkShouldSaveProfile() {
        if (shouldAutoSave && hasUnsavedChanges()) {
            saveProfile()
        }
    }

    // Complete and either differing from the stored profile or with edited images
    private fun hasUnsavedChanges(): Boolean =
        checkCurrentProfileIsComplete() && (currentProfile.value != engineOf(this).userManager.profile.value || !editedImages.value.isNullOrEmpty())

    private fun tryEnablePreview() {
        previewEnabled.value = checkCurrentProfileIsComplete()
    }

    private fun tryEnableSave() {
        saveEnabled.value = hasUnsavedChanges()
    }

    private fun updateProfileFromEngine() {
        // Both values are posted, so observers see them only once the main thread handles the
        // posts. Clearing editedImages drops this session's image edits.
        currentProfile.postValue(engineOf(this).userManager.profile.value?.copy())
        editedImages.postValue(mutableMapOf())
    }

    /**
     * Images go up first, and the profile is saved only if that succeeds. The save result comes
     * back through onDone or onError because this model is passed as the listener. With no
     * edited-image map, nothing happens.
     */
    fun savePressed() {
        editedImages.value?.let {
            state.postValue(State.Saving)
            engineOf(this).userManager.uploadProfileImages(it) { success ->
                if (success) {
                    currentProfile.value?.let {
                        engineOf(this).userManager.saveProfile(it, this)
                    }
                } else {
                    state.postValue(State.SaveProfileError(Error(getApplication<RalneToApplication>().getString(R.string.profile_unable_to_save_images))))
                }
            }

        }

    }

    /**
     * Uploads only the edited images and returns to Editing without saving the other profile
     * fields. updatePhoto uses it when auto-save is on.
     */
    fun saveImages() {
        editedImages.value?.let {
            state.postValue(State.Saving)
            engineOf(this).userManager.uploadProfileImages(it) { success ->
                if (success) {
                    state.postValue(State.Editing)
                } else {
                    state.postValue(State.SaveProfileError(Error(getApplication<RalneToApplication>().getString(R.string.profile_unable_to_save_images))))
                }
            }
        }
    }

    fun saveProfile() {
        currentProfile.value?.let {
            engineOf(this).userManager.saveProfile(it, this)
        }
    }

    fun previewPressed() {
        currentProfile.value?.let {
            val profile = it.copy()
            // For example, images {2: c, 0: a, 1: null} become [a, c] before the profile is mapped
            // to the engine model.
            images.value?.let {
                // Null slots are dropped; the others keep their slot order.
                profile.imageUrls = it.toSortedMap().values.filterNotNull().toTypedArray()
            }

            val engineProfile = Profile.ModelMapper.from(profile)
            state.postAndReset(State.Previewing(PotentialMatch(engineProfile, false)), State.Editing)
        }

    }

    fun updateFromFacebook() {
        FacebookProfileDataProvider().loadProfileData(this)
    }

    fun resetCurrentProfile() {
        // Without a stored profile, the fields come from Facebook and arrive in
        // onProfileDataSuccess. Otherwise the stored profile and a cleared edit map are loaded.
        if (engineOf(this).userManager.profile.value == null) {
            updateFromFacebook()
        } else {
            updateProfileFromEngine()
        }
    }

    fun updatePhoto(resourceLocation: String, index: Int){
        editedImages.value?.let {
            it[index] = resourceLocation
            // The map is changed in place, so it is assigned again to make observers, including
            // the images mediator, run. Because this is setValue, the call must happen on the main
            // thread.
            editedImages.value = it

            if (shouldAutoSave) {
                saveImages()
            }
        }

    }

    fun imagePressed(index: Int) {
        state.postAndReset(State.ChoosingImageSource(index), State.Editing)
    }

    fun questionPressed(question: Question) {
        state.postAndReset(State.AnsweringQuestion(question), State.Editing)
    }

    fun whatIntentPressed() {
        state.postAndReset(State.ChoosingIntent, State.Editing)
    }

    fun howTallPressed() {
        state.postAndReset(State.ChoosingHeight, State.Editing)
    }

    /**
     * Null when there is no profile or no date of birth. Otherwise the parsed date is turned into
     * an age in years.
     */
    fun getAge(): Int? = currentProfile.value?.let {
        it.dateOfBirth?.let { dateOfBirth -> DateParser.parse(dateOfBirth) }?.toAgeInYears()
    }

    fun toggleShowAge(toggle: Boolean) {
        currentProfile.value?.let {
            it.showAge = toggle
            // The profile object is changed in place, so the auto-save check that follows already
            // sees the new value even though the post has not been delivered yet.
            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }
    }

    fun toggleShowCurrentTown(toggle: Boolean) {
        currentProfile.value?.let {
            it.showCurrentCity = toggle
            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }
    }

    fun toggleShowHomeTown(toggle: Boolean) {
        currentProfile.value?.let {
            it.showHomeCity = toggle
            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }
    }

    fun saveAnswer(question: Question, answer: Int) {

        currentProfile.value?.let {
            // Existing answers are copied into a mutable map and the key is set, or a new
            // one-entry map is made when there are none. Answering the same key again replaces its
            // value.
            it.questions = it.questions?.toMutableMap()?.let {q ->
                q[question.key] = answer
                q

            } ?: mutableMapOf(question.key to answer)

            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }



        // This runs even when there is no profile, so answering a question always leaves the
        // AnsweringQuestion state.
        state.postValue(State.Editing)

    }

    fun saveIntent(intent: Intent) {
        currentProfile.value?.let {
            it.intent = intent
            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }
    }

    fun saveHeight(height: Int) {
        currentProfile.value?.let {
            it.height = height
            currentProfile.postValue(it)
            checkShouldSaveProfile()
        }
    }

    fun loadInitialFacebookPhotos(urls: List<String>) {
        // Each URL goes into the slot matching its list position. With auto-save on, every call
        // starts its own upload.
        for (index in 0 until urls.size){
            updatePhoto(urls[index], index)
        }
    }

    fun checkGalleryPermission(index: Int) {
        if (ContextCompat.checkSelfPermission(getApplication(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The picker is reset to Editing once shown, so a cancelled pick does not open it
            // again; the missing permission stays current until the permission answer replaces it.
            state.postAndReset(State.ChoosingGalleryImage(index), State.Editing)
        } else {
            state.postValue((State.NoGalleryPermission(index)))
        }
    }

    /**
     * Failure of a profile save started in savePressed or saveProfile.
     */
    override fun onError(error: Error) {
        state.postAndReset(State.SaveProfileError(error), State.Editing)
    }

    override fun onProfileDataFailed(error: Error) {
        state.postAndReset(State.FacebookProfileError(error), State.Editing)
    }

    /**
     * The profile save succeeded, so the stored profile is reloaded with edited images cleared and
     * Save is reported.
     */
    override fun onDone() {
        updateProfileFromEngine()
        state.postAndReset(State.Save, State.Editing)
    }

    /**
     * Overwrites the identity and location fields of the current profile with the social data. The
     * state returns to Editing even when there is no profile to fill.
     */
    override fun onProfileDataSuccess(profile: ProfileDataProvider.SocialProfile) {
        currentProfile.value?.let {
            it.firstName = profile.firstName()
            it.lastName = profile.lastName()
            it.gender = profile.gender()
            it.email = profile.email()
            it.dateOfBirth = profile.dateOfBirth()
            it.currentCity = profile.currentCity()
            it.countryCode = profile.countryCode()
            it.latitude = profile.latitude()
            it.longitude = profile.longitude()
            it.homeCity = profile.homeCity()
            currentProfile.postValue(it)
        }
        state.postValue(State.Editing)
    }
}
