/*
 * Compass headings, each with a short code used in picture file names and a full name shown in the
 * heading spinner. AUTOMATIC has an empty code and means the compass reading is used instead.
 * Ordinals are what preferences store, so reordering the constants changes what saved values mean.
 */
package hu.gallaren.idokep.webcameralibrary.utils;

public enum Heading {
    AUTOMATIC(""        , "Automatikus"),
    NORTH(    "E"       , "Észak"      ),
    NORTH_EAST("EK"     , "Északkelet" ),
    EAST(     "K"       , "Kelet"      ),
    SOUTH_EAST("DK"     , "Délkelet"   ),
    SOUTH(    "D"       , "Dél"         ),
    SOUTH_WEST("DNY"    , "Délnyugat"   ),
    WEST(     "NY"      , "Nyugat"      ),
    NORTH_WEST("ENY"    , "Északnyugat");

    private final String mShortName;
    private final String mFullName;

    Heading(final String shortName, final String fullName) {
        mShortName = shortName;
        mFullName = fullName;
    }

    public final String getFullName() {
        return mFullName;
    }

    public final String getShortName() {
        return mShortName;
    }
}
