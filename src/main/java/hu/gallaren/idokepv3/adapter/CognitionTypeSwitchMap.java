/*
 * Maps each CognitionItemType ordinal to a fixed case number: CREATOR 1, LOADING 2, HEADER 3, SENT
 * 4. A switch can then use these numbers whatever order the enum is declared in; any ordinal not
 * assigned stays 0.
 */
package hu.gallaren.idokepv3.adapter;

import hu.gallaren.idokepv3.adapter.cognition.CognitionItemType;

public abstract class CognitionTypeSwitchMap
{
    public static final int[] $SwitchMap$hu$gallaren$idokepv3$adapter$cognition$CognitionItemType = new int[ CognitionItemType
            .values().length ];

    static {
        try {
            // Each assignment is guarded on its own, so a constant absent from the enum at run
            // time only leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$hu$gallaren$idokepv3$adapter$cognition$CognitionItemType[ CognitionItemType
                    .CREATOR.ordinal() ] = 1;
        } catch( NoSuchFieldError ignore ) { }

        try {
            $SwitchMap$hu$gallaren$idokepv3$adapter$cognition$CognitionItemType[ CognitionItemType
                    .LOADING.ordinal() ] = 2;
        } catch( NoSuchFieldError ignore ) { }

        try {
            $SwitchMap$hu$gallaren$idokepv3$adapter$cognition$CognitionItemType[ CognitionItemType
                    .HEADER.ordinal() ] = 3;
        } catch( NoSuchFieldError ignore ) { }

        try {
            $SwitchMap$hu$gallaren$idokepv3$adapter$cognition$CognitionItemType[ CognitionItemType
                    .SENT.ordinal() ] = 4;
        } catch( NoSuchFieldError ignore ) { }

    }
}
