/*
 * Builds a profile's description by joining localized sentences from string resources: a randomly
 * chosen introduction, height in feet and inches, the hometown when one is set, and a sentence for
 * the profile's intent. Gender selects a pair of words, a subject and a post-pronoun, which are
 * passed into each sentence's format arguments; MALE and FEMALE share the same post-pronoun.
 * Sentences are joined with no separator, so any spacing must come from the resources.
 */
package com.ralneto.datingapp.ui.util

import android.content.Context
import com.ralneto.datingapp.engine.models.Gender
import com.ralneto.datingapp.engine.models.Intent
import com.ralneto.datingapp.engine.models.Profile
import com.ralneto.datingapp.R
import java.util.Random

class ProfileBuilder {

    companion object {

        private val introductionStringIds = arrayOf(R.string.profile_introduction_one, R.string.profile_introduction_two, R.string.profile_introduction_three, R.string.profile_introduction_four)

        fun buildIntroText(profile: Profile, ctx: Context): String {
            // A new Random picks one of four introductions on each call, so repeated builds of the
            // same profile can differ.
            val introString = introductionStringIds[Random().nextInt(introductionStringIds.size)]
            return String.format(getStringById(R.string.profile_text_intro, ctx), getStringById(introString, ctx), profile.firstName)
        }

        fun buildHeightText(profile: Profile, ctx: Context): String {
            // Height goes through the feet-and-inches split, so 180 cm becomes 5 and 11.
            val splitHeight = HeightHelper.cmToFeetInches(profile.height)
            val genderWords = genderWords(profile.gender, ctx)
            return String.format(getStringById(R.string.profile_text_height, ctx), genderWords.first, genderWords.second, splitHeight.first, splitHeight.second)
        }

        fun buildHometownText(profile: Profile, ctx: Context): String {
            val (genderOne, genderPostPronoun) = genderWords(profile.gender, ctx)
            return String.format(getStringById(R.string.profile_text_hometown, ctx), genderOne, genderPostPronoun, profile.homeCity)
        }

        fun buildProfileText(profile: Profile, context: Context): String {
            val (genderOne, genderPostPronoun) = genderWords(profile.gender, context)
            var text: String = "";
            text += buildIntroText(profile, context)

            text += buildHeightText(profile, context)

            // The hometown sentence is skipped only when homeCity is null; an empty city still
            // produces it.
            if (profile.homeCity != null) {
                text += buildHometownText(profile, context)
            }

            text += formatIntentText(profile.intent, genderOne, genderPostPronoun, context)
            return text;
        }

        private fun formatIntentText(intent: Intent, genderOne: String, genderPostPronoun: String, ctx: Context): String {
            // The when has no else and must cover every Intent, so a new constant needs its own
            // string here.
            return when(intent) {
                Intent.CASUAL -> String.format(getStringById(R.string.profile_intent_casual, ctx), genderOne, genderPostPronoun)
                Intent.OPEN -> String.format(getStringById(R.string.profile_intent_open, ctx), genderOne, genderPostPronoun)
                Intent.SERIOUS -> String.format(getStringById(R.string.profile_intent_serious, ctx), genderOne, genderPostPronoun)
            }
        }

        private fun genderWords(gender: Gender, ctx: Context): Pair<String, String> {
            return when(gender) {
                Gender.FEMALE -> Pair(getStringById(R.string.profile_gender_one_female, ctx), getStringById(R.string.profile_gender_postpronoun_malefemale, ctx))
                Gender.MALE -> Pair(getStringById(R.string.profile_gender_one_male, ctx), getStringById(R.string.profile_gender_postpronoun_malefemale, ctx))
                Gender.OTHER -> Pair(getStringById(R.string.profile_gender_one_other, ctx), getStringById(R.string.profile_gender_postpronoun_other, ctx))
            }
        }

        /**
         * Every resource lookup goes through the caller's Context, so the text follows that
         * context's locale.
         */
        private fun getStringById(id: Int, ctx: Context): String {
            return ctx.getString(id)
        }
    }

}
