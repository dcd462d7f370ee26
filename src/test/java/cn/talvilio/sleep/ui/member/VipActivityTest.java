/*
 * Robolectric tests that run VipActivity against the server object held by BackendRule and follow
 * a purchase from the product list to VIP status in UserModeConfig. freshConfig first resets the
 * UserModeConfig singleton. open() then builds the page and waits until its pay-way grid has rows.
 * Tapping buy creates an order on the server, and the chosen pay way decides whether the page
 * starts VipBuyWebActivity. A pause followed by a resume stands for coming back from payment: the
 * page queries the order, and its answer decides whether the re-query dialog shows or VIP turns
 * on.
 */
package cn.talvilio.sleep.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldero.module.user.ui.LoginWXActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.PayWayEntity;
import cn.talvilio.sleep.testing.BackendRule;

/** The VIP page against the backend stand-in; orders stay unpaid unless the test pays them. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule; tests read
     * and drive the rule's server orders map, markOrderPaid and setFlag, and waitFor polls a
     * condition.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The controller is kept so that tests can drive the lifecycle later, for example
     * pause().resume().
     */
    private ActivityController<VipActivity> controller;
    private VipActivity activity;

    @Before
    public void freshConfig() {
        // The singleton outlives single tests, so it is replaced by a config parsed from an empty
        // JSON object; VIP or login flags left by an earlier test would otherwise change what the
        // page does.
        UserModeConfig.getInstance().setUserModeConfig(new com.google.gson.Gson().fromJson("{}", UserModeConfig.class));
    }

    private void open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the page's first data
        // requests are sent here.
        controller = Robolectric.buildActivity(VipActivity.class).setup();
        activity = controller.get();
        RecyclerView payWays = activity.findViewById(R.id.activity_vip_pay_type_grid);
        // The grid fills only once the server answers, so the tests use a non-empty pay-way grid
        // as the sign that the page has loaded.
        backend.waitFor(() -> payWays.getAdapter().getItemCount() > 0);
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call uses up one start; it
        // returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void listsTheBackendsProductsAndPayWays() throws Exception {
        backend.login();
        open();
        RecyclerView products = activity.findViewById(R.id.activity_vip_recyclerview);
        RecyclerView payWays = activity.findViewById(R.id.activity_vip_pay_type_grid);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals(2, payWays.getAdapter().getItemCount());
        PayWayEntity first = ((cn.talvilio.sleep.adapter.PayWayAdapter) payWays.getAdapter()).getData().get(0);
        // Without any click the first pay way is the selected one, and buying uses it, as the next
        // test shows.
        assertTrue("the first pay way is chosen", first.isSelect());
    }

    @Test
    public void weChatPayCarriesThePayReqAndStaysUnpaidWithoutWeChat() throws Exception {
        backend.login();
        open();
        // No pay way is tapped, so the order uses the default first pay way, whose id the next
        // lines expect to be "1".
        activity.findViewById(R.id.bottom_vip_buy_tv).performClick();
        backend.waitFor(() -> !backend.server.orders.isEmpty());
        // This is the only order on the server, so the first value is the one the click just
        // created.
        Backend.Order order = backend.server.orders.values().iterator().next();
        assertEquals("1", order.payWayId);
        // the order's answer reached the page (it went to WeChat's PayReq, which has no WeChat to open here)
        backend.waitFor(() -> order.orderNo.equals(ReflectionHelpers.getField(activity, "orderNo")));
        // Pausing and resuming stands for coming back from the payment app; on resume the page
        // queries the order and, because it is unpaid, shows a dialog.
        controller.pause().resume();
        backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A null here means no activity was started at all, which is unlike the H5 pay way in the
        // next test.
        assertEquals("no H5 page for WeChat Pay", null, nextStarted());
        assertFalse(order.paid);
        assertFalse(UserModeConfig.getInstance().isVipIsValid());
    }

    @Test
    public void anOrderStaysUnpaidUntilPaidThenTheReturnMarksVip() throws Exception {
        backend.login();
        open();
        RecyclerView payWays = activity.findViewById(R.id.activity_vip_pay_type_grid);
        // Tapping adapter position 1 selects the second pay way, which pays through a web page
        // instead.
        payWays.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.bottom_vip_buy_tv).performClick();
        backend.waitFor(() -> !backend.server.orders.isEmpty());
        Backend.Order order = backend.server.orders.values().iterator().next();
        assertFalse(order.paid);
        // peek waits without using up the intent, so nextStarted() below still gets it.
        backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = nextStarted();
        assertEquals(VipBuyWebActivity.class.getName(), pay.getComponent().getClassName());
        // The URL carries the order number, so the web page pays this order.
        assertTrue(pay.getStringExtra("url").contains(order.orderNo));

        // back from an unpaid payment: the query says unpaid, the re-query dialog shows, no VIP
        controller.pause().resume();
        backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserModeConfig.getInstance().isVipIsValid());

        // the test pays the order; the re-query confirms it and the config reports VIP
        backend.server.markOrderPaid(order.orderNo);
        // tv_refresh queries the order again; the server now reports it paid, so the config turns
        // VIP on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_refresh).performClick();
        backend.waitFor(() -> UserModeConfig.getInstance().isVipIsValid());
    }

    @Test
    public void aGuestGoesToLoginFirstWhenTheConfigAsks() throws Exception {
        // There is no backend.login() call here, so the user is a guest, and this flag makes the
        // server config require login before payment.
        backend.server.setFlag("isLoginPayment", "1");
        open();
        // checkLogin loads the config, and the wait holds the click back until isLoginPayment is
        // true; without it the click could run under the empty default config and create an order.
        activity.checkLogin();
        backend.waitFor(() -> UserModeConfig.getInstance().isLoginPayment());
        activity.findViewById(R.id.bottom_vip_buy_tv).performClick();
        Intent login = nextStarted();
        assertNotNull(login);
        assertEquals(LoginWXActivity.class.getName(), login.getComponent().getClassName());
        assertTrue("no order without login", backend.server.orders.isEmpty());
    }

    @Test
    public void theH5PageHandsAWeixinLinkToTheSystem() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipBuyWebActivity.class).putExtra("url", "http://127.0.0.1/pay");
        VipBuyWebActivity web = Robolectric.buildActivity(VipBuyWebActivity.class, start).setup().get();
        // A true return means the WebView does not load the weixin link itself; the page instead
        // starts an ACTION_VIEW intent with that exact URI.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(new WebView(web), "weixin://wap/pay?prepayid=1"));
        Intent handed = nextStarted();
        assertEquals(Intent.ACTION_VIEW, handed.getAction());
        assertEquals(Uri.parse("weixin://wap/pay?prepayid=1"), handed.getData());
    }
}
