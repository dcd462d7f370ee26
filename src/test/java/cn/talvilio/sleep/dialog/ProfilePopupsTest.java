/*
 * Builds each popup directly on a bare AppCompatActivity and shows it through XPopup, idling the
 * main looper so the posted show and dismiss steps run. The consent popup must report only confirm
 * when its commit button is clicked, then close. The city chooser gets 25 cities and must page
 * them 12 at a time, reporting the picked city's index in the whole list.
 */
package cn.talvilio.sleep.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.entity.TaskBrandTabEntity;

/** The consent popup and the city chooser, shown as their (missing) callers would. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePopupsTest {

    @Test
    public void theConsentPopupReportsTheChoiceAndCloses() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> heard = new ArrayList<>();
        // The callback records which of its two methods ran, and in what order.
        AgreementDialog2 popup = new AgreementDialog2(activity, new AgreementDialog2.AgreementCallback() {
            @Override public void onConfirm() { heard.add("confirm"); }
            @Override public void onCancel() { heard.add("cancel"); }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        // Idling lets the posted show steps finish before the popup's views are looked up. The
        // idle after the click lets the dismissal run.
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), heard);
        assertFalse(popup.isShow());
    }

    @Test
    public void theCityChooserPagesTwelveCitiesAndReportsTheOnePicked() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<TaskBrandTabEntity> cities = new ArrayList<>();
        // 25 cities at 12 a page make 3 pages: cities 0–11, 12–23 and 24.
        for (int i = 0; i < 25; i++) cities.add(new TaskBrandTabEntity("城市" + i));
        int[] picked = {-1};
        CityChooseView chooser = new CityChooseView(activity, cities, 3, index -> picked[0] = index);
        new XPopup.Builder(activity).asCustom(chooser).show();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = chooser.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children in no set order. The second page is
        // therefore found by its first item, city 12, and not by child index.
        GridView second = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView page = (GridView) pager.getChildAt(i);
            if (((TaskBrandTabEntity) page.getAdapter().getItem(0)).getName().equals("城市12")) second = page;
        }
        assertEquals(12, second.getAdapter().getCount());
        // The third cell of the second page is city 12 + 2 = 14. The listener is given that index
        // in the whole list, not the position within the page.
        second.getAdapter().getView(2, null, second).performClick();
        assertEquals(14, picked[0]);
    }
}
