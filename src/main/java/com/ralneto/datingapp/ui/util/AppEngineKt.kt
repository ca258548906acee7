package com.ralneto.datingapp.ui.util

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.locator.engineFor

/**
 * Resolves the engine through the application context, so the view model never holds an activity.
 */
val AndroidViewModel.engine: Engine
    get() = engineFor(getApplication<Application>())
