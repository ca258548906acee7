package com.ralneto.datingapp.ui

import android.app.AlertDialog
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.chat.definition.Message
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.ui.components.CircleView
import com.ralneto.datingapp.ui.conversation.ConversationFragment
import com.ralneto.datingapp.ui.conversation.ConversationViewModel
import com.ralneto.datingapp.ui.editprofile.PreviewConversationProfileFragment
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.messages.MessagesFragment
import com.ralneto.datingapp.ui.messages.components.ExpiryTimerView
import com.ralneto.datingapp.ui.messages.likes.LikesProfileFragment
import com.ralneto.datingapp.ui.messages.likes.WhoLikesMeFragment
import com.ralneto.datingapp.ui.newmatch.NewMatchActivity
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSubscriptionFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.call
import server.list
import server.login
import server.obj
import java.time.Duration
import java.util.Date

/**
 * The Messages tab of LoginActivity, the conversation screen and who likes me, against the
 * replacement server and its chat service; the other members act through the server.
 */
class MessagesTest : EngineTest() {
    /**
     * The counter keeps running across every test of the class, so each name made by unique is
     * new. That matters because idOf takes the first profile with a matching first name.
     */
    companion object {
        private var users = 0
        /**
         * 24 × 3,600,000 = 86,400,000 ms.
         */
        private const val DAY = 24 * 3600_000L
    }

    private lateinit var myName: String
    private lateinit var myToken: String
    private lateinit var activity: LoginActivity

    /**
     * The prefix increment gives unique("Ann") → "Ann1", then unique("Bea") → "Bea2".
     */
    private fun unique(name: String) = name + ++users

    /**
     * The viewer must see the named user among its potential matches near the fixed point.
     * Otherwise first throws. The id arrives as a JSON number of unknown kind, so it is read
     * through Number.
     */
    private fun idOf(viewer: String, name: String) = server.call("GET",
        "potential-matches?currentLocationLat=48.85&currentLocationLon=2.35&maxDistance=100&interestedIn=2", viewer)
        .second.list().map { it["profile"].obj() }.first { it["firstName"] == name }["id"].let { (it as Number).toInt() }

    private fun swipe(token: String, id: Int, like: String) =
        server.call("POST", "potential-matches/match", token, """{"userId":$id,"like":"$like"}""").second.obj()

    private fun chatToken(token: String) =
        server.call("GET", "account/refresh-twilio-chat-token", token).second.obj()["twilioChatJwtToken"] as String

    /**
     * The text goes into the JSON body as it stands, so it must hold no quote or backslash.
     */
    private fun say(channel: String, chatToken: String, text: String) =
        server.call("POST", "chat/channels/$channel/messages", chatToken, """{"body":"$text"}""")

    /** The matches the server lists for the engine's user, by name. */
    private fun myMatches() = server.call("GET", "match", myToken).second.obj()["matches"].list().map { it["profile"].obj()["firstName"] }

    /** Another member of the server, who can like the engine's user and chat with it. */
    private inner class Member(name: String) {
        /**
         * Order matters: name is set before serverUser and idOf read it, and token before me.
         * Members must be made after signIn, as me looks up myName.
         */
        val name = unique(name)
        val token = serverUser(this.name, "FEMALE")
        val id = idOf(myToken, this.name)
        private val me = idOf(token, myName)
        /**
         * Lazy, so only members that chat fetch a chat token.
         */
        val chatToken by lazy { chatToken(token) }
        /**
         * Set only by matches(); says or messages before it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var channel: String

        fun likes(like: String = "Like") = apply { swipe(token, me, like) }
        /**
         * The member likes first. The engine's user's like then completes the match, and that
         * response carries the channel.
         */
        fun matches() = apply { likes(); channel = swipe(myToken, id, "Like")["twilioChatChannelSid"] as String }
        fun says(text: String) = apply { say(channel, chatToken, text) }
        fun messages() = server.call("GET", "chat/channels/$channel/messages", chatToken).second.list().map { it["body"] }
        /**
         * The purchase is registered and bought before the SuperMatch swipe that spends it.
         */
        fun superMatches() = apply {
            val purchase = newToken()
            server.registerPurchase(purchase)
            server.call("POST", "purchase/google/super-match", token, """{"productId":"app.supermatch.10","purchaseToken":"$purchase"}""")
            likes("SuperMatch")
        }
    }

    /**
     * The server login gives myToken for direct calls. The engine then logs in with the same
     * Facebook token, which a subscriber also uses as its purchase token. The profile must exist
     * before any Member is made, as members find it by first name.
     */
    private fun signIn(subscriber: Boolean = false) {
        myName = unique("Max")
        val facebookToken = newToken()
        myToken = server.login(facebookToken)["accessToken"] as String
        if (subscriber) {
            server.registerPurchase(facebookToken)
            server.call("POST", "purchase/google/subscribe", myToken, """{"productId":"app.subscription","purchaseToken":"$facebookToken"}""")
        }
        login(facebookToken)
        saveProfile(profile(myName, Gender.MALE))
    }

    /** Waits, with the main looper's clock moving on, until the condition holds. */
    private fun until(condition: () -> Boolean) = waitFor {
        // Each check moves the looper clock by 50 ms, so delayed posts and timers run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    /** Opens the Messages tab once the chat client has the channels of the given number of matches. */
    private fun openMessages(matches: Int): MessagesFragment {
        // The activity is built only after the counts match, so the tab opens on loaded matches.
        engine.matchManager.refreshMatches()
        // In the first test, 3 = Ann, Bea and Eve. Cat's super-match offer and Dan's like are not
        // matches.
        until { engine.matchManager.matchQueue().size + engine.matchManager.conversations().size == matches }
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.messagesContainer).performClick()
        until { shown() is MessagesFragment && shown()!!.view != null }
        return shown() as MessagesFragment
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(activity.containerId)

    private fun Fragment.list(id: Int) = view!!.findViewById<RecyclerView>(id)

    /**
     * This is null until the row is laid out; callers wait on childCount first.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Only laid-out rows count, and hidden views are skipped. Message rows hold both tv_sent and
     * tv_received, so this tells sent from received.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { i ->
        getChildAt(i).findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    @Test
    fun theMessagesTabListsTheQueueAndTheConversations() {
        signIn()
        val ann = Member("Ann").matches()
        Member("Bea").matches()
        val cat = Member("Cat").superMatches()
        Member("Dan").likes()
        val eve = Member("Eve").matches().says("Hello there")

        val messages = openMessages(3)
        val queue = messages.list(R.id.matchesRecyclerView)
        // Four rows: the likes cell (Dan, hence "1"), then Cat's offer, Ann and Bea.
        until { queue.adapter!!.itemCount == 4 && queue.childCount == 4 }
        assertEquals("1", queue.row(0).findViewById<CircleView>(R.id.matchQueueLikesCount).text.toString())
        for (position in 1..3) {
            val range = queue.row(position).findViewById<ExpiryTimerView>(R.id.matchQueueExpiryTimerView).dateRange!!
            // Every queue entry runs exactly one DAY, 86,400,000 ms.
            assertEquals(DAY, range.second.time - range.first.time)
        }
        assertEquals(View.VISIBLE, queue.row(1).findViewById<View>(R.id.matchQueueBadge).visibility)
        assertEquals(View.GONE, queue.row(2).findViewById<View>(R.id.matchQueueBadge).visibility)

        val conversations = messages.list(R.id.conversationListRecyclerView)
        until { conversations.childCount == 1 }
        assertEquals(eve.name, conversations.row(0).findViewById<TextView>(R.id.conversationCellNameTextView).text)
        assertEquals(View.VISIBLE, conversations.row(0).findViewById<View>(R.id.conversationCellUnreadIndicator).visibility)
        // Eve's message is the one unread conversation.
        assertEquals("1", activity.findViewById<TextView>(R.id.unreadMessageCountTextView).text.toString())

        // A super-match offer goes to LoginActivity, which hands it to the new-match screen.
        queue.row(1).performClick()
        // nextStartedActivity consumes the intent, so it can be read only once.
        val offer = shadowOf(activity).nextStartedActivity
        assertEquals("newSuperMatch", offer.action)
        assertEquals(cat.name, offer.getParcelableExtra<PotentialSuperMatchNotification>("match")!!.name)

        // A new match's cell opens its conversation.
        queue.row(2).performClick()
        until { shown() is ConversationFragment && shown()!!.view != null }
        assertEquals(ann.name, shown()!!.view!!.findViewById<TextView>(R.id.tv_conversation_title).text)
    }

    @Test
    fun theTabCountsTheUnreadConversationsThereAtSignInAndReadingOneLowersIt() {
        signIn()
        Member("Oda").matches().says("Hi")
        Member("Pia").matches().says("Hello")
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val count = activity.findViewById<TextView>(R.id.unreadMessageCountTextView)
        activity.findViewById<View>(R.id.messagesContainer).performClick()
        until { shown() is MessagesFragment && shown()!!.view != null }
        val conversations = (shown() as MessagesFragment).list(R.id.conversationListRecyclerView)
        // Oda and Pia both wrote before the activity existed.
        until { count.text.toString() == "2" }
        assertEquals(View.VISIBLE, count.visibility)

        until { conversations.childCount > 0 }
        // The click goes to the swipe cell's front view.
        conversations.row(0).findViewById<View>(R.id.front_view).performClick()
        until { count.text.toString() == "1" }
    }

    @Test
    fun aConversationShowsDaysOfMessagesSendsAndReceivesAndLoadsOlderOnes() {
        signIn()
        val fay = Member("Fay").matches()
        // Even messages are posted with the engine user's chat token, odd ones with Fay's. "new
        // 20" is therefore sent and "new 19" received.
        val mine = chatToken(myToken)
        val theirs = fay.chatToken
        // Five messages a day ago (the tokens are older, so they hold), twenty today: the first
        // page holds today's.
        server.advanceClock(-DAY - 3600_000L)
        for (i in 1..5) say(fay.channel, if (i % 2 == 0) mine else theirs, "old $i")
        server.advanceClock(DAY + 3600_000L)
        for (i in 1..20) say(fay.channel, if (i % 2 == 0) mine else theirs, "new $i")

        val messages = openMessages(1)
        val conversations = messages.list(R.id.conversationListRecyclerView)
        until { conversations.childCount == 1 }
        conversations.row(0).findViewById<View>(R.id.front_view).performClick()
        until { shown() is ConversationFragment && shown()!!.view != null }
        val conversation = shown()!!
        val rows = conversation.list(R.id.rv_messages)
        val adapter = rows.adapter as FlexibleAdapter<*>
        until { rows.texts(R.id.tv_sent).contains("new 20") }
        assertEquals(fay.name, conversation.view!!.findViewById<TextView>(R.id.tv_conversation_title).text)
        assertTrue(rows.texts(R.id.tv_received).contains("new 19"))

        // Scrolling to the top loads the older day under its own header, then stops.
        rows.scrollToPosition(0)
        // Two headers mean two days, and endless scroll switches off once nothing older is left.
        until { adapter.headerItems.size == 2 && !adapter.isEndlessScrollEnabled }
        // 25 messages plus 2 day headers give 27 items.
        assertEquals(25 + 2, adapter.itemCount)

        val field = conversation.view!!.findViewById<EditText>(R.id.et_enter_message)
        val send = conversation.view!!.findViewById<View>(R.id.btn_send)
        assertFalse(send.isEnabled)
        field.setText("Hello Fay")
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals("", field.text.toString())
        // This waits for the server's channel, not just the screen, to hold the sent text.
        until { fay.messages().last() == "Hello Fay" }
        fay.says("Hello you")
        until { rows.texts(R.id.tv_received).contains("Hello you") && rows.texts(R.id.tv_sent).contains("Hello Fay") }

        // The title opens the member's profile.
        conversation.view!!.findViewById<View>(R.id.tv_conversation_title).performClick()
        until { shown() is PreviewConversationProfileFragment }
    }

    @Test
    fun aMessageThatArrivesAsAPageLoadsIsKeptWithThePage() {
        signIn()
        Member("Ida").matches()
        openMessages(1)
        val page = listOf(Message(0, Date(), Message.MessageType.Received, "page"))
        // The load answers at once with the fixed page. The listener methods do nothing, so new
        // messages come only from the test's own call.
        val conversation = object : Conversation(engine.matchManager.run { matchQueue() + conversations() }.first().match) {
            override val isUnread = false
            override fun addListener(listener: ConversationListener) {}
            override fun removeListener(listener: ConversationListener) {}
            override fun loadMessages(before: Long?, count: Int, callback: (List<Message>?) -> Unit) = callback(page)
            override fun sendMessage(text: String) {}
        }
        val model = ConversationViewModel(activity.application, conversation)
        model.loadInitialMessages()
        val new = Message(1, Date(), Message.MessageType.Received, "new")
        // The new message comes before the main looper has run what the load posted. After idling,
        // it must follow the page, neither lost nor placed first.
        model.onNewMessage(new)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page + new, model.messages.value)
    }

    @Test
    fun aReportFromTheConversationClosesTheMatchAndTheScreen() {
        signIn()
        val gil = Member("Gil").matches().says("Hi")
        val messages = openMessages(1)
        messages.list(R.id.conversationListRecyclerView).let { until { it.childCount == 1 }; it.row(0).performClick() }
        until { shown() is ConversationFragment && shown()!!.view != null }

        shown()!!.view!!.findViewById<View>(R.id.btn_report).performClick()
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Picking a reason files the report. The screen returns to Messages and the server drops
        // the match.
        shadowOf(dialog()).clickOnItem(1)
        until { shown() is MessagesFragment }
        assertFalse(myMatches().contains(gil.name))
    }

    @Test
    fun unmatchAndReportFromTheConversationList() {
        signIn()
        val hal = Member("Hal").matches().says("Hi")
        val ida = Member("Ida").matches().says("Hello")
        val messages = openMessages(2)
        val list = messages.list(R.id.conversationListRecyclerView)
        until { list.childCount == 2 }
        // Row order is not fixed, so Hal's row is found by name.
        val halRow = (0..1).first { list.row(it).findViewById<TextView>(R.id.conversationCellNameTextView).text == hal.name }

        // Unmatch, cancelled: the row closes and the match stays.
        list.row(halRow).findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout).open(false)
        list.row(halRow).findViewById<View>(R.id.conversationCellUnmatchButton).performClick()
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue(shadowOf(dialog()).title.contains(hal.name))
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancelling slides the front view back to 0.
        until { list.row(halRow).findViewById<View>(R.id.front_view).translationX == 0f }
        assertTrue(myMatches().contains(hal.name))

        // Unmatch, confirmed.
        list.row(halRow).findViewById<View>(R.id.conversationCellUnmatchButton).performClick()
        // The latest dialog is now the second unmatch prompt.
        until { dialog().isShowing }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { list.adapter!!.itemCount == 1 && !myMatches().contains(hal.name) }

        // Report: the reported member is unmatched too.
        list.row(0).findViewById<View>(R.id.conversationCellReportButton).performClick()
        // The report dialog lists reasons, so this waits until its items exist.
        until { dialog().isShowing && shadowOf(dialog()).items != null }
        shadowOf(dialog()).clickOnItem(2)
        until { !myMatches().contains(ida.name) }
        until { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun aSubscriberSeesWhoLikesThemAndALikeMakesAMatch() {
        signIn(subscriber = true)
        val jo = Member("Jo").likes()
        val kim = Member("Kim").likes()
        // A subscriber with no matches sees only the likes cell, counting Jo and Kim.
        val queue = openMessages(0).list(R.id.matchesRecyclerView)
        until { queue.childCount == 1 }
        assertEquals("2", queue.row(0).findViewById<CircleView>(R.id.matchQueueLikesCount).text.toString())
        queue.row(0).performClick()

        until { shown() is WhoLikesMeFragment && shown()!!.view != null }
        val grid = shown()!!.list(R.id.whoLikesMeRecyclerView)
        until { grid.childCount == 2 }
        assertEquals(setOf(jo.name, kim.name), grid.texts(R.id.likesCellNameTextView).toSet())
        grid.row((0..1).first { grid.row(it).findViewById<TextView>(R.id.likesCellNameTextView).text == jo.name }).performClick()

        until { activity.supportFragmentManager.fragments.any { it is LikesProfileFragment && it.view != null } }
        val profile = activity.supportFragmentManager.fragments.first { it is LikesProfileFragment }
        profile.view!!.findViewById<View>(R.id.acceptMatchButton).performClick()
        // Accepting makes the match and removes Jo from the grid. The profile closes and the
        // new-match screen starts.
        until { myMatches().contains(jo.name) && grid.childCount == 1 }
        assertEquals(listOf(kim.name), grid.texts(R.id.likesCellNameTextView))
        assertFalse(activity.supportFragmentManager.fragments.any { it is LikesProfileFragment })
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NewMatchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun whoLikesMeOpensAgainAfterItsLastLikerWasAnswered() {
        signIn(subscriber = true)
        Member("Lea").likes()
        openMessages(0)
        fun openLikes(): RecyclerView {
            val queue = (shown() as MessagesFragment).list(R.id.matchesRecyclerView)
            until { queue.childCount == 1 }
            queue.row(0).performClick()
            until { shown() is WhoLikesMeFragment && shown()!!.view != null }
            return shown()!!.list(R.id.whoLikesMeRecyclerView).also { grid -> until { grid.childCount == 1 } }
        }
        openLikes().row(0).performClick()
        until { activity.supportFragmentManager.fragments.any { it is LikesProfileFragment && it.view != null } }
        activity.supportFragmentManager.fragments.first { it is LikesProfileFragment }.view!!.findViewById<View>(R.id.dislikeButton).performClick()
        // Disliking the last liker returns to the Messages tab.
        until { shown() is MessagesFragment && shown()!!.view != null }

        val mia = Member("Mia").likes()
        engine.matchManager.refreshMatches()
        // After refreshing, only Mia is listed; Lea, already answered, does not come back.
        assertEquals(listOf(mia.name), openLikes().texts(R.id.likesCellNameTextView))
    }

    @Test
    fun othersMeetTheSubscriptionOfferAndThenWhoLikesMe() {
        signIn()
        Member("Nia").likes()
        val queue = openMessages(0).list(R.id.matchesRecyclerView)
        until { queue.childCount == 1 }
        queue.row(0).performClick()
        until { shown() is PurchaseSubscriptionFragment && shown()!!.view != null }

        // A purchase at the store (which only a test's own call makes) opens who likes me.
        val purchase = "paid-" + newToken()
        server.registerPurchase(purchase)
        BillingClient.setPendingPurchase(activity.application, "weekly", purchase)
        val offer = shown()!!
        until { offer.list(R.id.basePurchaseRecyclerView).childCount > 0 }
        val buy = offer.view!!.findViewById<ViewGroup>(R.id.loading_button_wrapper)
        (0 until buy.childCount).map { buy.getChildAt(it) }.first { it is Button }.performClick()
        until { shown() is WhoLikesMeFragment }
    }
}
