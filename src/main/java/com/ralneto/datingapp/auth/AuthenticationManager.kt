/*
 * Holds the session tokens and coordinates what happens around login and logout. A login sends an
 * access token to the API. On a non-null response it stores the access and refresh tokens,
 * connects chat when a chat token is present, and seeds the supermatch and subscription state. It
 * then checks unverified store purchases, tells the notification manager, and finally reports to
 * the caller. Logout clears the tokens and notifies registered listeners on the main thread; only
 * a non-forced logout calls the server first. onReAuth replaces just the access token.
 */
package com.ralneto.datingapp.auth

import com.ralneto.datingapp.billing.StoreManager
import com.ralneto.datingapp.chat.definition.ChatManager
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.engine.networking.ApiProvider
import com.ralneto.datingapp.engine.networking.models.AuthenticationResponse
import com.ralneto.datingapp.engine.networking.models.ReauthenticationResponse
import com.ralneto.datingapp.engine.notifications.NotificationManager
import com.ralneto.datingapp.subscription.SubscriptionManager
import com.ralneto.datingapp.engine.supermatch.SupermatchManager
import com.facebook.AccessToken
import android.os.Handler
import android.os.Looper

class AuthenticationManager(
    private val api: ApiProvider,
    private val storeManager: StoreManager,
    private val supermatchManager: SupermatchManager,
    private val subscriptionManager: SubscriptionManager,
    private val chatManager: ChatManager?,
    private val notificationManager: NotificationManager?) {

    /**
     * These are the listeners notified in completeLogout, and they stay here until unregistered.
     * Registering the same listener twice makes it get notified twice, and each unregister removes
     * one occurrence.
     */
    private var authDelegates = ArrayList<AuthenticationListener>()

    var authToken: String? = null
        get
        private set

    var refreshToken: String? = null
        get
        private set

    val facebookLogin = FacebookLoginProvider()

    /**
      * Allow facebook logins
      */
    fun login( callback: LoginRequestListener? ){
        // Reads the token of the current Facebook session and passes it to the manual login below.
        val accessToken = AccessToken.getCurrentAccessToken().token
        this.login(accessToken, callback)
    }

    /**
     * Handle login requests manually from a token
     */
    fun login(accessToken: String, callback: LoginRequestListener?) {
        api.login(accessToken, object: ApiCallback<AuthenticationResponse> {
            override fun onSuccess(response: AuthenticationResponse?) {
                if(response != null) {
                    authToken = response.accessToken
                    refreshToken = response.refreshToken

                    // Chat connects only when the response carries a chat token and a chat manager
                    // was supplied to the constructor.
                    response.twilioChatJwtToken?.let { chatManager?.connect(it) }

                    supermatchManager.superMatchTotal.value = response.superMatchTotal
                    subscriptionManager.hasSubscription.value = response.isPremium

                    // Runs only after the new tokens and account flags above have been set.
                    storeManager.checkForUnverifiedPurchases()

                    notificationManager?.onLoginComplete()

                    callback?.onAuthenticated(response.phoneVerificationRequired,response.profileDataAvailable)

                    return
                }

                // A null response is turned into an error and sent through onError, so the caller
                // sees it the same way as a failed request.
                onError(Error("No data passed in the authentication response"))
            }

            override fun onError(error: Error) {
                callback?.onError(error)
            }

            override fun onComplete() {}

        })
    }

    /**
     * Invalidates the current session
     */
    fun logout(reason: LogoutReason = LogoutReason.NORMAL) {

        // UNAUTHENTICATED and ACCOUNT_DELETED skip the server call and clear the session locally.
        // A NORMAL logout asks the server first but clears locally whether that call succeeds or
        // fails.
        when(reason) {
            LogoutReason.UNAUTHENTICATED, LogoutReason.ACCOUNT_DELETED -> {
                completeLogout(reason)
            }
            else -> {
                api.logout(object: ApiCallback<Void> {
                    override fun onSuccess(ignore: Void?) {
                        completeLogout(reason)
                    }

                    override fun onError(error: Error) {
                        completeLogout(reason)
                    }

                    override fun onComplete() { }
                })

            }
        }
    }

    /**
     * Tokens are cleared before delegates run, so listeners see the logged-out state. Delegates set
     * LiveData values, so they run on the main thread (a failed refresh logs out from OkHttp's).
     */
    private fun completeLogout(reason: LogoutReason) {
        authToken = null
        refreshToken = null

        Handler(Looper.getMainLooper()).post {
            this.facebookLogin.logout()

            authDelegates.forEach{ it.onLogout(reason) }
        }
    }

    /**
     * Stores the access token received after re-authentication
     */
    fun onReAuth(reAuthResponse: ReauthenticationResponse) {
        // Only the access token changes here, and the refresh token kept from login stays as it
        // was.
        this.authToken = reAuthResponse.accessToken
    }

    /**
     * Registration for authentication handling delegates
     */
    fun registerAuthDelegate(delegate: AuthenticationListener) {
        this.authDelegates.add(delegate)
    }

    /**
     * Deregistration for authentication handling delegates
     */
    fun unregisterAuthDelegate(delegate: AuthenticationListener) {
        this.authDelegates.remove(delegate)
    }

    enum class LogoutReason {
        NORMAL,
        ACCOUNT_DELETED,
        UNAUTHENTICATED
    }

    public interface AuthenticationListener {
        fun onLogout(reason: LogoutReason)
    }
}
