package hu.gallaren.idokepv3.fragment;

/**
 * Forwards a failure to the form fragment; flag 0 reports it with {@code false}, any other flag with {@code true}.
 */
public final class ErrorResultCallback implements kotlin.jvm.functions.Function1 {
    public final byte flag;
    public final RegisterFragment handler;

    public ErrorResultCallback(RegisterFragment handler, byte flag) {
        this.flag = flag;
        this.handler = handler;
    }

    /**
     * t1 must be a Throwable or the cast throws. Both branches return Unit, so the flag changes
     * only the boolean passed to showError.
     */
    @Override
    public Object invoke(Object t1) {
        switch (flag) {
            case 0: handler.showError(false, (Throwable) t1); return kotlin.Unit.INSTANCE;
            default: handler.showError(true, (Throwable) t1); return kotlin.Unit.INSTANCE;
        }
    }
}
