/*
 * What the matches screen lists: matches, offered super matches and a likes preview.
 */
package com.ralneto.datingapp.engine.models.matching

class MatchesModel(
    val matches: List<MatchProfileData>,
    val potentialSuperMatches: List<PotentialSuperMatchProfileData>,
    val whoLikesMe: WhoLikesMePreview?
)
