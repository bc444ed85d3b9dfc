package hu.gallaren.idokep.common.skycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SkyCodesTest {

    @Test
    public void nightCodeFindsItsSkyAndTheNightIcon() {
        SkyCode shower = SkyCode.SHOWER;
        assertSame(shower, SkyCodes.findCode(shower.getAltCode()));
        assertEquals(shower.getAltIconRes(), SkyCodes.getIconRes(shower.getAltCode()));
        assertEquals(shower.getIconRes(), SkyCodes.getIconRes(shower.getCode()));
    }

    @Test
    public void unknownCodeFallsBackToBright() {
        assertSame(SkyCode.BRIGHT, SkyCodes.findCode("no such code"));
        assertEquals(SkyCode.BRIGHT.getAltLabelRes(), SkyCodes.getLabelRes("no such code"));
    }
}
