/*
 * Room-backed access to the rows of the advertRule table. Two static converters turn AdvertType
 * values into the exact text stored in the advertType column and back again. loadRulesByType uses
 * the text-to-enum direction while filling caller-supplied lists with AdvertRuleEntity rows
 * grouped by type. The enum-to-text direction reads AdvertTypeSwitchMap, so both converters and
 * that map must list the same twelve names.
 */
package hu.gallaren.idokep.data.local.database.advert;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.model.j;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.local.database.IdokepRoomDatabase_Impl;
import hu.gallaren.idokep.data.local.database.advert.entity.AdvertRuleEntity;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.types.q;

import org.chromium.net.impl.i;

public final class AdvertRuleDao_Impl implements AdvertDao {
    public static final AdvertRuleCompanion Companion = new AdvertRuleCompanion();
    /**
     * Both adapters are built from the same DatabaseInsertAdapter class around this DAO; only the
     * byte passed in tells them apart (1 here, 0 for insertAdapter).
     */
    public final DatabaseInsertAdapter deleteAdapter;
    public final RoomDatabase database;
    public final DatabaseInsertAdapter insertAdapter;

    public AdvertRuleDao_Impl(IdokepRoomDatabase_Impl roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DatabaseInsertAdapter(this, (byte) 0);
        this.deleteAdapter = new DatabaseInsertAdapter(this, (byte) 1);
    }

    /**
     * Switches on the hash code first and then confirms with equals, so a different string with
     * the same hash cannot match. The comparison is exact and case-sensitive, so "zoom" is
     * unknown. A null argument throws NullPointerException at hashCode.
     */
    public static AdvertType stringToAdvertType(String str) {
        int iHashCode = str.hashCode();
        AdvertType advertType = null;
        switch (iHashCode) {
            case -1842536857:
                if (str.equals("SPLASH")) {
                    advertType = AdvertType.SPLASH;
                    break;
                }
                break;
            case -1182630683:
                if (str.equals("GYROSCOPE")) {
                    advertType = AdvertType.GYROSCOPE;
                    break;
                }
                break;
            case -1045198209:
                if (str.equals("WEBCAM_FULLSCREEN")) {
                    advertType = AdvertType.WEBCAM_FULLSCREEN;
                    break;
                }
                break;
            case -791140702:
                if (str.equals("INTERTISTIAL")) {
                    advertType = AdvertType.INTERTISTIAL;
                    break;
                }
                break;
            case 2759635:
                if (str.equals("ZOOM")) {
                    advertType = AdvertType.ZOOM;
                    break;
                }
                break;
            case 313214751:
                if (str.equals("BILLBOARD")) {
                    advertType = AdvertType.BILLBOARD;
                    break;
                }
                break;
            case 423568112:
                if (str.equals("PR_NEWS")) {
                    advertType = AdvertType.PR_NEWS;
                    break;
                }
                break;
            case 818723603:
                if (str.equals("SLIDER_MAP_WEATHER_DEPENDENT")) {
                    advertType = AdvertType.SLIDER_MAP_WEATHER_DEPENDENT;
                    break;
                }
                break;
            case 1592552670:
                if (str.equals("SLIDER_MAP")) {
                    advertType = AdvertType.SLIDER_MAP;
                    break;
                }
                break;
            case 1876474760:
                if (str.equals("CLOTHING")) {
                    advertType = AdvertType.CLOTHING;
                    break;
                }
                break;
            case 1927105722:
                if (str.equals("SLIDER_MAP_GOOGLE")) {
                    advertType = AdvertType.SLIDER_MAP_GOOGLE;
                    break;
                }
                break;
            case 2124224560:
                if (str.equals("SLIDER_DASH")) {
                    advertType = AdvertType.SLIDER_DASH;
                    break;
                }
                break;
        }
        // Unknown text is passed to q.u in a message that includes the value. If that call
        // returns, the method returns null.
        if (advertType == null) {
            q.u("Can't convert value to enum, unknown value: ".concat(str));
        }
        return advertType;
    }

    /**
     * Maps the ordinal through AdvertTypeSwitchMap to a number from 1 to 12 and returns the
     * matching stored name. For example, ZOOM maps to 9 and yields "ZOOM".
     */
    public static String advertTypeToString(AdvertType advertType) {
        switch (AdvertTypeSwitchMap.$EnumSwitchMapping$0[advertType.ordinal()]) {
            case 1:
                return "SPLASH";
            case 2:
                return "SLIDER_MAP";
            case 3:
                return "SLIDER_MAP_WEATHER_DEPENDENT";
            case 4:
                return "PR_NEWS";
            case 5:
                return "INTERTISTIAL";
            case 6:
                return "SLIDER_DASH";
            case 7:
                return "BILLBOARD";
            case 8:
                return "CLOTHING";
            case 9:
                return "ZOOM";
            case 10:
                return "GYROSCOPE";
            case 11:
                return "WEBCAM_FULLSCREEN";
            case 12:
                return "SLIDER_MAP_GOOGLE";
            // Reached when the map holds 0 for this ordinal, because the constant was never
            // recorded there. i.a() is called, and null is returned if that call comes back.
            default:
                i.a();
                return null;
        }
    }

    /**
     * Fills the lists in fVar, which is keyed by stored advertType text, with the advertRule rows
     * of each type. The caller must place a list under every wanted key. Matching rows are
     * appended to those lists, not substituted for their contents.
     */
    public final void loadRulesByType(SQLiteConnection aVar, ArrayMap fVar) {
        java.util.Set cVarKeySet = fVar.keySet();
        java.util.Set s0Var = cVarKeySet;
        if (s0Var.isEmpty()) {
            return;
        }
        // More than 999 keys would exceed SQLite's traditional limit on bound parameters, so
        // Room's RelationUtil splits the map and passes the smaller pieces to the callback built
        // from this DAO and connection.
        if (fVar.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(fVar, true, new j(this, aVar, (byte) 4));
            return;
        }
        // Builds one placeholder per key. With the keys SPLASH and ZOOM the query ends in IN
        // (?,?), and SPLASH and ZOOM are bound to positions 1 and 2, because SQLite parameters are
        // 1-based.
        StringBuilder sbL = new StringBuilder("SELECT `id`,`userName`,`advertType`,`forceState` FROM `advertRule` WHERE `advertType` IN (");
        StringUtil.appendPlaceholders(sbL, s0Var.size());
        sbL.append(")");
        SQLiteStatement cVarPrepare = aVar.prepare(sbL.toString());
        Iterator it = cVarKeySet.iterator();
        int i = 1;
        while (true) {
            Iterator bVar = it;
            if (!bVar.hasNext()) {
                break;
            }
            cVarPrepare.bindText(i, (String) bVar.next());
            i++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(cVarPrepare, "advertType");
            // Without an advertType column there is nothing to group by. The method returns, and
            // the finally block still closes the statement.
            if (columnIndex == -1) {
                return;
            }
            while (cVarPrepare.step()) {
                // Rows are routed by their raw advertType text, so rows whose text matches no key
                // are skipped. Columns 0 to 3 are read by position in SELECT order.
                List list = (List) fVar.get(cVarPrepare.getText(columnIndex));
                if (list != null) {
                    long j = cVarPrepare.getLong(0);
                    String text = cVarPrepare.getText(1);
                    AdvertType advertTypeA = stringToAdvertType(cVarPrepare.getText(2));
                    // forceState keeps three states: SQL NULL stays null, 0 becomes false, and any
                    // other number becomes true, so 2 gives Boolean.TRUE.
                    Integer numValueOf = cVarPrepare.isNull(3) ? null : Integer.valueOf((int) cVarPrepare.getLong(3));
                    list.add(new AdvertRuleEntity(j, text, advertTypeA, numValueOf != null ? Boolean.valueOf(numValueOf.intValue() != 0) : null));
                }
            }
        } finally {
            cVarPrepare.close();
        }
    }
}
