/*
 * Holds one SkyCode in a public final field, so readers access it directly.
 */
package hu.gallaren.idokepv3.event;

import hu.gallaren.idokep.common.skycode.SkyCode;

public class ShowInfoDialog {

    public final SkyCode skyImage;

    public ShowInfoDialog(SkyCode skyImage) {
        this.skyImage = skyImage;
    }

}
