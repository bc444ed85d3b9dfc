/*
 * Wraps the observations as one value; equality compares items in order.
 */
package hu.gallaren.idokep.data.repository.cognition.domain

data class CognitionList(
    val items: List<Cognition>
)
