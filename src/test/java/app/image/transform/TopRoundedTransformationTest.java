/*
 * Checks that a top-rounded transformation clips with its own radius and not with one given to an
 * instance made later. A radius-2 transformation is built, then a radius-40 one, and a fully red
 * 200×200 bitmap is transformed by the first.
 */
package app.image.transform;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Cover images with rounded top corners: each transformation keeps the radius it was made with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopRoundedTransformationTest {

    @Test
    public void aSmallRadiusStaysSmallAfterALargeOneIsMade() {
        TopRoundedTransformation small = new TopRoundedTransformation(2);
        // Built and dropped: it can only matter through state that instances share.
        new TopRoundedTransformation(40);
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);

        Bitmap rounded = small.transform(new BitmapPoolAdapter(), source, 200, 200);

        // The circle of a 2-px corner is centred at (2, 2), so (8, 8) lies inside the rounded
        // shape and stays red. The circle of a 40-px corner is centred at (40, 40), about 45 px
        // from (8, 8), so with that radius the pixel would be cut away.
        assertEquals(Color.RED, rounded.getPixel(8, 8));
    }
}
