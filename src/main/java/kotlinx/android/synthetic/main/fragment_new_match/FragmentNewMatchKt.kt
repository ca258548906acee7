// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/fragment_new_match.xml the code reaches as Fragment properties.
package kotlinx.android.synthetic.main.fragment_new_match

import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R

val Fragment.ib_back: ImageButton get() = view!!.findViewById(R.id.ib_back)
val Fragment.iv_user_profile_pic: ImageView get() = view!!.findViewById(R.id.iv_user_profile_pic)
val Fragment.iv_match_profile_pic: ImageView get() = view!!.findViewById(R.id.iv_match_profile_pic)
val Fragment.tv_match_title: TextView get() = view!!.findViewById(R.id.tv_match_title)
val Fragment.tv_matched_time: TextView get() = view!!.findViewById(R.id.tv_matched_time)
val Fragment.tv_time_to_respond: TextView get() = view!!.findViewById(R.id.tv_time_to_respond)
val Fragment.btn_message_now: Button get() = view!!.findViewById(R.id.btn_message_now)
