package model;

/**
 * One onboarding page: an image resource, a title and a text.
 */
public class IntroPageItem {
    /** Drawable resource id of the page image; 0 shows none. */
    public final int image;
    public final String title;
    public final String content;

    public IntroPageItem(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }
}
