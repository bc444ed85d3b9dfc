/*
 * Checks SkyCodes lookups against SkyCode constants. A code's alternate form finds the same
 * SkyCode and its alternate icon, and the plain code gives the plain icon. Widget labels follow
 * the day and night forms, and an unknown code falls back to BRIGHT.
 */
package hu.gallaren.idokep.common.skycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import hu.gallaren.idokep.common.DrawableResourceIds;

import org.junit.Test;

public class SkyCodesTest {

    @Test
    public void nightCodeFindsItsSkyAndTheNightIcon() {
        SkyCode shower = SkyCode.SHOWER;
        assertSame(shower, SkyCodes.findCode(shower.getAltCode()));
        assertEquals(shower.getAltIconRes(), SkyCodes.getIconRes(shower.getAltCode()));
        assertEquals(shower.getIconRes(), SkyCodes.getIconRes(shower.getCode()));
        // the widgets' sky image: the night code gives the night form, the day code the day one, the clear night (001) its night form
        assertEquals(DrawableResourceIds.widget_306_e_zapor, SkyCodes.getLabelRes(shower.getAltCode()));
        assertEquals(DrawableResourceIds.widget_06_zapor, SkyCodes.getLabelRes(shower.getCode()));
        assertEquals(DrawableResourceIds.widget_301_e_derult, SkyCodes.getLabelRes(SkyCode.BRIGHT_NIGHT.getCode()));
    }

    @Test
    public void unknownCodeFallsBackToBright() {
        assertSame(SkyCode.BRIGHT, SkyCodes.findCode("no such code"));
        // The fallback label is BRIGHT's alternate label, not its plain one.
        assertEquals(SkyCode.BRIGHT.getAltLabelRes(), SkyCodes.getLabelRes("no such code"));
    }
}
