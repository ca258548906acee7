// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/fragment_conversation.xml the code reaches as View properties.
package kotlinx.android.synthetic.main.fragment_conversation.view

import android.view.View
import android.widget.ImageView
import com.ralneto.datingapp.R

val View.iv_toolbar_match_profile_pic: ImageView get() = findViewById(R.id.iv_toolbar_match_profile_pic)
