/*
 * Defers creation of one of the database's DAO objects. An instance stores the database and a
 * small index, and each invoke call forwards to the matching static
 * IdokepRoomDatabase_Impl.createDaoN factory with that database. As a Kotlin Function0 it can be
 * handed to anything that expects a no-argument supplier, so the factory runs only when invoke is
 * called, not at construction.
 */
package hu.gallaren.idokep.data.local.database;

import kotlin.jvm.functions.Function0;

public final class LazyDaoProvider implements Function0 {
    /**
     * Set at construction and never changed. Values 0 to 19 pick createDao0 to createDao19, and
     * every other value picks createDao20.
     */
    public final byte daoIndex;
    /**
     * Passed unchanged to whichever factory method the index selects.
     */
    public final IdokepRoomDatabase_Impl database;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The index selects which database factory method is called
        switch (this.daoIndex) {
            case 0:
                return IdokepRoomDatabase_Impl.createDao0(this.database);
            case 1:
                return IdokepRoomDatabase_Impl.createDao1(this.database);
            case 2:
                return IdokepRoomDatabase_Impl.createDao2(this.database);
            case 3:
                return IdokepRoomDatabase_Impl.createDao3(this.database);
            case 4:
                return IdokepRoomDatabase_Impl.createDao4(this.database);
            case 5:
                return IdokepRoomDatabase_Impl.createDao5(this.database);
            case 6:
                return IdokepRoomDatabase_Impl.createDao6(this.database);
            case 7:
                return IdokepRoomDatabase_Impl.createDao7(this.database);
            case 8:
                return IdokepRoomDatabase_Impl.createDao8(this.database);
            case 9:
                return IdokepRoomDatabase_Impl.createDao9(this.database);
            case 10:
                return IdokepRoomDatabase_Impl.createDao10(this.database);
            case 11:
                return IdokepRoomDatabase_Impl.createDao11(this.database);
            case 12:
                return IdokepRoomDatabase_Impl.createDao12(this.database);
            case 13:
                return IdokepRoomDatabase_Impl.createDao13(this.database);
            case 14:
                return IdokepRoomDatabase_Impl.createDao14(this.database);
            case 15:
                return IdokepRoomDatabase_Impl.createDao15(this.database);
            case 16:
                return IdokepRoomDatabase_Impl.createDao16(this.database);
            case 17:
                return IdokepRoomDatabase_Impl.createDao17(this.database);
            case 18:
                return IdokepRoomDatabase_Impl.createDao18(this.database);
            case 19:
                return IdokepRoomDatabase_Impl.createDao19(this.database);
            // Catches 20 and every other unmatched value, including negative bytes, so invoke
            // always returns a result; an index of 25 or -1 still yields createDao20's object.
            default:
                return IdokepRoomDatabase_Impl.createDao20(this.database);
        }
    }

    /**
     * The database comes first and the index second, the reverse of the order the fields are
     * declared in.
     */
    public LazyDaoProvider(IdokepRoomDatabase_Impl idokepRoomDatabase_Impl, byte b) {
        this.daoIndex = b;
        this.database = idokepRoomDatabase_Impl;
    }
}
