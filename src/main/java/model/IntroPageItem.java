package model;

/**
 * One onboarding page: its number, a title and a text.
 */
public class IntroPageItem {
    /** The page's number, 0 to 2 (IntroScreen passes the index, not a drawable id). */
    public final int image;
    public final String title;
    public final String content;

    public IntroPageItem(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }
}
