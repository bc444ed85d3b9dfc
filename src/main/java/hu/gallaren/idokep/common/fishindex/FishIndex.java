package hu.gallaren.idokep.common.fishindex;

import hu.gallaren.idokep.common.skycode.SkyCode;
import hu.gallaren.idokep.common.skycode.SkyCodes;

import java.util.Calendar;

/**
 * Fishing index from the moon phase of today, raised by one for a sky that boosts biting.
 */
public final class FishIndex {
    private static final FishIndexCompanion Companion = new FishIndexCompanion();

    public final FishingIndexLevel getFishIndex(SkyCode skyCode) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // With MONTH zero-based, this moves January and February into the previous year as months 12
        // and 13.
        if (month < 2) {
            year--;
            month += 12;
        }
        // Approximate moon phase (0..8) from the current date
        float lunations = (hour / 24.0f + ((month + 1) * 30.6f + year * 365.25f + day) - 694039.06f) / 29.530588f;
        float phase = (lunations - (int) lunations) * 8.0f;
        while (phase >= 8.0f) {
            phase -= 8.0f;
        }
        // The cosine term gives 4 at phase 0 and phase 4, and 0 at phases 2 and 6. A boosting sky
        // code adds 1, so the level stays within 0..5.
        int level = Math.round((float) ((Math.cos(phase / 2.0f * Math.PI) + 1.0) * 2.0)
                + (skyCode != null && SkyCodes.boostingCodes.contains(skyCode) ? 1 : 0));
        for (FishingIndexLevel fishingIndexLevel : FishingIndexLevel.values()) {
            if (fishingIndexLevel.getIndex() == Math.max(level, 1)) {
                return fishingIndexLevel;
            }
        }
        return FishingIndexLevel.AVERAGE;
    }
}
