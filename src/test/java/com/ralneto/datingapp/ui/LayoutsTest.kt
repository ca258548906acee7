/*
 * Inflates each listed layout with the app theme and checks that every id the screens look up is
 * present with the expected view class. Each class is found by simple name in a fixed list of
 * packages. A second check inflates the settings layout and reads the title its promo_matches
 * button shows.
 */
package com.ralneto.datingapp.ui

import android.support.v7.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralneto.datingapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {

    /**
     * Inflating with the app's theme lets views that read theme attributes get the values they get
     * in the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    // Each layout with the ids its code looks up, as id:ViewType (TextView when no type is given)
    private val layouts = mapOf(
        R.layout.activity_main to "main_container:FrameLayout tabBarContainer:View homeContainer:View " +
            "messagesContainer:View profileContainer:View homeButton:ImageView messageButton:ImageView " +
            "profileButton:ImageView homeText messagesText profileText unreadMessageCountTextView",
        R.layout.fragment_login to "noVidLayout:LinearLayout landingVidView:VideoView loginSubheader loginTerms " +
            "loginButton:Button",
        R.layout.fragment_verify_number to "verifyNumberTermsCheckbox:AnimatedCheckbox " +
            "verifyNumberPhoneEntry:EditText verifyNumberContinueButton:Button verifyNumberLogoutButton:Button " +
            "verifyNumberLoadingOverlay:View verifyNumberTerms",
        R.layout.fragment_verify_code to "verifyCodeEntry:PinEntryEditText verifyCodeBackButton:ImageButton " +
            "verifyCodeResendButton:Button verifyCodeSubtitle verifyCodeLoadingOverlay:View",
        R.layout.component_loading_button to "loading_button_wrapper:RelativeLayout loading_button_text " +
            "loading_spinner:ProgressBar",
        R.layout.dialog_choose_source to "btn_facebook:Button btn_gallery:Button",
        R.layout.fragment_licences to "btn_back:ImageButton rv_licences:RecyclerView",
        R.layout.fragment_single_licence to "btn_back:ImageButton tv_toolbar_title tv_licence_content",
        R.layout.fragment_settings to "hideAccountTitleTextView buySuperMatchCountTextView distanceValueTextView " +
            "ageRangeValueTextView heightValueTextView shareAppTitleTextView versionTextView " +
            "notificationsMessageSwitch:Switch notificationsNewMatchesSwitch:Switch allowOtherBrandsSwitch:Switch " +
            "notificationsLikesSwitch:Switch notificationsMessagesProgressBar:View " +
            "notificationsNewMatchesProgressBar:View allowOtherBrandsProgressBar:View " +
            "notificationsLikesProgressBar:View promo_features:PromoButton promo_matches:PromoButton " +
            "intentEveryoneRadioButton:RadioButton intentSeriousRadioButton:RadioButton " +
            "intentCasualRadioButton:RadioButton intentOpenRadioButton:RadioButton men_segmented_button:Button " +
            "everyone_segmented_button:Button women_segmented_button:Button men_segment_background:Button " +
            "everyone_segmented_background:Button women_segmented_background:Button superMatchCard:ConstraintLayout " +
            "hideAccountCard:ConstraintLayout shareAppCard:ConstraintLayout helpSupportCard:ConstraintLayout " +
            "privacyPolicyConstraintLayout:ConstraintLayout termsOfServiceConstraintLayout:ConstraintLayout " +
            "licencesConstraintLayout:ConstraintLayout logoutCard:ConstraintLayout " +
            "deleteAccountCard:ConstraintLayout distanceSeekBar:SeekBar ageSeekBar:RangeSeekBar " +
            "heightSeekBar:RangeSeekBar",
        R.layout.fragment_hide_account to "btn_back:ImageButton btn_hide:SpinningButton tv_hide_title " +
            "tv_hide_message1 tv_hide_message2",
        R.layout.fragment_base_purchase to "btn_back:ImageButton purchase_pager:PagerInScrollView " +
            "dot_tab_layout:TabLayout basePurchaseProgressSpinner:ProgressBar basePurchaseHeaderImage:ImageView " +
            "basePurchaseButtonLayout:FrameLayout basePurchaseInfoTextView basePurchaseTermsTextView " +
            "basePurchaseRecyclerView:RecyclerView",
        R.layout.purchase_cell to "purchaseCellParentLayout:RoundBorderedConstraintLayout purchaseCellName " +
            "purchaseCellImage:ImageView purchaseCellPrice",
        R.layout.fragment_purchase_pager to "purchaseIconView:ImageView purchaseTitleTextView " +
            "purchaseDescriptionTitleTextView purchaseDescriptionSubtitleTextView"
    )

    /**
     * Packages are tried in this order for a simple class name, so a name defined in two packages
     * resolves to the earlier one.
     */
    private val packages = listOf("android.widget", "android.view", "android.support.constraint",
        "android.support.design.widget", "android.support.v7.widget", "com.ralneto.datingapp.ui.components",
        "com.ralneto.datingapp.ui.settings.component", "com.ralneto.datingapp.ui.verifynumber.component")

    /**
     * runCatching turns each Class.forName failure into null. firstNotNullOf throws
     * NoSuchElementException when no package has the class, so a misspelt type fails the test.
     */
    private fun viewClass(name: String): Class<*> =
        packages.firstNotNullOf { runCatching { Class.forName("$it.$name") }.getOrNull() }

    @Test
    fun screensHoldTheViewsTheirCodeLooksUp() {
        // mapValues keeps each inflated root under its layout, which lets the last check reach
        // into the settings layout.
        val roots = layouts.mapValues { (layout, views) ->
            LayoutInflater.from(context).inflate(layout, FrameLayout(context), false).also { root ->
                views.split(" ").map { it.split(":") }.forEach { idAndType ->
                    val id = context.resources.getIdentifier(idAndType[0], "id", context.packageName)
                    // An entry with no type part, such as homeText, has only one element, so
                    // getOrElse falls back to TextView.
                    val type = viewClass(idAndType.getOrElse(1) { "TextView" })
                    // getIdentifier returns 0 for an unknown name, and findViewById returns null
                    // for an id not in the layout. Since isInstance(null) is false, a missing
                    // view, an unknown id and a wrong type all fail, with the id:type text as the
                    // message.
                    assertTrue(idAndType.joinToString(":"), type.isInstance(root.findViewById(id)))
                }
            }
        }
        // PromoButton reads its attributes by index, so their order in the styleable matters
        val promo = roots.getValue(R.layout.fragment_settings).findViewById<View>(R.id.promo_matches)
        // The title inside the promo_matches button must show the promo_matches_title string,
        // which holds only if the button picked the right attribute from the layout.
        assertEquals(context.getString(R.string.promo_matches_title), promo.findViewById<TextView>(R.id.promo_button_title).text.toString())
    }
}
