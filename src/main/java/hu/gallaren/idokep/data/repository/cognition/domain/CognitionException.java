/*
 * Checked exception whose text is kept in its own field and returned by getMessage.
 */
package hu.gallaren.idokep.data.repository.cognition.domain;

public final class CognitionException extends Exception {
    public final String message;

    public CognitionException(String str) {
        this.message = str;
    }

    /**
     * The constructor never passes the text to Throwable, so this override is the only way callers
     * get it back.
     */
    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
