// Stands in for the Kotlin Android Extensions plugin (not available under Maven): the views of
// layout/messages_conversation_cell.xml the code reaches as View properties.
package kotlinx.android.synthetic.main.messages_conversation_cell.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ralneto.datingapp.R

val View.conversationCellProfileImage: ImageView get() = findViewById(R.id.conversationCellProfileImage)
val View.conversationCellSpinner: ProgressBar get() = findViewById(R.id.conversationCellSpinner)
val View.conversationCellSuperMatchIcon: ImageView get() = findViewById(R.id.conversationCellSuperMatchIcon)
val View.conversationCellNameTextView: TextView get() = findViewById(R.id.conversationCellNameTextView)
val View.conversationCellUnreadIndicator: View get() = findViewById(R.id.conversationCellUnreadIndicator)
