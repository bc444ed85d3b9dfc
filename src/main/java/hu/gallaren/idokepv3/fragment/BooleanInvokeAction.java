/*
 * Wraps a RegisterFragment as a Kotlin no-argument function: invoking it calls
 * finishWithResult(false) when action is 0 and finishWithResult(true) for any other byte, then
 * returns Unit.
 */
package hu.gallaren.idokepv3.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanInvokeAction implements Function0 {
    public final byte action;
    public final RegisterFragment fragment;

    public BooleanInvokeAction(RegisterFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // RegisterFragment is used through its AuthFormFragment type here.
        AuthFormFragment target = this.fragment;
        switch (this.action) {
            case 0:
                target.finishWithResult(false);
                return Unit.INSTANCE;
            default:
                target.finishWithResult(true);
                return Unit.INSTANCE;
        }
    }
}
