/*
 * Holds a user's position as float latitude and longitude plus a long id, with value equality over
 * all three fields and a readable toString.
 */
package hu.gallaren.idokep.data.local.database.location.entity;

import dramerex.g8;

public final class UserCurrentPositionEntity {

    public final long id;
    public final float latitude;
    public final float longitude;

    /**
     * Arguments come in the order latitude, longitude, id, which is not the order in which the
     * fields are declared.
     */
    public UserCurrentPositionEntity(float latitude, float longitude, long id) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.longitude) + g8.b(this.latitude, Long.hashCode(this.id) * 31, 31);
    }

    /**
     * Sets the id to 0 for callers that have no id to give.
     */
    public UserCurrentPositionEntity(float latitude, float longitude) {
        this(latitude, longitude, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserCurrentPositionEntity)) {
            return false;
        }
        UserCurrentPositionEntity userCurrentPositionEntity = (UserCurrentPositionEntity) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return this.id == userCurrentPositionEntity.id && Float.compare(this.latitude, userCurrentPositionEntity.latitude) == 0 && Float.compare(this.longitude, userCurrentPositionEntity.longitude) == 0;
    }

    @Override
    public final String toString() {
        return "UserCurrentPositionEntity(id=" + this.id + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
