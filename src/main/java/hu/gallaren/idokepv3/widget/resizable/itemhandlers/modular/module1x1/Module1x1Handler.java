package hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.module1x1;

import hu.gallaren.idokepv3.widget.resizable.itemhandlers.modular.ModularItemHandler;

/**
 * Narrows the modular handler contract to a single fixed 1x1 content type.
 */
public interface Module1x1Handler extends ModularItemHandler {
    Module1x1Type getType();
}
