/*
 * Shows the meditation tab as a vertical list of MeditationFragmentAdapter rows, headed by an ad
 * banner. initView attaches the lazily created adapter to the RecyclerView. loadData fetches
 * encrypted POST responses in lifecycleScope, decodes them with EncryptResponseParser, replaces
 * the rows, and adds the banner header once. Tapping a row or its "more" view opens
 * MeditationListActivity with that HomeDataListData item.
 */
package cn.talvilio.sleep.ui.home.fragment

import app.net.encrypt.parser.EncryptResponseParser
import app.core.base.util.ext.setVerticalLinear
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.talvilio.sleep.R
import cn.talvilio.sleep.adapter.MeditationFragmentAdapter
import cn.talvilio.sleep.databinding.LayoutMeditationHeaderBinding
import cn.talvilio.sleep.entity.HomeDataListData
import cn.talvilio.sleep.ui.base.BaseFragment
import cn.talvilio.sleep.ui.music.MeditationListActivity
import com.blankj.utilcode.util.ActivityUtils
import com.daldero.library.ad.AdContentData
import com.network.http.client.error.ErrorMessageParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 冥想
 */
class MeditationFragment : BaseFragment() {


    /**
     * The lookup runs on first access, so contentView must already be inflated by then; the !!
     * throws if the layout has no rl_list.
     */
    private val rlList: RecyclerView by lazy { contentView.findViewById<RecyclerView>(R.id.rl_list)!! }
    private val mAdapter:MeditationFragmentAdapter by lazy {
        MeditationFragmentAdapter().apply {
            // Only tv_item_more is registered, so it is the only child view that reaches the
            // listener below.
            addChildClickViewIds(R.id.tv_item_more)
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when(view.id){
                    R.id.tv_item_more->{
                        MeditationListActivity.start(ActivityUtils.getTopActivity(),item)
                    }
                }
            }
            // A whole-row tap opens the list screen only for TYPE_SINGLE rows; other item types
            // ignore the tap.
            setOnItemClickListener { _, _, position ->
                val item = data[position]
                when(item.itemType){
                    HomeDataListData.TYPE_SINGLE->{
                        MeditationListActivity.start(ActivityUtils.getTopActivity(),item)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_meditation
    override fun initView() {
        rlList.apply {
            setVerticalLinear()
            adapter = mAdapter
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun loadData() {
        // An exception from either request, or from binding, is passed to showError with a parsed
        // message, and the rest of the block is skipped, so the current rows stay as they were.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> showError(ErrorMessageParser.getErrorMessage(e)) }) {

            // The category list and the banner ads are fetched one after the other, and the list
            // is shown only after both requests return; a failed one shows its error instead.
            val response = RxHttp.postEncryptJson("api/sleep/getMuseCategoryList")
                .toParser(EncryptResponseParser<List<HomeDataListData>>(typeOf<List<HomeDataListData>>().javaType))
                .await()

            // The "banner_01" key is added to the request body to select which ad slot's entries
            // are returned.
            val banner = RxHttp.postEncryptJson("api/ad/view/")
                .addAll(mapOf("key" to "banner_01"))
                .toParser(EncryptResponseParser<List<AdContentData>>(typeOf<List<AdContentData>>().javaType))
                .await()
            // The fetched rows replace the adapter's data as a mutable copy.
            mAdapter.setNewInstance(response.toMutableList())

            // This check stops repeated loadData calls from stacking banners, so the header keeps
            // the banner list from the first successful load even when later loads return
            // different ads.
            if(mAdapter.headerLayoutCount == 0){
                // The header is inflated with no parent; the adapter attaches it when
                // addHeaderView is called.
                val headerViewBind = LayoutMeditationHeaderBinding.bind(LayoutInflater.from(activity).inflate(
                    R.layout.layout_meditation_header,
                    null
                ))
                initBanner(headerViewBind,banner)
                mAdapter.addHeaderView(headerViewBind.root)
            }
        }
    }

    private fun initBanner(headerViewBind: LayoutMeditationHeaderBinding, banner: List<AdContentData>) {
        headerViewBind.banner.run {
            // Ties the banner to this fragment's lifecycle before its pages are set.
            addBannerLifecycleObserver(this@MeditationFragment)
            setAdapter(MeditationBannerAdapter(banner))
        }
    }

}
