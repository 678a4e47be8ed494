package model;

/**
 * One onboarding page: its number, a title and a text.
 */
public class IntroPageItem {
    /** The page's number, 0 to 2. */
    public final int index;
    public final String title;
    public final String content;

    public IntroPageItem(int index, String title, String content) {
        this.index = index;
        this.title = title;
        this.content = content;
    }
}
