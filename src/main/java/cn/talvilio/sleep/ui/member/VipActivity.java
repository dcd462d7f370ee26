/*
 * Drives the membership purchase screen. initView builds the payment API handle, title bar, user
 * header, payment-method grid and plan grid, then initData posts to the price endpoint, and
 * applyMember fills both lists and selects their first entries. Taps on plans and payment methods
 * update the shared selection fields (productId, price, payWayId and related), and updatePriceView
 * redraws the buy button, switching to coupon-adjusted amounts by stored flags and the coupon
 * field. The buy button runs payNow, which chooses a coupon or plain path and calls createOrder;
 * handleOrder then starts an in-app payment or a web page and records orderNo with isClickBuy. On
 * resume, checkPendingOrder queries that order once, and onPayFinished shows a success dialog or,
 * depending on payType, a retry prompt or a result dialog.
 */
package cn.talvilio.sleep.ui.member;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.PayFailDialog;
import app.dialog.PaySuccessDialog;
import app.util.DecimalMath;
import app.util.ObjectUtils;
import app.core.base.util.ext.ViewAnimationsKt;
import app.image.transform.ImageLoader;
import app.util.SharedPrefsHelper;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.DateUtil;
import app.util.QueryResultDialog;
import app.util.ServiceVoicePlayer;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

import com.rxjava.rxlife.RxLife;
import com.network.http.client.error.ErrorMessageParser;

import io.reactivex.rxjava3.functions.Consumer;

import rxhttp.wrapper.param.RxHttp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.PayWayAdapter;
import cn.talvilio.sleep.adapter.VipTypeAdapter;
import cn.talvilio.sleep.common.UserModeConfig;
import cn.talvilio.sleep.entity.AdContentEntity;
import cn.talvilio.sleep.entity.BarrageEntity;
import cn.talvilio.sleep.entity.CouponEntity;
import cn.talvilio.sleep.entity.MemberEntity;
import cn.talvilio.sleep.entity.OrderEntity;
import cn.talvilio.sleep.entity.PayResultEntity;
import cn.talvilio.sleep.entity.PayWayEntity;
import cn.talvilio.sleep.entity.ProductEntity;
import cn.talvilio.sleep.ui.base.BaseActivity;
import cn.talvilio.sleep.ui.center.CommonWebViewActivity;
import cn.talvilio.sleep.utils.ClickExtKt;
import cn.talvilio.sleep.view.TitleBarView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daldero.module.user.ui.LoginWXActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 会员中心Activity
 * <p>
 * 展示套餐列表、支付方式，提供价格查询、订单创建、支付结果查询等功能
 */
public class VipActivity extends BaseActivity implements View.OnClickListener {

    // ==================== 数据字段 ====================

    private Activity activity;

    /**
     * 当前选择的支付方式id
     */
    private String payWayId;

    /**
     * 查询订单的来源：0 返回页面时查询，1 手动重新查询
     */
    private int payType = -1;
    /**
     * 是否提交中 true:提交中
     */
    private boolean isSubmitting = false;
    /**
     * 订单号
     */
    private String orderNo;
    /**
     * Value of the "event" extra passed to actionStart; initView copies it here before the views
     * are built.
     */
    private String entryEvent;
    /**
     * 价格列表
     */
    private List<ProductEntity> list = new ArrayList<>();
    /**
     * Payment methods from the price response; the grid click handler indexes this list by adapter
     * position, so both must keep the same order.
     */
    private List<PayWayEntity> payWays = new ArrayList<>();
    private boolean first = true;
    /**
     * 当前选择的产品id
     */
    private String productId;
    /**
     * 当前选择的产品名字
     */
    private String productName;
    /**
     * 当前选择的产品价格
     */
    private String price;
    /**
     * 当前选择的产品原价
     */
    private String initialPrice;
    /**
     * A null value sends updatePriceView and payNow down their no-coupon branches; only the first
     * entry of getPayCoupons is ever consulted.
     */
    private CouponEntity coupon;
    /**
     * 当前选中的套餐
     */
    private ProductEntity selectProduct;

    /**
     * 设置是否已点击，订单有可能并没有成功支付
     */
    private boolean isClickBuy;

    private List<AdContentEntity> adContentEntityList = new ArrayList<>();

    // ==================== UI组件字段 ====================

    private ScrollView scrollView;

    /**
     * 用户头像
     */
    private CircleImageView civHead;

    /**
     * 倒计时计时器
     */
    private CountDownTimer countDownTimer;

    /**
     * 用户昵称
     */
    private TextView tvNickName;

    private Surface surface;

    /**
     * Holds the select flags shown in the payment grid; populatePayWays marks the first item only
     * when no method has been chosen yet.
     */
    private PayWayAdapter payWayAdapter;

    /**
     * 支付方式列表
     */
    private RecyclerView gridPayway;

    /**
     * 优惠金额
     */
    private TextView couponPriceView;

    /**
     * 优惠券提示语
     */
    private TextView couponDesView;

    /**
     * 倒计时
     */
    private TextView downTimeView;

    /**
     * 优惠券布局
     */
    private RelativeLayout couponLayout;

    /**
     * 年会员提示
     */
    private TextView yearVipAlterView;

    /**
     * VIP套餐列表
     */
    private RecyclerView memberTypeRecyclerView;

    /**
     * VIP套餐适配器
     */
    private VipTypeAdapter vipTypeAdapter;

    /**
     * 底部支付按钮
     */
    private TextView bottomBuyBtn;

    // ==================== 倒计时相关字段 ====================

    private DiscountTimer discountTimer;

    // ==================== 微信支付API ====================

    private IWXAPI api;

    // ==================== 公开UI字段 ====================

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;

    /**
     * Created on first need in showConfirmDialog and reused afterwards; its callback is replaced
     * each time it is shown.
     */
    public PayFailDialog confirmDialog;

    /**
     * Starts this screen from the given activity, passing event as the "event" extra that initView
     * reads back into entryEvent.
     */
    public static void actionStart(Activity activity, String event) {
        Intent intent = new Intent(activity, VipActivity.class);
        intent.putExtra("event", event);
        activity.startActivity(intent);
    }

    // ==================== 生命周期方法 ====================

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    /**
     * activity and api must be set before initViews runs, because the grid layout managers and
     * VipTypeAdapter take activity as their context, and launchWxPay sends through api.
     */
    @Override
    public void initView() {
        // 设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        activity = this;

        // 获取入口事件参数
        Intent intent = getIntent();
        entryEvent = intent.getStringExtra("event");
        handleEntryEvent();

        // 初始化视图
        initViews();
    }

    @Override
    public void initData() {
        // Requests price type 1; both grids stay empty until this request succeeds and applyMember
        // fills them.
        loadPrices(1);
    }

    /**
     * 初始化视图
     * 设置标题栏、用户信息、支付列表、VIP套餐列表等
     */
    private void initViews() {
        // 设置标题栏
        titleBarView.setTitle("会员中心");
        titleBarView.setLeftDrawable(R.mipmap.ic_back_black_chat);
        titleBarView.setRightTextColor(Color.parseColor("#333333"));
        titleBarView.setRightText("会员服务协议");
        // The left icon closes the screen; the right text opens the service agreement in the
        // shared web view, started from the top activity.
        titleBarView.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                VipActivity.this.finish();
            }

            @Override
            public void rightClick() {
                CommonWebViewActivity.Companion.start(
                        ActivityUtils.getTopActivity(),
                        "会员服务协议",
                        "http://www.sleepapp.example/html/pay_sleep.html"
                );
            }
        });

        // 初始化滚动视图
        scrollView = findViewById(R.id.nsv_scroll);

        // 初始化用户信息
        civHead = findViewById(R.id.civ_head);
        tvNickName = findViewById(R.id.tv_nick);
        // Runs only after civHead and tvNickName are looked up, since it writes to both.
        refreshUserInfo();

        // 初始化支付方式列表
        gridPayway = findViewById(R.id.activity_vip_pay_type_grid);
        payWayAdapter = new PayWayAdapter(R.layout.activity_vip_page_payway_item);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        gridPayway.setLayoutManager(layoutManager);
        gridPayway.setAdapter(payWayAdapter);
        // Stores the tapped method's id and rewrites the select flag on every adapter item so
        // exactly one is marked; for example, tapping position 1 in a two-item grid sets item 0
        // false and item 1 true.
        payWayAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Relies on payWays and the adapter data sharing positions, since populatePayWays
                // passes payWays to the adapter.
                payWayId = payWays.get(i).getId();
                List<PayWayEntity> data = (List<PayWayEntity>) baseQuickAdapter.getData();
                for (int j = 0; j < data.size(); j++) {
                    if (j == i) {
                        data.get(j).setSelect(true);
                    } else {
                        data.get(j).setSelect(false);
                    }
                }
                // A full refresh is used because the previously selected item, at any position,
                // also changed.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });

        // 初始化其他控件
        couponPriceView = findViewById(R.id.tv_coupon_price);
        downTimeView = findViewById(R.id.tv_downtime);
        couponDesView = findViewById(R.id.tv_coupon_des);
        couponLayout = findViewById(R.id.rl_coupon);
        yearVipAlterView = findViewById(R.id.tv_year_vip_alter);

        // 初始化VIP套餐列表
        memberTypeRecyclerView = findViewById(R.id.activity_vip_recyclerview);
        memberTypeRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // 初始化底部支付按钮
        bottomBuyBtn = findViewById(R.id.bottom_vip_buy_tv);
        // Registers the buy button through ClickExtKt with an 800 ms interval argument; each
        // accepted click clears isSubmitting and then runs payNow.
        ClickExtKt.setViewsOnClickNoRepeat(800L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                isSubmitting = false;
                payNow();
                return null;
            }
        }, bottomBuyBtn);

        // The offer countdown starts as soon as the views exist, whether or not prices have
        // loaded.
        startDisCountTimer();
    }

    /**
     * 处理入口事件
     */
    private void handleEntryEvent() {
        // Returning on a null extra keeps the String switch below from receiving null, which would
        // throw NullPointerException.
        if (TextUtils.isEmpty(entryEvent)) {
            return;
        }
        switch (entryEvent) {
            case "Mine_login":
                break;
            default:
                break;
        }
    }

    /**
     * 加载价格列表
     *
     * @param type 价格类型
     */
    private void loadPrices(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("priceType", type);
        // Success goes to applyMember; failure shows an error using the code parsed from the
        // throwable.
        RxHttp.postEncryptJson("api/order/getPrice")
                .addAll(params)
                .asResponse(MemberEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<MemberEntity>() {
                    @Override
                    public void accept(MemberEntity memberEntity) throws Throwable {
                        applyMember(memberEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showError(ErrorMessageParser.getErrorCode(throwable));
                    }
                });
    }

    /**
     * 应用会员信息数据
     */
    private void applyMember(MemberEntity data) {
        // If either prices or payment methods are empty, neither grid is filled and list stays
        // empty, so getSelectedProduct later returns null.
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        if (ObjectUtils.isEmpty(data.getPayPrices()) || ObjectUtils.isEmpty(data.getPayWays())) {
            return;
        }
        // Appends rather than replaces; list.get(0) below cannot fail because the check above
        // ensures at least one price.
        list.addAll(data.getPayPrices());
        payWays.addAll(data.getPayWays());

        // 设置VIP套餐列表
        setupVipTypes(list);

        // 设置支付方式列表
        populatePayWays(payWays);

        // 默认选中第一个套餐
        selectProduct = list.get(0);
    }

    /**
     * 设置支付方式列表，未选择时默认选中第一个
     */
    private void populatePayWays(List<PayWayEntity> data) {
        // payWayId persists across calls, so a method chosen earlier is kept and only an unset
        // selection defaults to item 0.
        if (ObjectUtils.isEmpty(payWayId) && data.size() > 0) {
            payWayId = data.get(0).getId();
            data.get(0).setSelect(true);
        }
        payWayAdapter.setList(data);
    }

    /**
     * 保存弹幕数据
     */
    private void saveBarrage(BarrageEntity barrageEntity, boolean isFirst) {
        // isFirst is not read here; a non-empty entity is stored on the UserModeConfig singleton.
        if (ObjectUtils.isEmpty(barrageEntity)) {
            return;
        }
        UserModeConfig.getInstance().setBarrageEntity(barrageEntity);
    }

    /**
     * 设置VIP套餐列表
     *
     * @param list 套餐列表数据
     */
    private void setupVipTypes(List<ProductEntity> list) {
        // A new adapter replaces any previous one, so the click listener has to be bound again,
        // which bindVipTypeClicks does at the end of this method.
        vipTypeAdapter = new VipTypeAdapter(activity, list);
        memberTypeRecyclerView.setAdapter(vipTypeAdapter);

        // 默认选中第一个套餐
        if (list.size() > 0) {
            selectProduct = list.get(0);
            vipTypeAdapter.setSelectedPos(0);
        }

        // 设置产品信息
        if (ObjectUtils.isEmpty(productId) && list.size() > 0) {
            productId = list.get(0).getId();
            productName = list.get(0).getName();
            price = list.get(0).getDiscountPrice();
            initialPrice = list.get(0).getInitialPrice();
            updatePriceView();
        }

        bindVipTypeClicks();
    }

    /**
     * 绑定VIP套餐点击事件
     */
    private void bindVipTypeClicks() {
        vipTypeAdapter.setListener(new VipTypeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos, List<ProductEntity> data) {
                // Ignores a position equal to data.size(), one past the last item; other positions
                // are used without a range check.
                if (data.size() == pos) {
                    return;
                }
                selectProduct = data.get(pos);
                productId = data.get(pos).getId();
                productName = data.get(pos).getName();
                price = data.get(pos).getDiscountPrice();
                initialPrice = data.get(pos).getInitialPrice();
                vipTypeAdapter.setSelectedPos(pos);
                // The adapter position is set before updatePriceView, because the button text
                // reads the product back through getSelectedPos.
                updatePriceView();
            }
        });
    }

    /**
     * 加载弹幕列表
     *
     * @param isFirst 是否首次加载
     */
    private void loadBarrages(boolean isFirst) {
        // Posts with no body fields; a successful result passes through onBarragesLoaded to
        // saveBarrage.
        RxHttp.postEncryptJson("api/map/getBarrageList")
                .asResponse(BarrageEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(barrageEntity -> {
                    onBarragesLoaded(isFirst, barrageEntity);
                }, throwable -> {
                    // 忽略错误
                });
    }

    private void onBarragesLoaded(boolean isFirst, BarrageEntity barrageEntity) throws Throwable {
        saveBarrage(barrageEntity, isFirst);
    }

    /**
     * 获取当前选中的套餐
     */
    private ProductEntity getSelectedProduct() {
        // Indexes list by the adapter's selected position, so list and adapter must hold the same
        // items; returns null when list is empty.
        if (list.size() > 0) {
            return list.get(vipTypeAdapter.getSelectedPos());
        }
        return null;
    }

    /**
     * 更新价格显示视图
     */
    private void updatePriceView() {
        // The price string is divided by 100 at scale 2, so a price of "2990" becomes "29.90" and
        // the button shows the plan remark followed by "，￥29.90".
        String showPrice = DecimalMath.dividePrecise(price, "100", 2);
        if (bottomBuyBtn != null) {
            ProductEntity product = getSelectedProduct();
            bottomBuyBtn.setText(product.getRemark() + "，￥" + showPrice);
        }

        // Flag 2 takes priority over flag 1, and flag 1 also needs isNewUser; a null coupon falls
        // through to onNoCoupon in every case.
        boolean isReceveCoupon1 = SharedPrefsHelper.getBoolean("is_revice_soupon_1");
        boolean isReceveCoupon2 = SharedPrefsHelper.getBoolean("is_revice_soupon_2");

        if (isReceveCoupon2 && coupon != null) {
            updatePriceWithCoupon();
        } else if (isReceveCoupon1 && isNewUser() && coupon != null) {
            updatePriceWithMinCoupon();
        } else {
            onNoCoupon();
        }
    }

    /**
     * 使用优惠券更新价格显示
     */
    private void updatePriceWithCoupon() {
        // Checks flag 2 again and returns with the button unchanged when it is false.
        boolean isReceveCoupon2 = SharedPrefsHelper.getBoolean("is_revice_soupon_2");
        if (!isReceveCoupon2) {
            return;
        }
        if (list != null && list.size() > 0 && coupon != null
                && coupon.getPayCoupons() != null
                && coupon.getPayCoupons().size() > 0) {
            String message = "current click position:" + vipTypeAdapter.getSelectedPos();
            // Coupon money is subtracted only for the plan at position 0; for example, price
            // "2990" minus money "500" gives 2490, divided by 100 at scale 0. This replaces the
            // remark-and-price text set earlier with the number alone.
            if (vipTypeAdapter.getSelectedPos() == 0) {
                CouponEntity.PayCoupons payCoupons = (CouponEntity.PayCoupons) coupon.getPayCoupons().get(0);
                if (StringUtils.isNumeric(payCoupons.getMoney()) && StringUtils.isNumeric(price)) {
                    int finalPayPrice = Integer.parseInt(price) - Integer.parseInt(payCoupons.getMoney());
                    bottomBuyBtn.setText(DecimalMath.dividePrecise(finalPayPrice + "", "100", 0));
                }
            } else {
                // Other plans show their full price; price must parse as an int here, or
                // Integer.parseInt throws NumberFormatException.
                int finalPayPrice = Integer.parseInt(price);
                bottomBuyBtn.setText(DecimalMath.dividePrecise(finalPayPrice + "", "100", 0));
            }
        }
    }

    /**
     * 新用户按优惠券的最低使用金额计算价格显示
     */
    private void updatePriceWithMinCoupon() {
        boolean isReceveCoupon1 = SharedPrefsHelper.getBoolean("is_revice_soupon_1");
        boolean newUser = isNewUser();
        if (!newUser || !isReceveCoupon1) {
            return;
        }
        if (coupon == null || coupon.getPayCoupons() == null
                || coupon.getPayCoupons().size() <= 0) {
            return;
        }
        // Only the first coupon's configured minimum is used, and a non-numeric minimum leaves the
        // button text unchanged.
        String minPriceString = ((CouponEntity.PayCoupons) coupon.getPayCoupons().get(0)).getConfigJson().getMinPrice();
        if (!StringUtils.isNumeric(minPriceString)) {
            return;
        }
        int minPrice = Integer.parseInt(minPriceString);
        String message = "current minPrice:" + minPrice + " price:" + price;
        // The discount applies once price reaches the minimum: with minimum 1990, a price of 2990
        // subtracts the coupon money, while 990 is shown undiscounted. price is parsed here
        // without a numeric check.
        if (Integer.parseInt(price) >= minPrice) {
            String money = ((CouponEntity.PayCoupons) coupon.getPayCoupons().get(0)).getMoney();
            if (StringUtils.isNumeric(money) && StringUtils.isNumeric(price)) {
                int finalPayPrice = Integer.parseInt(price) - Integer.parseInt(money);
                bottomBuyBtn.setText(DecimalMath.dividePrecise(finalPayPrice + "", "100", 0));
            }
        } else {
            if (StringUtils.isNumeric(((CouponEntity.PayCoupons) coupon.getPayCoupons().get(0)).getMoney())
                    && StringUtils.isNumeric(price)) {
                int finalPayPrice = Integer.parseInt(price);
                bottomBuyBtn.setText(DecimalMath.dividePrecise(finalPayPrice + "", "100", 0));
            }
        }
    }

    /**
     * 检查是否是新用户（24小时内注册的新用户）
     *
     * @return true表示是新用户
     */
    private boolean isNewUser() {
        // A stored creation time that parses to 0 counts as not new. Elapsed hours come from
        // truncating divisions, so 23 h 59 min gives hour 23 and counts as new, while exactly 24 h
        // does not. A creation time in the future gives a negative hour and also counts as new.
        boolean newUser = false;
        if (!TextUtils.isEmpty(SharedPrefsHelper.getString("user_create_time"))) {
            Long user_create_time = DateUtil.parseDateTimeMillis(SharedPrefsHelper.getString("user_create_time"));
            Long currentMillis = System.currentTimeMillis();
            if (user_create_time == 0L) {
                newUser = false;
            } else {
                Long mills = currentMillis - user_create_time;
                int seconds = (int) (mills / 1000);
                int minutes = seconds / 60;
                int hour = minutes / 60;
                if (hour < 24) { //24小时内注册的新用户
                    newUser = true;
                } else { //不是新用户
                    newUser = false;
                }
            }
        }
        return newUser;
    }


    /**
     * 保存最新生成的订单（服务端）
     *
     * @param orderEntity 服务端返回的订单对象
     */
    private void handleOrder(OrderEntity orderEntity) {
        // An empty order returns before orderNo is touched; otherwise native pay parameters take
        // precedence over a pay URL opened in VipBuyWebActivity.
        if (ObjectUtils.isEmpty(orderEntity)) {
            return;
        }
        if (ObjectUtils.isNotEmpty(orderEntity)) {
            if (ObjectUtils.isNotEmpty(orderEntity.getPayParam())) {
                launchWxPay(orderEntity.getPayParam());
            } else if (ObjectUtils.isNotEmpty(orderEntity.getPayUrl())) {
                VipBuyWebActivity.actionStart(this, orderEntity.getPayUrl());
            }
        }
        // orderNo and isClickBuy are set even when neither branch launched anything, so the next
        // onResume still queries this order.
        this.orderNo = orderEntity.getOrderNo();
        isClickBuy = true;
    }

    /**
     * 去微信支付
     */
    private void launchWxPay(OrderEntity.PayParam payParam) {
        // Copies each server field one to one into PayReq and sends it through the api handle
        // created in initView.
        PayReq request = new PayReq();
        request.appId = payParam.getAppid();
        request.partnerId = payParam.getPartnerid();
        request.prepayId = payParam.getPrepayid();
        request.nonceStr = payParam.getNoncestr();
        request.timeStamp = payParam.getTimestamp();
        request.packageValue = payParam.getPaypackage();
        request.sign = payParam.getSign();
        api.sendReq(request);
    }

    /**
     * 检查是否需要查询订单状态（回到APP后调用）
     */
    private void checkPendingOrder() {
        // Runs from onResume. With an order number and a pending click, it queries once with
        // payType 0 and then clears isClickBuy, so returning from payment triggers a query but a
        // later resume does not.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (isClickBuy) {
            applyPayType(0);
        }
        isClickBuy = false;
    }

    /**
     * 记录查询来源并查询订单状态
     *
     * @param payType 查询来源
     */
    private void applyPayType(int payType) {
        // payType is stored before the query, so onPayFinished, which runs later in the callback,
        // knows which prompt to show.
        this.payType = payType;
        queryOrder(orderNo);
    }

    /**
     * 查询订单状态
     *
     * @param orderNo 订单号
     */
    private void queryOrder(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        RxHttp.postEncryptJson("api/pay/queryOrder")
                .addAll(params)
                .asResponse(PayResultEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<PayResultEntity>() {
                    @Override
                    public void accept(PayResultEntity payResult) throws Throwable {
                        onPayResult(payResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showError(ErrorMessageParser.getErrorCode(throwable));
                    }
                });
    }

    /**
     * 支付结果回调方法
     * 处理支付成功/失败的结果
     *
     * @param result 支付结果实体
     */
    private void onPayResult(PayResultEntity result) {
        // 关闭提交对话框
        dismissCommonSubmitDialog();
        // The submit dialog from the retry path is dismissed first, even when the result is empty.
        handlePayResult(result);
    }

    /**
     * 处理支付结果
     * 检查orderStatus字段(1表示支付成功)
     *
     * @param payData 支付结果数据
     */
    private void handlePayResult(PayResultEntity payData) {
        // 检查支付结果
        if (ObjectUtils.isEmpty(payData)) {
            return;
        }

        // 根据orderStatus判断支付结果（1表示支付成功）
        boolean isSuccess = (1 == payData.getOrderStatus());

        // Any orderStatus other than 1, unpaid included, is handled as a failure.
        if (isSuccess) {
            // 支付成功
            onPayFinished(true);
        } else {
            // 支付失败或未支付
            onPayFinished(false);
        }
    }

    /**
     * 支付完成后的处理
     *
     * @param success 支付是否成功
     */
    private void onPayFinished(boolean success) {
        // 刷新用户配置
        refreshConfig();

        // The config reload above runs for both outcomes. isFinishing guards dialog display,
        // because showing a dialog on a finishing activity can fail on Android.
        if (success) {
            // 支付成功
            ViewAnimationsKt.reportEvent("vippayment_pay_success");
            if (!isFinishing()) {
                showVipSuccessDialog();
            }
        } else {
            // 支付失败或未支付
            ViewAnimationsKt.reportEvent("vippayment_pay_fail");
            // payType 0 offers a retry through showConfirmDialog, and payType 1 shows the result
            // dialog; the initial value -1 shows nothing.
            if (0 == payType) {
                // 返回页面时查询未支付，询问是否重新查询
                showConfirmDialog();
            } else if (1 == payType) {
                // 重新查询仍未支付，显示查询结果对话框
                if (!isFinishing()) {
                    QueryResultDialog.getInstance().showQueryResult(this);
                }
            }
        }
    }

    /**
     * 刷新用户配置
     */
    private void refreshConfig() {
        // loadConfig replaces the UserModeConfig singleton's data and then refreshes the header.
        loadConfig();
    }

    /**
     * 显示支付成功对话框
     */
    private void showVipSuccessDialog() {
        // Confirming marks VIP as valid ("1") locally before finishing, so the flag is set whether
        // or not the config reload has returned.
        PaySuccessDialog dialog = new PaySuccessDialog(activityContext);
        dialog.setCallback(new PaySuccessDialog.Callback() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                UserModeConfig.getInstance().setVipIsValid("1");
                VipActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * 显示支付失败确认对话框
     * 询问用户是否要重新查询支付结果
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new PayFailDialog(this);
        }
        confirmDialog.setCallback(new PayFailDialog.Callback() {
            @Override
            public void doConfirm() {
                // Retry shows the submit dialog, switches payType to 1 and queries again;
                // onPayResult dismisses the submit dialog once a result arrives.
                VipActivity.this.showCommonSubmitDialog("");
                applyPayType(1);
                confirmDialog.dismiss();
            }

            @Override
            public void cancel() {
            }
        });
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Logged-out users, and logged-in users without a stored avatar, get the default head
        // image; the nickname is written only when one is stored.
        if (UserModeConfig.getInstance().isLogin()) {
            if (ObjectUtils.isNotEmpty(SharedPrefsHelper.getString("nick_name"))) {
                tvNickName.setText(SharedPrefsHelper.getString("nick_name"));
            }
            if (ObjectUtils.isNotEmpty(SharedPrefsHelper.getString("user_avatar"))) {
                ImageLoader.loadHead(activityContext, SharedPrefsHelper.getString("user_avatar"), civHead);
            } else {
                civHead.setImageResource(R.mipmap.ic_head_icon);
            }
        } else {
            civHead.setImageResource(R.mipmap.ic_head_icon);
        }
    }

    /**
     * 显示优惠券并在1.5秒后滚动到底部
     */
    private void showCouponAndScroll() {
        // Shows the coupon row, then after 1.5 s scrolls by the display height, which ScrollView
        // clamps to its scroll range, bringing the end of the page into view.
        couponLayout.setVisibility(View.VISIBLE);
        couponLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                scrollView.scrollTo(0, dm.heightPixels);
            }
        }, 1500);
    }

    private void onNoCoupon() {
    }

    private void onPayFail() {
    }

    /**
     * 立即支付按钮点击事件
     */
    private void payNow() {
        ViewAnimationsKt.reportEvent("vippayment_pay");
        // Continues only when a payment method is chosen; productId is not checked here.
        if (!ObjectUtils.isEmpty(payWayId) && !ObjectUtils.isEmpty(payWayId)) {
            // When isLoginPayment is true, the user is sent to login instead, and no order is
            // created or counted.
            if (UserModeConfig.getInstance().isLoginPayment()) {
                LoginWXActivity.Companion.startActivity(activityContext);
                return;
            } else {
                // The stored attempt count rises on every non-login attempt, before any branch,
                // even if the order later fails.
                int countVip = SharedPrefsHelper.getInt("pay_count_not_vip");
                SharedPrefsHelper.putValue("pay_count_not_vip", countVip + 1);

                // Current VIPs never send a coupon; other users without a stored coupon_id pay
                // full price.
                if (UserModeConfig.getInstance().isVipIsValid()) {
                    // VIP会员支付
                    createOrder(productId, payWayId, null);
                } else {
                    String message = "current couponId:" + SharedPrefsHelper.getString("coupon_id");
                    if (ObjectUtils.isEmpty(SharedPrefsHelper.getString("coupon_id"))) {
                        // 没有优惠券,直接支付
                        createOrder(productId, payWayId, null);
                        return;
                    }
                    boolean isReceveCoupon1 = SharedPrefsHelper.getBoolean("is_revice_soupon_1");
                    boolean isReceveCoupon2 = SharedPrefsHelper.getBoolean("is_revice_soupon_2");

                    // Uses the same flag priority as updatePriceView, so the order follows the
                    // price shown on the button.
                    if (isReceveCoupon2 && coupon != null) {
                        payWithCoupon();
                    } else if (isReceveCoupon1 && isNewUser() && coupon != null) {
                        payWithMinPriceCoupon();
                        // Repaints the button with the minimum-price discount after the order
                        // request is sent.
                        updatePriceWithMinCoupon();
                    } else {
                        // 普通模式
                        createOrder(productId, payWayId, null);
                    }
                }
            }
        } else {
            ToastUtil.showShortForced(activity, "请选择时长或支付方式");
        }
    }

    /**
     * 使用优惠券支付
     * 选中第一个套餐时使用优惠券
     */
    private void payWithCoupon() {
        boolean isReceveCoupon2 = SharedPrefsHelper.getBoolean("is_revice_soupon_2");
        if (!isReceveCoupon2) {
            return;
        }
        if (list != null && list.size() > 0 && coupon != null
                && coupon.getPayCoupons() != null
                && coupon.getPayCoupons().size() > 0) {
            String message = "current click position:" + vipTypeAdapter.getSelectedPos();
            // The coupon id is sent only for the first plan, using list.get(0)'s id, which matches
            // productId when position 0 is selected.
            if (vipTypeAdapter.getSelectedPos() == 0) {
                createOrder(list.get(0).getId(), payWayId, SharedPrefsHelper.getString("coupon_id"));
            } else {
                createOrder(productId, payWayId, null);
            }
        }
    }

    /**
     * 使用优惠券为第一个套餐下单
     */
    private void payFirstProductWithCoupon() {
        // Orders the first plan with the stored coupon id regardless of which plan is selected,
        // and only when flag 2 is set and a coupon entry exists.
        boolean isReceveCoupon2 = SharedPrefsHelper.getBoolean("is_revice_soupon_2");
        if (!isReceveCoupon2) {
            return;
        }
        if (list != null && list.size() > 0 && coupon != null
                && coupon.getPayCoupons() != null
                && coupon.getPayCoupons().size() > 0) {
            String message = "current click position:" + vipTypeAdapter.getSelectedPos();
            createOrder(list.get(0).getId(), payWayId, SharedPrefsHelper.getString("coupon_id"));
        }
    }

    /**
     * 价格达到优惠券最低使用金额时使用优惠券下单
     */
    private void payWithMinPriceCoupon() {
        boolean isReceveCoupon1 = SharedPrefsHelper.getBoolean("is_revice_soupon_1");
        if (!isReceveCoupon1) {
            return;
        }
        if (coupon == null || coupon.getPayCoupons() == null
                || coupon.getPayCoupons().size() <= 0) {
            return;
        }
        String minPriceString = ((CouponEntity.PayCoupons) coupon.getPayCoupons().get(0)).getConfigJson().getMinPrice();
        if (!StringUtils.isNumeric(minPriceString)) {
            return;
        }
        int minPrice = Integer.parseInt(minPriceString);
        String message = "current minPrice:" + minPrice + " price:" + price;
        // Mirrors updatePriceWithMinCoupon: the coupon id is sent only when price is at least the
        // minimum, so the order matches the displayed amount. isNewUser is not checked here;
        // payNow checks it before calling.
        if (Integer.parseInt(price) >= minPrice) {
            createOrder(productId, payWayId, SharedPrefsHelper.getString("coupon_id"));
        } else {
            createOrder(productId, payWayId, null);
        }
    }

    /**
     * These forwarding helpers call into the instance passed in, which the request callbacks
     * supply as VipActivity.this.
     */
    private void callRefreshUserInfo(VipActivity activity) {
        activity.refreshUserInfo();
    }

    private void dispatchOrder(VipActivity activity, OrderEntity data) {
        activity.handleOrder(data);
    }

    private void showCreateOrderError(VipActivity activity, int code) {
        activity.showError(code);
    }

    /**
     * couponId is added only when it is non-empty, so null and empty both order without a coupon.
     * On failure the stored coupon_id is cleared, so the next payNow takes the no-coupon path.
     */
    public void createOrder(String productId, String payWayId, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("payPriceId", productId);
        params.put("payWayId", payWayId);
        if (StringUtils.isNotEmpty(couponId)) {
            params.put("couponId", couponId);
        }
        RxHttp.postEncryptJson("api/pay/createOrder")
                .addAll(params)
                .asResponse(OrderEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<OrderEntity>() {
                    @Override
                    public void accept(OrderEntity orderEntity) throws Throwable {
                        dispatchOrder(VipActivity.this, orderEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        SharedPrefsHelper.putValue("coupon_id", "");
                        showCreateOrderError(VipActivity.this, ErrorMessageParser.getErrorCode(throwable));
                    }
                });
    }

    /**
     * Called when startCountdown's timer finishes: clears the stored coupon id, hides the coupon
     * row and redraws the price.
     */
    private void clearCoupon() {
        SharedPrefsHelper.putValue("coupon_id", "");
        couponLayout.setVisibility(View.GONE);
        updatePriceView();
    }

    public void loadConfig() {
        RxHttp.postEncryptJson("api/app/getConfig")
                .asResponse(UserModeConfig.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<UserModeConfig>() {
                    @Override
                    public void accept(UserModeConfig userConfig) throws Throwable {
                        // The singleton's config is replaced before the header refresh, which
                        // reads isLogin from it.
                        UserModeConfig.getInstance().setUserModeConfig(userConfig);
                        callRefreshUserInfo(VipActivity.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        showConfigError(VipActivity.this, ErrorMessageParser.getErrorCode(throwable));
                    }
                });
    }

    private void showConfigError(VipActivity activity, int code) {
        activity.showError(code);
    }

    /**
     * 返回按钮点击事件
     */
    @Override
    public void onBackPressed() {
        // Finishes the screen directly instead of calling the superclass method.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Stops the voice that onResume may have started.
        super.onPause();
        // 停止播放声音
        ServiceVoicePlayer.getInstance().stopSpeaking();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkPendingOrder();
        // Playback needs both the stored toggle, true when unset, and isShowMusic from config;
        // checkPendingOrder runs first.
        if ((Boolean) SharedPrefsHelper.getValue("bgm_toggle_state", Boolean.TRUE) && UserModeConfig.getInstance().isShowMusic()) {
            ServiceVoicePlayer.getInstance().speakServiceNumber(2);
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * 开始倒计时，结束时清除优惠券
     */
    private void startCountdown(long endTime) {
        // 取消之前的定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // 启动倒计时定时器
        countDownTimer = new CountDownTimer(endTime, 1L) {
            @Override
            public void onFinish() {
                clearCoupon();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                downTimeView.setText(DateUtil.getInstance().formatElapsed(millisUntilFinished));
            }
        }.start();
    }

    // 自定义CountDownTimer
    public class DiscountTimer extends CountDownTimer {

        /**
         * Started by startDisCountTimer with a one-second interval.
         */
        public DiscountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // -- 将毫秒转换为时分秒 --
            DateUtil dateUtil = DateUtil.getInstance();
            dateUtil.formatSecondsFromMillis(millisUntilFinished);
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Duration given to DiscountTimer, derived from the stored discount time in
     * startDisCountTimer.
     */
    private long remainingTime;

    /**
     * 开始倒计时
     */
    private void startDisCountTimer() {
        // -- 获取上次记录的时间 --
        long currentTime = System.currentTimeMillis();
        // If this read returns 0, elapsed is about the whole epoch and the full window is used. A
        // time recorded 3 hours ago leaves 8 hours, and a recorded time in the future makes
        // elapsed negative, so the remaining time exceeds the window. This method does not write
        // the key.
        long getSpTime = SharedPrefsHelper.getLong("vip_discount_time");
        // -- 计算从记录到现在经过的时间 --
        long elapsedTime = currentTime - getSpTime;
        // -- 计算剩余时间 --
        long hoursInMillis = 39600000L;
        // Once the window has passed, the timer restarts at full length rather than at zero.
        if (elapsedTime >= hoursInMillis) {
            // -- 如果经过的时间大于或等于11小时 --
            remainingTime = hoursInMillis;
        } else {
            // -- 否则，计算剩余时间 --
            remainingTime = hoursInMillis - elapsedTime;
        }
        discountTimer = new DiscountTimer(remainingTime, 1000L);
        discountTimer.start();
    }
}
