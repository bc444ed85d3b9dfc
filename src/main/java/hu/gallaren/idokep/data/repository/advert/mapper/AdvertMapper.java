/*
 * Final class with no members beyond its implicit constructor.
 */
package hu.gallaren.idokep.data.repository.advert.mapper;

public final class AdvertMapper {
}
