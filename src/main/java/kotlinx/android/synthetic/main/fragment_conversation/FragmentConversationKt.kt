// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/fragment_conversation.xml the code reaches as Fragment properties.
package kotlinx.android.synthetic.main.fragment_conversation

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R

val Fragment.rv_messages: RecyclerView get() = view!!.findViewById(R.id.rv_messages)
val Fragment.et_enter_message: EditText get() = view!!.findViewById(R.id.et_enter_message)
val Fragment.btn_back: Button get() = view!!.findViewById(R.id.btn_back)
val Fragment.btn_report: Button get() = view!!.findViewById(R.id.btn_report)
val Fragment.btn_send: Button get() = view!!.findViewById(R.id.btn_send)
val Fragment.tv_conversation_title: TextView get() = view!!.findViewById(R.id.tv_conversation_title)
val Fragment.iv_toolbar_match_profile_pic: ImageView get() = view!!.findViewById(R.id.iv_toolbar_match_profile_pic)
