package com.ralneto.datingapp.ui.util

import android.arch.lifecycle.AndroidViewModel
import com.ralneto.datingapp.engine.Engine

/**
 * The application's engine (set in RalneToApplication.onCreate), so the view model never holds an activity.
 */
val AndroidViewModel.engine: Engine
    get() = Engine.shared

fun engineOf(viewModel: AndroidViewModel): Engine = viewModel.engine
