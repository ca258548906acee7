/*
 * Inflates the profile, new-match, question, messages, conversation and message-row layouts with
 * the app theme. It asserts that each id the code looks up is present as an instance of the
 * expected class. Expectations are a map from layout to a map from class to ids, so one layout can
 * list several ids per class. A failure names the id by its resource name.
 */
package com.ralneto.datingapp.ui

import android.support.constraint.ConstraintLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chahinem.pageindicator.PageIndicator
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.components.CircleView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Layouts of issues 8/9 inflate and hold each view the code looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MatchAndMessagesLayoutsTest {

    /**
     * Values group ids by the class each view must be an instance of. isInstance accepts
     * subclasses, so a View entry demands only that the id be present, and a LinearLayout entry
     * accepts any LinearLayout subclass. An id may appear in more than one layout, such as
     * iv_user_profile_pic in both fragment_new_match and component_message_row, since each layout
     * is inflated and searched on its own.
     */
    private val layouts = mapOf(
        R.layout.fragment_profile to mapOf(
            RecyclerView::class.java to listOf(R.id.profileImageRecyclerView),
            PageIndicator::class.java to listOf(R.id.pageIndicator),
            NestedScrollView::class.java to listOf(R.id.profileScrollView),
            TextView::class.java to listOf(R.id.profileTextView, R.id.profileNameAgeTextView, R.id.locationTextView,
                R.id.superMatchCountTextView),
            ConstraintLayout::class.java to listOf(R.id.locationConstraintLayout),
            ImageView::class.java to listOf(R.id.profileIsSuperMatchIcon),
            ImageButton::class.java to listOf(R.id.btn_report, R.id.superMatchButton, R.id.backButton,
                R.id.acceptMatchButton, R.id.dislikeButton),
            Button::class.java to listOf(R.id.previewCloseButton),
            FrameLayout::class.java to listOf(R.id.previewProfileCloseLayout, R.id.growContainer),
            LinearLayout::class.java to listOf(R.id.buttonContainer)),
        R.layout.fragment_new_match to mapOf(
            ImageButton::class.java to listOf(R.id.ib_back),
            ImageView::class.java to listOf(R.id.iv_user_profile_pic, R.id.iv_match_profile_pic),
            TextView::class.java to listOf(R.id.tv_match_title, R.id.tv_matched_time, R.id.tv_time_to_respond),
            Button::class.java to listOf(R.id.btn_message_now)),
        R.layout.fragment_single_choice_question to mapOf(
            ImageView::class.java to listOf(R.id.editProfileQuestionImage),
            TextView::class.java to listOf(R.id.editProfileQuestionTitle, R.id.editProfileQuestionSubtitle,
                R.id.editProfileQuestionAnswerHeader),
            RecyclerView::class.java to listOf(R.id.editProfileQuestionAnswerRecyclerView),
            Button::class.java to listOf(R.id.editProfileSingleQuestionCancelButton, R.id.editProfileSingleQuestionOKButton)),
        R.layout.fragment_messages to mapOf(
            RecyclerView::class.java to listOf(R.id.matchesRecyclerView, R.id.conversationListRecyclerView),
            TextView::class.java to listOf(R.id.emptyMatchesTextView),
            ConstraintLayout::class.java to listOf(R.id.emptyMessagesLayout)),
        R.layout.messages_conversation_cell to mapOf(
            SwipeRevealLayout::class.java to listOf(R.id.swipeRevealLayout),
            LinearLayout::class.java to listOf(R.id.conversationCellUnmatchButton, R.id.conversationCellReportButton),
            ConstraintLayout::class.java to listOf(R.id.front_view),
            ProgressBar::class.java to listOf(R.id.conversationCellSpinner),
            ImageView::class.java to listOf(R.id.conversationCellProfileImage, R.id.conversationCellSuperMatchIcon),
            TextView::class.java to listOf(R.id.conversationCellNameTextView),
            View::class.java to listOf(R.id.conversationCellUnreadIndicator)),
        R.layout.matchqueue_likes_cell to mapOf(
            ImageView::class.java to listOf(R.id.matchQueueLikesProfileImage),
            CircleView::class.java to listOf(R.id.matchQueueLikesCount)),
        R.layout.fragment_who_likes_me to mapOf(
            Button::class.java to listOf(R.id.btn_back),
            RecyclerView::class.java to listOf(R.id.whoLikesMeRecyclerView),
            ProgressBar::class.java to listOf(R.id.whoLikesMeSpinner)),
        R.layout.fragment_conversation to mapOf(
            RecyclerView::class.java to listOf(R.id.rv_messages),
            EditText::class.java to listOf(R.id.et_enter_message),
            Button::class.java to listOf(R.id.btn_back, R.id.btn_report, R.id.btn_send),
            TextView::class.java to listOf(R.id.tv_conversation_title),
            ImageView::class.java to listOf(R.id.iv_toolbar_match_profile_pic)),
        R.layout.component_loading_messages to mapOf(ProgressBar::class.java to listOf(R.id.progress)),
        R.layout.component_timestamp to mapOf(TextView::class.java to listOf(R.id.tv_timestamp)),
        R.layout.component_message_row to mapOf(
            ImageView::class.java to listOf(R.id.iv_user_profile_pic, R.id.iv_match_profile_pic),
            View::class.java to listOf(R.id.iv_bubble_sent_tail, R.id.iv_bubble_received_tail),
            TextView::class.java to listOf(R.id.tv_sent, R.id.tv_received))
    )

    @Test
    fun layoutsHoldTheViewsTheCodeLooksUp() {
        // Wraps the application in the app theme so that attributes the layouts take from the
        // theme resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        for ((layout, views) in layouts) {
            // Passing a FrameLayout parent with attachToRoot false applies the root element's
            // layout params without adding the view to that parent, and the inflated root itself
            // is returned.
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            // Every id of every class group is checked against the same inflated root of its
            // layout.
            for ((type, ids) in views) for (id in ids)
                // getResourceName gives the package:type/name of the id as the failure message.
                // findViewById returns null for an id the layout lacks, which isInstance rejects.
                assertTrue(context.resources.getResourceName(id), type.isInstance(root.findViewById<View>(id)))
        }
    }
}
