/*
 * Shows the ad SDK's dislike reasons as a custom dialog built on TTDislikeDialogAbstract. The base
 * class takes its layout and its list view from getLayoutId and getTTDislikeListViewIds. The
 * constructor flattens the nested filter words once into filterWords, and FilterWordAdapter reads
 * that list to show one centred row per word. A tap on a row closes the dialog and reports the
 * word to the listener set through setFilterWordListener. If the DislikeInfo has a personalization
 * prompt, a text view shows it; tapping it notifies the listener set through
 * setPersonalizationListener and then opens the SDK's prompt activity.
 */
package ad.sdk.dislike;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.daldero.library.ad.R;

import java.util.ArrayList;
import java.util.List;

public class CustomDislikeDialog extends TTDislikeDialogAbstract {
    public final DislikeInfo dislikeInfo;
    public final List<FilterWord> filterWords;
    public final PersonalizationPrompt personalizationPrompt;

    private FilterWordListener filterWordListener;
    private PersonalizationListener personalizationListener;

    /**
     * Depth-first flattening that keeps only leaf words and drops any word that has second
     * options, keeping its options in its place. For example, [A{B, C}, D] becomes [B, C, D]. A
     * null list gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    result.add(filterWord);
                }
            }
        }
        return result;
    }

    /**
     * dislikeInfo must not be null, because it is dereferenced at once. After this constructor
     * filterWords is never null, though it may be empty.
     */
    public CustomDislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_ad_dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view id must match the one returned by getTTDislikeListViewIds.
        TTDislikeListView lv = findViewById(R.id.lv_dislike_custom);
        lv.setAdapter(new FilterWordAdapter());
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed. If the item lookup or cast throws, the listener still gets a
                // call, with null.
                dismiss();
                if (filterWordListener != null) {
                    FilterWord item;
                    try {
                        item = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                        item = null;
                    }
                    filterWordListener.onFilterWordClick(item);
                }
            }
        });
        // The prompt text view is made visible only when a prompt exists.
        if (personalizationPrompt != null) {
            TextView tv = findViewById(R.id.tv_personalize_prompt);
            tv.setVisibility(View.VISIBLE);
            tv.setText(personalizationPrompt.getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, then the SDK's personalization activity opens
                    // whether or not a listener is set.
                    if (personalizationListener != null) {
                        personalizationListener.onPromptClick(personalizationPrompt);
                    }
                    startPersonalizePromptActivity();
                }
            });
        }
    }

    public void setFilterWordListener(FilterWordListener filterWordListener) {
        this.filterWordListener = filterWordListener;
    }

    public void setPersonalizationListener(PersonalizationListener personalizationListener) {
        this.personalizationListener = personalizationListener;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }


    public interface PersonalizationListener {

        void onPromptClick(PersonalizationPrompt personalizationPrompt);
    }

    public interface FilterWordListener {

        void onFilterWordClick(FilterWord filterWord);
    }

    /**
     * Builds a new black, centred TextView with 40-pixel padding for every row and ignores
     * convertView.
     */
    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
