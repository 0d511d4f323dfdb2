package intelligent.creatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void bannerIsBuiltOnceAndPlacedAboveTheGameViewWithItsRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(activity);
        layout.addView(new android.view.View(activity));
        // An empty ad unit id and AdSize.a are enough here; the last two arguments are the
        // RelativeLayout rule verbs to apply.
        BannerAd banner = new BannerAd(layout, activity, "", AdSize.a, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);

        AdView adView = banner.getAdView();

        assertSame(adView, banner.getAdView());
        // The game view was the only child before, so 2 shows the banner was added exactly once.
        assertEquals(2, layout.getChildCount());
        assertSame(adView, layout.getChildAt(1));
        int[] rules = ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules();
        // getRules is indexed by rule verb, and TRUE marks a rule that takes no anchor view.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }
}
