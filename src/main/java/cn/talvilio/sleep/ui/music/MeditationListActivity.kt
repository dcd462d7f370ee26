/*
 * Shows the tracks of one meditation category passed in the launching intent, and opens a player
 * for a tapped item. initData fetches page 1 of that category over an encrypted POST and hands the
 * parsed list to the lazily built adapter. initView fills the header from the same intent extra
 * and attaches the adapter. The "data" extra must be present because itemData unwraps it with !!,
 * and mViewBind must be assigned in onViewInflated before initView reads it.
 */
package cn.talvilio.sleep.ui.music

import app.core.base.util.ext.isVipAccessible
import app.core.base.util.ext.reportEvent
import app.util.ToastUtil
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import app.net.encrypt.parser.EncryptPageResponseParser
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.talvilio.sleep.R
import cn.talvilio.sleep.adapter.MeditationListAdapter
import cn.talvilio.sleep.databinding.ActivityMeditationListBinding
import cn.talvilio.sleep.entity.HomeDataListData
import cn.talvilio.sleep.entity.Music
import cn.talvilio.sleep.ui.base.BaseActivity
import cn.talvilio.sleep.utils.ext.setOnClickNoRepeat
import com.blankj.utilcode.util.ToastUtils
import com.network.http.client.error.ErrorMessageParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MeditationListActivity : BaseActivity() {

    private lateinit var mViewBind: ActivityMeditationListBinding
    /**
     * Built on first access, from initView or when the list result arrives; its click handler
     * decides what each tapped item opens.
     */
    private val adapter: MeditationListAdapter by lazy {
        MeditationListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as Music
                // Items not flagged as courses only show a short toast and open nothing.
                if (item.isCourse) {
                    "meditation_${item.categoryId}".reportEvent()
                    if (item.isFree) {
                        MeditationPlayActivity.start(this@MeditationListActivity, item)
                    } else {
                        // Paid items open only when isVipAccessible(true) returns true; otherwise
                        // nothing starts here.
                        if (isVipAccessible(true)) {
                            MeditationPlayActivity.start(this@MeditationListActivity, item)
                        }
                    }
                } else {
                    ToastUtils.showShort("课程不存在，请稍后重试！")
                }
            }
        }
    }

    val itemData: HomeDataListData by lazy {
        // Read once from the "data" extra; !! throws if the activity was launched without it,
        // which start below prevents.
        intent.getParcelableExtra("data")!!
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_meditation_list
    }

    override fun onViewInflated(view: View?) {
        super.onViewInflated(view)
        // view!! throws on a null view, and initView relies on mViewBind being assigned here
        // first.
        mViewBind = ActivityMeditationListBinding.bind(view!!)
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun initData() {
        loadList()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadList() {
        // Only page 1 is requested. Failures are retried 3 times, 1000 ms apart, then shown as a
        // toast, and the coroutine is cancelled with the activity's lifecycle.
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            ToastUtil.showShortText(ErrorMessageParser.getErrorMessage(throwable))
        }) {
            val data =
                RxHttp.postEncryptJson("api/sleep/getMusicListPage")
                    .addAll(
                        mapOf(
                            "page" to 1,
                            "categoryId" to itemData.id
                        )
                    )
                    .toParser(EncryptPageResponseParser<Music>(typeOf<Music>().javaType))
                    .retry(3, 1000)
                    .await()
            // setNewInstance replaces the adapter's contents with the encryptData list of the
            // parsed page.
            adapter.setNewInstance(data.encryptData)
        }
    }

    override fun initView() {
        // The back button is passed as the title bar, so ImmersionBar is set up here directly
        // rather than through the base class.
        ImmersionBar.with(this).titleBar(mViewBind.ivBack).init()
        mViewBind.tvTitle.text = itemData.name
        // The two %s are filled in order, so part 12 and playCount 3000 go into the first and
        // second slots.
        mViewBind.tvDetails.text = String.format(
            "共%s节，%s播放",
            itemData.part,
            itemData.playCount
        )
        mViewBind.rlList.layoutManager = LinearLayoutManager(this)
        mViewBind.rlList.adapter = adapter

        mViewBind.ivBack.setOnClickNoRepeat {
            finish()
        }
    }

    companion object {

        /**
         * The category is stored under "data", the key itemData reads.
         */
        fun start(activity: Activity, data: HomeDataListData) {
            val intent = Intent(activity, MeditationListActivity::class.java)
            intent.putExtra("data", data)
            ActivityUtils.startActivity(intent)
        }
    }
}
