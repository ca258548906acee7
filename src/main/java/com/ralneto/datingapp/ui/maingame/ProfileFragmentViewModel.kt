package com.ralneto.datingapp.ui.maingame

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import com.ralneto.datingapp.ui.util.engineOf

/**
 * The super match count for the profile screens, read straight from the engine.
 */
class ProfileFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The super matches the user has left; null while logged out.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSuperMatchCount(): LiveData<Int> = engineOf(this).supermatchManager.superMatchTotal as LiveData<Int>
}
