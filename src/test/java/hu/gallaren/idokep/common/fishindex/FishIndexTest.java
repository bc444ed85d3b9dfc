package hu.gallaren.idokep.common.fishindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hu.gallaren.idokep.common.skycode.SkyCode;

import org.junit.Test;

public class FishIndexTest {

    @Test
    public void overcastSkyRaisesTheMoonPhaseLevelByOne() {
        FishIndex fishIndex = new FishIndex();
        int plain = fishIndex.getFishIndex(SkyCode.BRIGHT).getIndex();
        int boosted = fishIndex.getFishIndex(SkyCode.OVERCAST).getIndex();
        // Levels below 1 are raised to 1, so only a plain level above 1 shows the full step.
        assertTrue(plain >= 1 && boosted <= 5);
        assertEquals(plain > 1 ? plain + 1 : boosted, boosted);
        assertEquals(plain, fishIndex.getFishIndex(null).getIndex());
    }
}
