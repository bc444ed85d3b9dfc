package hu.gallaren.idokep.data.remote.language;

/**
 * Declares no members, so implementing it requires nothing.
 */
public interface LanguageService {

}
