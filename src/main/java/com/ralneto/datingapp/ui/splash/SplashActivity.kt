package com.ralneto.datingapp.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.ui.login.LoginActivity
import com.appsee.Appsee
import java.util.Date

class SplashActivity : Activity(), Engine.InitializationListener {

    private var openedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start()
        openedTime = Date().time
        if (Engine.shared.isInitialised) {
            onInitialised()
        } else {
            // The listener is registered only when the engine is not yet ready, so
            // onInitialised runs exactly once on either path.
            Engine.shared.registerInitListener(this)
        }
    }

    override fun onInitialised() {
        // keep the splash screen visible for at least 500 ms after opening
        var remainingDelay = 500 - (Date().time - openedTime)
        if (remainingDelay < 0) {
            remainingDelay = 0
        }
        Handler().postDelayed({ moveAlong() }, remainingDelay)
    }

    private fun moveAlong() {
        val intent = Intent(this, LoginActivity::class.java)
        // These flags reuse an existing login screen instead of stacking a second one; finish()
        // keeps the splash out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }
}
