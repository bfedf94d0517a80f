/*
 * Stand-in for the AndRatingBar library (per.wsj.library) for this app: a star rating bar declared in
 * layout XML. The app only uses RatingBar's own members (setOnRatingBarChangeListener with
 * RatingBar.OnRatingBarChangeListener, ratings), so it is the platform RatingBar; its android:
 * attributes (numStars, stepSize, rating, isIndicator) apply.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
