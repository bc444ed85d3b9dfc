/*
 * Holds one public, non-final static int, city_coordinates, assignable anywhere.
 */
package hu.gallaren.idokep.data.repository;

public abstract class StringResourceIds {

    public static int city_coordinates = 2131951616;
}
