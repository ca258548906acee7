/*
 * Hosts the app's sign-in flow and then a bottom tab bar (Home, Messages, Profile) whose fragments
 * all go into one container. At creation it shows LoginFragment when there is no Facebook access
 * token, or LoadingFragment otherwise; onLoadingComplete then replaces the onboarding fragment
 * with Home or Messages. Notification intents reach it through onCreate or onNewIntent:
 * message-type actions lead to the Messages tab, and match actions open NewMatchActivity. It
 * registers with the auth, chat and supermatch managers of Engine.shared in onCreate and removes
 * itself in onDestroy. The fragment tags "Home", "Messages" and "Profile" act as shared state, so
 * every tab check and showFragment call must use the same strings.
 */
package com.ralneto.datingapp.ui.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ImageViewCompat
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ralneto.datingapp.navigation.ActivityNavigator
import com.ralneto.datingapp.auth.AuthenticationManager
import com.ralneto.datingapp.core.chat.NewMatchListener
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.chat.MatchNotificationListener
import com.ralneto.datingapp.ui.login.loading.LoadingFragment
import com.ralneto.datingapp.ui.login.login.LoginFragment
import com.ralneto.datingapp.ui.maingame.MainGameFragment
import com.ralneto.datingapp.ui.maingame.MainGameViewModel
import com.ralneto.datingapp.ui.messages.MessagesFragment
import com.ralneto.datingapp.ui.newmatch.NewMatchActivity
import com.ralneto.datingapp.ui.editprofile.ProfileSettingsFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.R
import com.appsee.Appsee
import com.facebook.AccessToken
import kotlinx.android.synthetic.main.activity_main.*

class LoginActivity : ActivityNavigator(),AuthenticationManager.AuthenticationListener,
MatchNotificationListener,NewMatchListener, LoadingFragment.Listener {

    // Set at cold start by message-type notification actions; read and reset in onLoadingComplete,
    // so it applies to one login only.
    private var shouldOpenMessagesOnLogin = false
    // Assigned in onCreate before its LiveData is observed; touching it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var model: MainGameViewModel

    override val containerId: Int = R.id.main_container

    // Updates the unread badge. For example, 3 shows "3" and is visible, 0 hides the badge, and
    // null shows "0" but stays visible.
    private val unreadMessageObserver = Observer<Int> {
        unreadMessageCountTextView.text = it?.toString() ?: "0"
        if (it == null || it != 0) {
            unreadMessageCountTextView.visibility = View.VISIBLE
        } else {
            unreadMessageCountTextView.visibility = View.GONE
        }
    }


    // Home is shown first with the back stack cleared, so nothing of onboarding stays below the
    // Messages tab.
    private fun changeToMessages() {
        val mainGame = MainGameFragment.newInstance()
        showFragment(mainGame, "Home",false, true)

        val messages = MessagesFragment.newInstance()
        showFragment(messages, "Messages",false, true)
        // The tab colours are set separately from the fragment swap, so this call is what marks
        // Messages as the selected tab.
        highlightTab("Messages")

    }

    // True only when the container holds a fragment tagged with one of the three tab names; the
    // "Onboarding" fragment or an empty container gives false.
    private fun currentlyInTabBar(): Boolean {
        val tag = getCurrentFragment()?.tag

        return when {
            tag == "Home" -> true
            tag == "Messages" -> true
            tag == "Profile" -> true
            else -> false
        }
    }

    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(containerId)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        tabBarContainer.visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // hide kb on any touch while an input has focus
        val v = currentFocus

        if (v != null && v is EditText) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            v.isCursorVisible = false
        }
        // The touch is still passed on, so the tapped view gets the event after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }




    override fun onBackPressed() {
        // Sending the home intent leaves this activity alive in the background instead of
        // finishing it; in every other case the default behaviour pops the back stack or finishes.
        if (supportFragmentManager.backStackEntryCount == 0 && isTabShown()) {
              // a tab is the only fragment shown, so minimize the app by popping out to the home screen
              val home = Intent()
              home.action = Intent.ACTION_MAIN
              home.addCategory(Intent.CATEGORY_HOME)
              startActivity(home)
        } else
            super.onBackPressed()

    }

    private fun isTabShown(): Boolean = currentlyInTabBar()

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start()
        setContentView(R.layout.activity_main)
        // The tab bar stays hidden during login and loading, and only setBottomBarVisible(true)
        // shows it again.
        setBottomBarVisible(false)

        homeContainer.setOnClickListener {

            val current = getCurrentFragment()

            // Tapping the tab that is already shown does nothing, so the current fragment is not
            // replaced by a fresh copy.
            if (current?.tag != "Home") {
                val fragment = MainGameFragment.newInstance()
                showFragment(fragment, "Home", false, true)
                highlightTab("Home")
            }
        }

        messagesContainer.setOnClickListener {

            val current = getCurrentFragment()

            if (current?.tag != "Messages") {
                val fragment = MessagesFragment.newInstance()
                showFragment(fragment, "Messages", false, true)
                highlightTab("Messages")
            }
        }


        profileContainer.setOnClickListener {

            val current = getCurrentFragment()
            var fragment: Fragment
            if( current?.tag != "Profile") {
                fragment = ProfileSettingsFragment.newInstance()
                showFragment(fragment, "Profile", false, true)
                highlightTab("Profile")
            }
        }


        // ViewModelProviders.of(this) scopes the model to this activity, so fragments that ask the
        // activity for MainGameViewModel get the same instance and the same unread count.
        model = ViewModelProviders.of(this).get(MainGameViewModel::class.java)
        model.unreadMessageCount.reObserve(this, unreadMessageObserver)

        // Notification actions seen at cold start are only recorded or forwarded here; the
        // message-type ones wait for onLoadingComplete, because no session is known to exist yet.
        if (intent?.action != null) {
            when (intent?.action) {
                "newMessage" -> {
                    shouldOpenMessagesOnLogin = true
                }
                "newMatch" -> {
                    handleMatchNotificationIntent(intent)
                }
                "newLikes" -> {
                    shouldOpenMessagesOnLogin = true
                }
                "newSuperMatch" -> {
                    handleMatchNotificationIntent(intent)
                }
                "messageNow" -> {
                    shouldOpenMessagesOnLogin = true
                }


            }
        }

        // A non-null bundle means the fragment manager is restoring the fragments itself, and
        // adding the onboarding fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment: Fragment = if(AccessToken.getCurrentAccessToken()==null) {
                // When extras exist but lack the key, getBoolean yields false. When there are no
                // extras, null is passed to LoginFragment.
                val extra = intent?.extras?.getBoolean("accountDeleted");
                LoginFragment.newInstance(extra)
            } else {
                LoadingFragment.newInstance()
            }
            showFragment(fragment,"Onboarding")
        }

        // Removing the flag consumes it, so the deleted-account state comes from this one launch
        // intent only.
        intent?.removeExtra("accountDeleted")
        // Each registration here is undone in onDestroy, which keeps the managers from calling
        // back into a destroyed activity.
        Engine.shared.authManager.registerAuthDelegate(this)
        Engine.shared.chatManager.addListener(this)
        Engine.shared.supermatchManager.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Engine.shared.authManager.unregisterAuthDelegate(this)
        Engine.shared.chatManager.removeListener(this)
        Engine.shared.supermatchManager.removeListener(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent?.action==null)
            return
        when(intent?.action) {
            "newMessage","messageNow",
            "newLikes" -> {
                // Without an access token these actions are dropped. Unlike onCreate, this path
                // sets no pending flag for after login.
                if(AccessToken.getCurrentAccessToken()!=null )
                    changeToMessages()
            }
            "newMatch"->{
                handleMatchNotificationIntent(intent!!)
            }
            "newSuperMatch"->{
                handleMatchNotificationIntent(intent!!)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this tells the chat manager whether the activity is in the
        // foreground.
        Engine.shared.chatManager.setAppActive(false)
    }

    override fun onResume() {
        super.onResume()
        Engine.shared.chatManager.setAppActive(true)
    }

    override fun setStatusBarStyle(solid:Boolean){
        super.setStatusBarStyle(solid)
        val window = this.getWindow()
        // A solid bar clears translucency and paints the primary colour; otherwise the bar turns
        // translucent. Both branches then let the layout extend under the status bar.
        if(solid) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.primary))
        }else{
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    companion object {}

    // Called by LoadingFragment when it finishes. A pending notification opens Messages and clears
    // the flag; otherwise Home replaces onboarding with the back stack cleared, so Back cannot
    // return to the loading screen.
    override fun onLoadingComplete() {
        Log.d("DoLogin","Doing login")
        if(shouldOpenMessagesOnLogin) {
            changeToMessages()
            shouldOpenMessagesOnLogin = false
        }else{
            val fragment = MainGameFragment.newInstance()
            showFragment(fragment,"Home",clearBackStack = true)
        }
    }

    // Forwards the notification's action and re-packs its "match" parcelable under the
    // "notification" key that NewMatchActivity is given here. Request code 678 is also used by
    // onNewMatch.
    private fun handleMatchNotificationIntent(intent: Intent){
        val i = Intent(this, NewMatchActivity::class.java)
        i.action = intent.action
        i.putExtra("notification", intent.getParcelableExtra<Parcelable>("match"))
        startActivityForResult(i, 678)
    }

    override fun onNewMatch(notification: MatchNotification) {
        val i = Intent(this, NewMatchActivity::class.java)
        // The action follows the runtime type: a PotentialSuperMatchNotification becomes
        // "newSuperMatch", and any other match becomes "newMatch", matching the notification
        // action names.
        i.action = if (notification is PotentialSuperMatchNotification) "newSuperMatch" else "newMatch"
        i.putExtra("notification", notification)
        startActivityForResult(i, 678)
    }

    // Match events from the chat listener and from the supermatch listener both open the same
    // screen through onNewMatch.
    override fun onMatchNotification(notification: MatchNotification) {
        onNewMatch(notification)
    }

    // Replaces this activity with a fresh LoginActivity. Its onCreate reads the accountDeleted
    // extra and passes it on to LoginFragment when no token exists.
    override fun onLogout(reason: AuthenticationManager.LogoutReason) {
        val intent = Intent(this, LoginActivity::class.java)
        if(reason == AuthenticationManager.LogoutReason.ACCOUNT_DELETED) {
            intent.putExtra("accountDeleted",true)
        }

        finish()
        startActivity(intent)
    }

    // The named tab gets the primary colour on its text and icon, and the other two get normal
    // text and dimmed icons. Any other string leaves the bar unchanged.
    override fun highlightTab(textViewToHighlight: String){
        when(textViewToHighlight)
        {
            "Messages"->{
                messagesText.setTextColor(resources.getColor(R.color.primary))
                ImageViewCompat.setImageTintList(messageButton, ColorStateList.valueOf(resources.getColor(R.color.primary)))
                homeText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(homeButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
                profileText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(profileButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
            }
            "Home"->{
                homeText.setTextColor(resources.getColor(R.color.primary))
                ImageViewCompat.setImageTintList(homeButton, ColorStateList.valueOf(resources.getColor(R.color.primary)))
                messagesText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(messageButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
                profileText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(profileButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
            }
            "Profile"->{
                profileText.setTextColor(resources.getColor(R.color.primary))
                ImageViewCompat.setImageTintList(profileButton, ColorStateList.valueOf(resources.getColor(R.color.primary)))
                homeText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(homeButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
                messagesText.setTextColor(resources.getColor(R.color.tabBarTextNormal))
                ImageViewCompat.setImageTintList(messageButton, ColorStateList.valueOf(resources.getColor(R.color.tabBarIconDimmed)))
            }
        }
    }




}
