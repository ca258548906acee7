// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/fragment_who_likes_me.xml the code reaches as Fragment properties.
package kotlinx.android.synthetic.main.fragment_who_likes_me

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ProgressBar
import com.ralneto.datingapp.R

val Fragment.btn_back: Button get() = view!!.findViewById(R.id.btn_back)
val Fragment.whoLikesMeRecyclerView: RecyclerView get() = view!!.findViewById(R.id.whoLikesMeRecyclerView)
val Fragment.whoLikesMeSpinner: ProgressBar get() = view!!.findViewById(R.id.whoLikesMeSpinner)
