package androidx.work.impl.model;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import hu.gallaren.idokep.data.local.database.advert.AdvertRuleDao_Impl;
import hu.gallaren.idokep.data.local.database.camera.dao.CameraDaoImpl;
import hu.gallaren.idokep.data.local.database.city.dao.CityDaoImpl;
import hu.gallaren.idokep.data.local.database.cognition.dao.CognitionDaoImpl;
import hu.gallaren.idokep.data.local.database.maps.dao.MapRegionRelationDaoImpl;
import hu.gallaren.idokep.data.local.database.nowcast.dao.NowCastDaoImpl;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Room step of the app's DAOs, chosen by the opcode (the steps R8 merged here that nothing
 * builds are in j.2.java). Most cases write through the SQLiteConnection given as input; 4, 22
 * and 26 load a relation into the map given as input, with the connection held in c.
 */
public final class j implements Function1 {
    public final byte a;
    public final Object b;
    public final Object c;

    public j(Object target, Object argument, byte opcode) {
        this.a = opcode;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object invoke(Object input) {
        switch (a) {
            case 4:
                ((AdvertRuleDao_Impl) this.b).loadRulesByType((SQLiteConnection) this.c, (ArrayMap) input);
                return Unit.INSTANCE;
            case 6:
                // Returns the id from insertAndReturnId; the other writes return Unit.
                return ((CameraDaoImpl) this.b).insertAdapter.insertAndReturnId((SQLiteConnection) input, this.c);
            case 8:
                ((CityDaoImpl) this.b).insertAdapter.insert((SQLiteConnection) input, this.c);
                return Unit.INSTANCE;
            case 10:
                return ((CognitionDaoImpl) this.b).insertAdapter.insertAndReturnIdsList((SQLiteConnection) input, (Collection) this.c);
            case 22:
                ((MapRegionRelationDaoImpl) this.b).fetchMapRegions((SQLiteConnection) this.c, (LongSparseArray) input);
                return Unit.INSTANCE;
            default:
                ((NowCastDaoImpl) this.b).loadProbabilities((SQLiteConnection) this.c, (LongSparseArray) input);
                return Unit.INSTANCE;
        }
    }
}
