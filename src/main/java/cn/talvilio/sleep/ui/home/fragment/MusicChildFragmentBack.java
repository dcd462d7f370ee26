/*
 * Fetches page 1 of the music list for one category and writes the response to the log. Its list
 * view shows a single-column adapter that receives no data. The category travels in the fragment
 * arguments: the one-argument constructor sets it, and loadData reads it back.
 */
package cn.talvilio.sleep.ui.home.fragment;


import rxhttp.wrapper.param.RxHttp;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.talvilio.sleep.R;
import cn.talvilio.sleep.adapter.MusicFragmentAdapter;
import cn.talvilio.sleep.entity.Category;
import cn.talvilio.sleep.entity.MusicEntry;
import cn.talvilio.sleep.ui.base.BaseFragment;

import com.blankj.utilcode.util.LogUtils;
import com.network.http.client.error.ErrorMessageParser;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

public class MusicChildFragmentBack extends BaseFragment {
    @BindView(R.id.rl_list)
    public RecyclerView rlList;
    private Category category;

    public MusicChildFragmentBack() {
    }

    /**
     * The category field is not set here; loadData reads it back from the arguments.
     */
    public MusicChildFragmentBack(Category category) {
        // Kept in the arguments, so a fragment the system recreates gets its category back.
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        setArguments(args);
    }

    @Override
    public void loadData() {
        // requireArguments throws IllegalStateException when no arguments were set, as happens
        // after the no-argument constructor.
        category = requireArguments().getParcelable("category");
        Map<String, Object> param = new HashMap<>();
        param.put("categoryId", category.getId());
        param.put("page", 1);
        // Only page 1 is fetched, and the result goes to LogUtils.json; nothing reaches the
        // adapter.
        RxHttp.postEncryptJson("api/sleep/getMusicListPage")
                .addAll(param)
                .asResponseList(MusicEntry.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                            LogUtils.json(list);
                        },
                        error -> {
                            showError(ErrorMessageParser.getErrorMessage(error));
                        });
    }

    @Override
    public void initView() {
        MusicFragmentAdapter adapter = new MusicFragmentAdapter();
        rlList.setAdapter(adapter);
        // One column, unlike the two-column grid in the other list fragments.
        rlList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_child;
    }
}
