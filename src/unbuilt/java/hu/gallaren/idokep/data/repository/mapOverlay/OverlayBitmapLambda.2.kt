package hu.gallaren.idokep.data.repository.mapOverlay

import dramerex.l0
import dramerex.yy0

// The rest of OverlayBitmapLambda: the ads SDK's overlay code R8 merged into it; nothing in the app calls show.
    fun show(owner: l0, key: Int) {
        with(owner as yy0) {
            a(key)
            p()
        }
    }
