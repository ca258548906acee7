/*
 * Loads the user's Facebook picture URLs through a FacebookProfilePictureProvider as soon as the
 * view model is built, and exposes the outcome as LiveData: a State plus the list of URLs. The
 * provider reports back through the listener callbacks, which post NoneFound, PhotosLoaded or
 * FacebookError. Later, selectPhoto posts Selected with the URL the user chose.
 */
package com.ralneto.datingapp.ui.editprofile.facebookPhotoPicker

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.engine.networking.socialdata.ProfilePictureProvider
import com.ralneto.datingapp.engine.networking.socialdata.facebook.FacebookProfilePictureProvider
import com.ralneto.datingapp.ui.util.withDefault

class FacebookPhotoPickerViewModel(application: Application) : AndroidViewModel(application), ProfilePictureProvider.ProfilePictureListener {

    var state = MutableLiveData<State>()
    var photoUrls = MutableLiveData<List<String>>()

    init {
        loadPhotos()
        state.withDefault(State.Loading)
        photoUrls.withDefault(listOf())
    }

    private fun loadPhotos() {
        val fbPictureProvider = FacebookProfilePictureProvider()
        fbPictureProvider.loadProfilePictures(this)
    }

    override fun onPicturesLoaded(imageUrls: List<String>) {
        if (imageUrls.isEmpty()) {
            state.postValue(State.NoneFound)
        } else {
            // The list is queued before PhotosLoaded, so an observer reacting to that state can
            // already read the URLs.
            photoUrls.postValue(imageUrls)
            state.postValue(State.PhotosLoaded)
        }
    }

    override fun onError(error: Error) {
        state.postValue(State.FacebookError(error))
    }

    fun getNewestPhotoUrls(number: Int): List<String> {
        // Returns an empty list until a URL list is held. Otherwise it takes the first number
        // entries, or all of them when fewer exist; for example, 5 URLs with number 3 give indexes
        // 0 to 2.
        val allPhotoUrls = photoUrls.value ?: return listOf()
        return allPhotoUrls.subList(0, if (allPhotoUrls.size < number) allPhotoUrls.size else number)
    }

    fun selectPhoto(photoUrl: String) {
        state.postValue(State.Selected(photoUrl))
    }

    sealed class State {
        object Loading : State()
        object PhotosLoaded : State()
        object NoneFound : State()
        class Selected(val photoUrl: String) : State()
        class FacebookError(val error: Error): State()
    }
}
