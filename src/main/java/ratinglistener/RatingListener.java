package ratinglistener;

/**
 * Told what the rating dialog's buttons did.
 */
public interface RatingListener {
    /** The submit button was pressed with this many stars. */
    void onRate(float rating);

    /** The negative button was pressed. */
    void onNotNow();
}
