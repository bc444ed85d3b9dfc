package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module2x1

import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler

/**
 * Narrows getType so every 2x1 handler reports a Module2x1Content.
 */
interface Module2x1Handler : ModularItemHandler {
    val type: Module2x1Content
}
