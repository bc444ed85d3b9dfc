package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1

import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler

/**
 * Narrows the modular handler contract to a single fixed 1x1 content type.
 */
interface Module1x1Handler : ModularItemHandler {
    val type: Module1x1Type
}
