package kotlinx.android.synthetic.main.fragment_hide_account

import android.support.v4.app.Fragment
import android.widget.ImageButton
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.components.SpinningButton

// The views of layout fragment_hide_account, as the Kotlin Android Extensions plugin gave them to Fragments.

val Fragment.btn_back: ImageButton
    get() = view!!.findViewById(R.id.btn_back)

val Fragment.btn_hide: SpinningButton
    get() = view!!.findViewById(R.id.btn_hide)

val Fragment.tv_hide_title: TextView
    get() = view!!.findViewById(R.id.tv_hide_title)

val Fragment.tv_hide_message1: TextView
    get() = view!!.findViewById(R.id.tv_hide_message1)

val Fragment.tv_hide_message2: TextView
    get() = view!!.findViewById(R.id.tv_hide_message2)
