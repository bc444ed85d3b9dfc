package kotlin.reflect.jvm.internal;

import android.content.Context;

import java.util.ArrayList;

import hu.gallaren.idokep.data.repository.localWeather.domain.AlertItem;
import hu.gallaren.idokep.data.repository.localWeather.domain.LocalWeather;
import hu.gallaren.idokepv3.adapter.pojo.AlertData;

/** The app's alert rows, filed under this name: one row per weather alert of the selected place. */
public final class i {
    private i() {
    }

    /** Each alert's text is its type and its degree; the icon is the degree's. No local weather gives no rows. */
    public static ArrayList<AlertData> p(Context context, LocalWeather localWeather, Object weather) {
        ArrayList<AlertData> rows = new ArrayList<>();
        if (localWeather == null) {
            return rows;
        }
        for (AlertItem alert : localWeather.getAlerts()) {
            String text = context.getString(alert.alertType.getStringRes()) + " " + context.getString(alert.alertLevel.getStringRes());
            rows.add(new AlertData(text, alert.alertLevel.getIconRes()));
        }
        return rows;
    }
}
