package lang;

/**
 * Told which language row was tapped.
 */
public interface LanguageSelectListener {
    void onLanguageSelected(String code);
}
