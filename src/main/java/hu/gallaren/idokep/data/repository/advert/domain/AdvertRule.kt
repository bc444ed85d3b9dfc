/*
 * Holds a user name together with its VisibilityOverride force state.
 */
package hu.gallaren.idokep.data.repository.advert.domain

data class AdvertRule(
    val userName: String,
    val forceState: VisibilityOverride
)
