/*
 * Runs the Facebook login flow for a fragment and reports its outcome through
 * FacebookLoginListener. login starts the read-permission request and registers a callback on the
 * supplied CallbackManager. On success, the callback treats the login as failed if any required
 * permission was declined. logout ends the Facebook session; it is used in that failure case and
 * by AuthenticationManager.
 */
package com.ralneto.datingapp.auth

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Module specific to help in dealing with Facebook login
 */
class FacebookLoginProvider {

    private val requiredPermissions = listOf("public_profile", "email", "user_birthday", "user_gender")
    private val optionalPermissions = listOf("user_hometown", "user_location", "user_photos")
    /**
     * All of these are requested together. Declining one of the required permissions fails the
     * login, while the optional ones may be refused.
     */
    private val readPermissions = requiredPermissions.plus(optionalPermissions)

    interface FacebookLoginListener {
        fun onLoginError(error: Error?)
        fun onLoginCancelled()
        fun onPermissionsMissing()
        fun onLoginSuccess()
    }

    fun login(callbackContext: android.support.v4.app.Fragment, callbackManager: CallbackManager, callback: FacebookLoginListener?) {
        val facebookManager = LoginManager.getInstance()

        facebookManager.logInWithReadPermissions(callbackContext, readPermissions)

        // Results reach this callback only through the CallbackManager passed in.
        facebookManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                // check for required permissions
                val permissions = AccessToken.getCurrentAccessToken().declinedPermissions
                var missing = false

                // Once one declined permission is found required, the rest are skipped.
                permissions.forEach {
                    if (!missing && requiredPermissions.contains(it)) {
                        missing = true
                    }
                }

                if (missing) {
                    // The Facebook session is closed before the missing permissions are reported.
                    logout()
                    callback?.onPermissionsMissing()
                } else {
                    callback?.onLoginSuccess()
                }
            }

            override fun onCancel() {
                callback?.onLoginCancelled()
            }

            override fun onError(e: FacebookException?) {
                // A null exception gives an Error with a null message.
                callback?.onLoginError(Error(e?.message))
            }
        })
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }
}
