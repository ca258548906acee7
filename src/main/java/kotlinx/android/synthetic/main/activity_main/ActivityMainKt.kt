/*
 * Each property searches for its view with findViewById on every read, with nothing cached. The
 * declared types are not checked. A view of another class under an id fails with a
 * ClassCastException, and a missing id fails the non-null return type when the property is read.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralneto.datingapp.R

// The views of layout activity_main, as the Kotlin Android Extensions plugin gave them to Activitys.

val Activity.tabBarContainer: LinearLayout
    get() = findViewById(R.id.tabBarContainer)

val Activity.homeContainer: LinearLayout
    get() = findViewById(R.id.homeContainer)

val Activity.messagesContainer: FrameLayout
    get() = findViewById(R.id.messagesContainer)

val Activity.profileContainer: LinearLayout
    get() = findViewById(R.id.profileContainer)

val Activity.homeButton: ImageView
    get() = findViewById(R.id.homeButton)

val Activity.messageButton: ImageView
    get() = findViewById(R.id.messageButton)

val Activity.profileButton: ImageView
    get() = findViewById(R.id.profileButton)

val Activity.homeText: TextView
    get() = findViewById(R.id.homeText)

val Activity.messagesText: TextView
    get() = findViewById(R.id.messagesText)

val Activity.profileText: TextView
    get() = findViewById(R.id.profileText)

val Activity.unreadMessageCountTextView: TextView
    get() = findViewById(R.id.unreadMessageCountTextView)
