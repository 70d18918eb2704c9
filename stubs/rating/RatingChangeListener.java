// Stand-in for the rating bar library's change listener under the name the code uses: gets the new
// rating when the user moves the stars.
package rating;

public interface RatingChangeListener {
    void onRatingChanged(float rating);
}
