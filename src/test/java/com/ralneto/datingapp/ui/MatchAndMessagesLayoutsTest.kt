package com.ralneto.datingapp.ui

import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.components.CircleView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The layouts of the new-match, question, messages and conversation screens inflate (custom views
 * and their attrs resolve) and hold each view the code looks up, of the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MatchAndMessagesLayoutsTest {

    private val layouts = mapOf(
        R.layout.fragment_new_match to mapOf(
            R.id.ib_back to ImageButton::class.java, R.id.iv_user_profile_pic to ImageView::class.java,
            R.id.iv_match_profile_pic to ImageView::class.java, R.id.tv_match_title to TextView::class.java,
            R.id.tv_matched_time to TextView::class.java, R.id.tv_time_to_respond to TextView::class.java,
            R.id.btn_message_now to Button::class.java),
        R.layout.fragment_single_choice_question to mapOf(
            R.id.editProfileQuestionImage to ImageView::class.java, R.id.editProfileQuestionTitle to TextView::class.java,
            R.id.editProfileQuestionSubtitle to TextView::class.java, R.id.editProfileQuestionAnswerHeader to TextView::class.java,
            R.id.editProfileQuestionAnswerRecyclerView to RecyclerView::class.java,
            R.id.editProfileSingleQuestionCancelButton to Button::class.java, R.id.editProfileSingleQuestionOKButton to Button::class.java),
        R.layout.fragment_messages to mapOf(
            R.id.matchesRecyclerView to RecyclerView::class.java, R.id.conversationListRecyclerView to RecyclerView::class.java,
            R.id.emptyMatchesTextView to TextView::class.java,
            R.id.emptyMessagesLayout to android.support.constraint.ConstraintLayout::class.java),
        R.layout.matchqueue_likes_cell to mapOf(
            R.id.matchQueueLikesProfileImage to ImageView::class.java, R.id.matchQueueLikesCount to CircleView::class.java),
        R.layout.fragment_who_likes_me to mapOf(
            R.id.btn_back to Button::class.java, R.id.whoLikesMeRecyclerView to RecyclerView::class.java,
            R.id.whoLikesMeSpinner to ProgressBar::class.java),
        R.layout.fragment_conversation to mapOf(
            R.id.rv_messages to RecyclerView::class.java, R.id.et_enter_message to EditText::class.java,
            R.id.btn_back to Button::class.java, R.id.btn_report to Button::class.java, R.id.btn_send to Button::class.java,
            R.id.tv_conversation_title to TextView::class.java, R.id.iv_toolbar_match_profile_pic to ImageView::class.java),
        R.layout.component_loading_messages to mapOf(R.id.progress to ProgressBar::class.java),
        R.layout.component_timestamp to mapOf(R.id.tv_timestamp to TextView::class.java),
        R.layout.component_message_row to mapOf(
            R.id.iv_user_profile_pic to ImageView::class.java, R.id.iv_bubble_sent_tail to View::class.java,
            R.id.tv_sent to TextView::class.java, R.id.iv_match_profile_pic to ImageView::class.java,
            R.id.iv_bubble_received_tail to View::class.java, R.id.tv_received to TextView::class.java)
    )

    @Test
    fun layoutsHoldTheViewsTheCodeLooksUp() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        for ((layout, views) in layouts) {
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            for ((id, type) in views) {
                val name = context.resources.getResourceEntryName(layout) + "/" + context.resources.getResourceEntryName(id)
                assertTrue(name, type.isInstance(root.findViewById<View>(id)))
            }
        }
    }
}
