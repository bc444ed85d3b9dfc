/*
 * Callback interface receiving the AdvertType of a shown advert.
 */
package hu.gallaren.idokepv3.advert

import hu.gallaren.idokep.common.advert.AdvertType

interface AdvertShownListener {

    fun onAdvertShown(advertType: AdvertType)
}
