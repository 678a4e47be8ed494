package lang;

/**
 * One row of the language pickers: the name shown and the code that gets saved.
 */
public class LanguageItem {
    /** Display name, e.g. "English". */
    public final String name;
    /** Language code saved to prefs, e.g. "en". */
    public final String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
