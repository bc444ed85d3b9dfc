package hu.gallaren.idokep.data.remote.language;

/**
 * The app's language: updateLanguageCode() refreshes it, getLanguage() gives its code.
 */
public interface LanguageService {
    void updateLanguageCode();

    String getLanguage();
}
