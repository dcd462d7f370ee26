/*
 * Sends the app's RxHttp requests to the in-process backend that BackendRule resets before each
 * test. The tests check the decoded answers and also the server's recorded state: users, sessions,
 * orders, verify codes, flags and ad reports. Requests run synchronously, through blockingFirst
 * or, for coroutine parsers, through runBlocking in await. The session travels in
 * HttpClientManager's sessionid header, which a test sets by backend.login() or from a login
 * answer; a session the server does not know gets code 1010. errorOf recovers the failure of a
 * request that is expected to fail.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.network.http.client.error.ErrorMessageParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.reflect.TypeToken;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.net.api.user.HttpClientManager;
import app.net.encrypt.parser.EncryptPageResponseParser;
import app.net.encrypt.parser.EncryptResponseParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rxhttp.CallFactoryExtKt;
import rxhttp.wrapper.coroutines.Await;
import cn.talvilio.sleep.R;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.AddUserSleepRecordData;
import cn.talvilio.sleep.entity.LastUserRecordData;
import cn.talvilio.sleep.entity.LoginByUserTokenEntity;
import cn.talvilio.sleep.entity.PayResultEntity;
import cn.talvilio.sleep.entity.SrcMusicEntity;
import cn.talvilio.sleep.testing.BackendRule;
import cn.talvilio.sleep.ui.member.VipActivity;
import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.param.RxHttp;

/** The app's RxHttp against the backend stand-in: the protocol, the session, and each group of endpoints. */
@RunWith(RobolectricTestRunner.class)
public class RxHttpBackendTest {
    /**
     * A new rule for each test gives each test a reset server and an empty session header, so
     * orders, flags and collects don't carry over between tests.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * blockingFirst rethrows unchecked errors as they are and wraps checked ones in a
     * RuntimeException. The cause is returned when there is one, otherwise the exception itself. A
     * request that succeeds fails the test.
     */
    private static Throwable errorOf(Observable<?> observable) {
        try {
            observable.blockingFirst();
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void tokenLoginGivesASessionThatLaterRequestsCarry() {
        // The rule left the header empty, so the server makes a guest user and returns its
        // session. The user id in the answer must be the one the server stored for that session.
        LoginByUserTokenEntity login = RxHttp.postEncryptJson("api/user/loginByUserToken")
                .asResponse(LoginByUserTokenEntity.class).blockingFirst();
        assertEquals(1, login.getIsLogin());
        assertEquals(backend.server.userOf(login.getSessionid()).id, Integer.parseInt(login.getUser().getId()));

        // Only once the header carries the session does getConfig see a logged-in user. A new
        // guest is not VIP, so vipIsValid is "0".
        HttpClientManager.instance.putHeader("sessionid", login.getSessionid());
        UserModeConfig config = RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).blockingFirst();
        assertEquals(1, config.getIsLogin());
        assertEquals("0", config.getVipIsValid());
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Await<T> await) throws InterruptedException {
        // Calls the suspending await from Java by handing it runBlocking's continuation. The
        // untyped result is then cast back to T.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> await.await((Continuation<? super T>) continuation));
    }

    @Test
    public void coroutineParsersReadEncryptDataAndThePlainPage() throws Exception {
        // The parser needs the full generic type List<JsonObject>, which a Class object cannot
        // express.
        Type categoriesType = TypeToken.getParameterized(List.class, JsonObject.class).getType();
        List<JsonObject> categories = await(CallFactoryExtKt.toParser(RxHttp.postEncryptJson("api/sleep/getMuseCategoryList"),
                new EncryptResponseParser<List<JsonObject>>(categoriesType)));
        assertEquals("放松", categories.get(0).get("name").getAsString());

        // The page is asked for with the first category's id, so the two endpoints are checked
        // together. EncryptPageResponseParser reads the items from encryptData.
        ApiEncryptPageResponse<JsonObject> page = await(CallFactoryExtKt.toParser(RxHttp.postEncryptJson("api/sleep/getMusicListPage")
                .add("page", 1).add("categoryId", categories.get(0).get("id").getAsInt()), new EncryptPageResponseParser<JsonObject>(JsonObject.class)));
        assertEquals(2, page.getEncryptData().size());
        assertEquals("呼吸放松", page.getEncryptData().get(0).get("name").getAsString());
    }

    @Test
    public void unknownSessionAnswersCode1010() throws Exception {
        // A session id the server never issued.
        HttpClientManager.instance.putHeader("sessionid", "s-gone");
        Throwable error = errorOf(RxHttp.postEncryptJson("api/sleep/getUserCollectMusicList").asResponseList(SrcMusicEntity.class));
        assertEquals(1010, ErrorMessageParser.getErrorCode(error));
        assertEquals("请重新登录", ErrorMessageParser.getErrorMessage(error));
        // getConfig answers, logged out
        assertEquals(0, RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).blockingFirst().getIsLogin());
    }

    @Test
    public void code1010OnAPurchaseLogsInAgainByToken() throws Exception {
        // Clears the loaded config so isLogin starts at 0, which lets the later wait see it turn
        // to 1.
        UserModeConfig.getInstance().setUserModeConfig(new Gson().fromJson("{}", UserModeConfig.class));
        HttpClientManager.instance.putHeader("sessionid", "s-gone");
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView payWays = activity.findViewById(R.id.activity_vip_pay_type_grid);
        // The buy button is clicked only after the pay ways have arrived from the server and
        // filled the grid.
        backend.waitFor(() -> payWays.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.bottom_vip_buy_tv).performClick();
        // The 1010 answer must make the app log in again by token. After that the header holds a
        // session the server knows, and the config reloads as logged in.
        backend.waitFor(() -> backend.server.userOf(HttpClientManager.instance.getHeader("sessionid")) != null);
        backend.waitFor(() -> UserModeConfig.getInstance().getIsLogin() == 1);
        assertTrue("no order under the unknown session", backend.server.orders.isEmpty());
    }

    @Test
    public void collectedSoundIsListedAndReorderChangesTheOrder() {
        backend.login();
        RxHttp.postEncryptJson("api/sleep/addUserCollect").add("musicId", 5).asResponse(String.class).blockingFirst();
        List<SrcMusicEntity> list = RxHttp.postEncryptJson("api/sleep/getUserCollectMusicList")
                .asResponseList(SrcMusicEntity.class).blockingFirst();
        // The new collect is expected at the end of the list.
        SrcMusicEntity added = list.get(list.size() - 1);
        assertEquals(5, added.getMusic().getId());

        // The key is the collect's own id, not the music id, and the value is the new position 0.
        // The answer is the whole list in its new order, with the same length.
        List<SrcMusicEntity> reordered = RxHttp.postEncryptJson("api/sleep/upTheOrder")
                .add("theOrderMap", Collections.singletonMap(String.valueOf(added.getId()), 0))
                .asResponseList(SrcMusicEntity.class).blockingFirst();
        assertEquals(5, reordered.get(0).getMusic().getId());
        assertEquals(list.size(), reordered.size());
    }

    @Test
    public void recordedSleepComesBackAsTheLastRecord() {
        backend.login();
        // The first call sends only a start time, which creates the record and returns its id. The
        // second call sends that id with an end time, which closes the same record. From 23:00 to
        // 06:30 the next morning is 7 h 30 min, and that is the sleepTime string checked below.
        int id = RxHttp.postEncryptJson("api/sleep/addUserSleepRecord").add("startTime", "2026-01-01 23:00:00")
                .asResponse(AddUserSleepRecordData.class).blockingFirst().getUserSleepRecordId();
        RxHttp.postEncryptJson("api/sleep/addUserSleepRecord").add("endTime", "2026-01-02 06:30:00").add("userSleepRecordId", id)
                .asResponse(AddUserSleepRecordData.class).blockingFirst();
        LastUserRecordData last = RxHttp.postEncryptJson("api/sleep/getLastUserRecord")
                .asResponse(LastUserRecordData.class).blockingFirst();
        assertEquals("2026-01-01 23:00:00", last.getStartTime());
        assertEquals("7小时30分钟", last.getSleepTime());
    }

    @Test
    public void phoneLoginWorksOnlyWithTheIssuedCode() throws Exception {
        String mobile = "13800000000";
        RxHttp.postEncryptJson("api/user/getVerifyCode").add("mobile", mobile).asResponse(String.class).blockingFirst();
        String issued = backend.server.verifyCodes.get(mobile);
        // Picks a code that differs from the issued one, whatever the server drew.
        String wrong = issued.equals("0000") ? "1111" : "0000";
        Throwable error = errorOf(RxHttp.postEncryptJson("api/user/loginByMobile")
                .addAll("{\"mobile\":\"" + mobile + "\",\"verifyCode\":\"" + wrong + "\"}").asResponse(String.class));
        // A wrong code fails with 1002. The issued code then returns the user, and a session that
        // the server binds to that mobile.
        assertEquals(1002, ErrorMessageParser.getErrorCode(error));

        String json = RxHttp.postEncryptJson("api/user/loginByMobile")
                .addAll("{\"mobile\":\"" + mobile + "\",\"verifyCode\":\"" + issued + "\"}").asResponse(String.class).blockingFirst();
        JsonObject login = JsonParser.parseString(json).getAsJsonObject();
        assertEquals(mobile, login.getAsJsonObject("user").get("mobile").getAsString());
        assertEquals(mobile, backend.server.userOf(login.get("sessionid").getAsString()).mobile);
    }

    @Test
    public void orderStaysUnpaidUntilMarkedPaid() {
        backend.login();
        String json = RxHttp.postEncryptJson("api/pay/createOrder").add("payPriceId", "101").add("payWayId", "1")
                .asResponse(String.class).blockingFirst();
        String orderNo = JsonParser.parseString(json).getAsJsonObject().get("orderNo").getAsString();
        // The order is queried twice, to show that querying alone never moves it to paid.
        assertEquals(0, queryOrder(orderNo).getOrderStatus());
        assertEquals(0, queryOrder(orderNo).getOrderStatus());

        // Only the server side marks the payment. Afterwards the order reads 1 and the config
        // reports VIP as valid.
        backend.server.markOrderPaid(orderNo);
        assertEquals(1, queryOrder(orderNo).getOrderStatus());
        assertEquals("1", RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).blockingFirst().getVipIsValid());
    }

    private static PayResultEntity queryOrder(String orderNo) {
        return RxHttp.postEncryptJson("api/pay/queryOrder").add("orderNo", orderNo).asResponse(PayResultEntity.class).blockingFirst();
    }

    @Test
    public void adsFollowTheConfigFlagAndReportsAreKept() {
        // With the default flags the home ad slot is empty. Turning isShowAd on shows up both in
        // getConfig and as one ad in the slot.
        assertTrue(RxHttp.postEncryptJson("api/ad/view/home").asResponseList(Object.class).blockingFirst().isEmpty());
        backend.server.setFlag("isShowAd", "1");
        assertEquals("1", RxHttp.postEncryptJson("api/app/getConfig").asResponse(UserModeConfig.class).blockingFirst().getIsShowAd());
        assertEquals(1, RxHttp.postEncryptJson("api/ad/view/home").asResponseList(Object.class).blockingFirst().size());

        JsonObject log = new JsonObject();
        log.addProperty("logId", 2);
        log.addProperty("status", 1);
        // The report goes out as a list of log objects under adData, and the server keeps each one
        // as it arrived.
        RxHttp.postEncryptJson("api/ad/reports").add("adData", Collections.singletonList(log)).asResponse(String.class).blockingFirst();
        assertEquals(2, backend.server.adReports.get(0).get("logId").getAsInt());
    }
}
