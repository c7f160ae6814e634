/*
 * Builds one row per filter category, each a RadioGroup of option buttons made from the category's
 * dictionary entries. A category's buttons are built once, cached under the category object, and
 * moved into whichever recycled row shows that category, so their checked state survives
 * scrolling. Each button carries its dictionary entry and the category parameter as tags. One
 * shared click listener forwards both to the registered OnCheckChangeListener. The first option
 * starts checked, except in the "mtype" category when the constructor was given a type key.
 */
package com.m1905.go.ui.adapter.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m1905.go.R;
import com.m1905.go.bean.movie.FilterMenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DensityUtil;

/**
 * 总库筛选Adapter
 */
public class LibraryMenuAdapter extends BaseQuickAdapter<FilterMenuBean, BaseViewHolder> {
    private Context context;
    private RadioGroup.LayoutParams layoutParams;
    /**
     * Holds each category's buttons in dictionary order; convert reuses them by index when the
     * same category object is bound again.
     */
    private Map<FilterMenuBean, List<RadioButton>> caches = new HashMap<>();
    private OnCheckChangeListener onCheckChangeListener;

    /**
     * Key of the option to pre-check in the "mtype" category; when null or empty, that category
     * checks its first option like every other.
     */
    private String preTypeKey;


    public LibraryMenuAdapter(Context context, @Nullable List<FilterMenuBean> data) {
        super(R.layout.item_library_menu, data);
        this.context = context;
    }

    public LibraryMenuAdapter(Context context, @Nullable List<FilterMenuBean> data, String typeKey) {
        super(R.layout.item_library_menu, data);
        this.context = context;
        this.preTypeKey = typeKey;
    }


    /**
     * Created on first use and then shared by every button: wrap-content width, 30dp height, 5dp
     * left margin and 10dp top margin.
     */
    private RadioGroup.LayoutParams getLayoutParams() {
        if (layoutParams == null) {
            layoutParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dp2px(context, 30));
            layoutParams.setMargins(DensityUtil.dp2px(context, 5),
                    DensityUtil.dp2px(context, 10),
                    0,
                    0);
        }
        return layoutParams;
    }

    @SuppressLint("ResourceType")
    @NonNull
    private RadioButton getRadioButton(FilterMenuBean.DictionaryBean bean) {
        RadioButton rb = new RadioButton(context);
        // With the radio circle hidden, the selector background and colour-state text are the only
        // signs of selection.
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setBackgroundResource(R.drawable.selector_movie_filter_bg);
        rb.setText(bean.getValue());
        // The getColorStateList overload that takes a Theme exists only from API 23, so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rb.setTextColor(context.getResources().getColorStateList(R.drawable.selector_movie_filter_text, context.getTheme()));
        } else {
            rb.setTextColor(context.getResources().getColorStateList(R.drawable.selector_movie_filter_text));
        }

        // The plain tag holds the dictionary entry; convert adds the category parameter under
        // getTagId(), and the click listener reads both back.
        rb.setTag(bean);
        int padding = DensityUtil.dp2px(context, 15);
        rb.setPadding(padding, 0, padding, 0);
        rb.setGravity(Gravity.CENTER);
        rb.setOnClickListener(onItemClickListener);
        rb.setLayoutParams(getLayoutParams());
        return rb;
    }

    private int getTagId() {
        return R.id.radiogroup;
    }

    /**
     * A single listener serves every row because it takes the category parameter and the entry
     * from the clicked view's tags.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterMenuBean.DictionaryBean bean = (FilterMenuBean.DictionaryBean) v.getTag();
            String parameter = (String) v.getTag(getTagId());
            if (onCheckChangeListener != null) {
                onCheckChangeListener.onCheckChange(parameter, bean);
            }
        }
    };

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterMenuBean item) {
        String parameter = item.getParameter();
        RadioGroup radiogroup = helper.getView(R.id.radiogroup);
        radiogroup.removeAllViews();
        List<FilterMenuBean.DictionaryBean> dictionary = item.getDictionary();
        // A cached button may still sit in the RadioGroup of another recycled row, and a View can
        // have only one parent, so each one is detached before it is added here.
        if (caches.containsKey(item)) {
            List<RadioButton> radioButtons = caches.get(item);
            for (int i = 0; i < dictionary.size(); i++) {
                RadioButton cached = radioButtons.get(i);
                if (cached.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cached.getParent()).removeView(cached);
                }
                radiogroup.addView(cached);
            }
        } else {
            List<RadioButton> cacheRadios = new ArrayList<>();
            for (int i = 0; i < dictionary.size(); i++) {
                FilterMenuBean.DictionaryBean bean = dictionary.get(i);
                RadioButton radioButton = getRadioButton(bean);
                radioButton.setTag(getTagId(), parameter);
                cacheRadios.add(radioButton);
                radiogroup.addView(radioButton);

                // 处理选中类型, 选中上个分类id对应的对象
                if (!TextUtils.isEmpty(preTypeKey) && parameter.contentEquals("mtype")) {

                    // Within "mtype" only the option whose key equals preTypeKey is checked; if no
                    // key matches, that group starts with nothing checked.
                    if (bean.getKey().contentEquals(preTypeKey)) {
                        radioButton.setChecked(true);
                    }
                } else if (i == 0) {
                    // Initial checks happen only when a category's buttons are first built, so
                    // later selections persist through the cache.
                    radioButton.setChecked(true);
                }
            }
            caches.put(item, cacheRadios);
        }
    }

    public interface OnCheckChangeListener {
        void onCheckChange(String parameter, FilterMenuBean.DictionaryBean dictionaryBean);
    }
}
