/*
 * Hosts a list screen with a button bar for search and filter, a hint row showing the active
 * condition, and a content area, and it coordinates three fragments supplied through setFragments.
 * setFragments adds the result fragment to the content area at once. It wires the search and
 * filter fragments so each change updates the hint row and is passed to the result fragment.
 * Tapping search or filter adds that fragment to fl_content the first time and shows it on later
 * taps. Clearing the hint resets all three fragments and hides both overlays.
 */
package com.soltebex.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.FragmentHelper;
import com.soltebex.order_form2.utils.ActionCallback;

/**
 * 带筛选功能的列表界面
 * 选择筛选条件--》通知Result刷新
 */
public class FilterView extends LinearLayout implements LineLifecycleListener {

    private View rootView;
    private SearchFragment searchFragment;
    private BtnFilterFragment btnFilterFragment;
    private ResultFragment resultFragment;
    /**
     * This is null until setFragments runs, and both button handlers check it first, so taps
     * before that do nothing.
     */
    private FragmentManager fragmentManager;
    private ViewHolder holder;


    public FilterView(Context context) {
        super(context);
        init(null, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflateViews();
        bindListeners();
    }

    private void inflateViews() {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout and returns this, so the holder binds against the view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_filter, this);
        holder = new ViewHolder(rootView);
    }

    private void bindListeners() {
        holder.llFilter.setOnClickListener(v -> {
            if (fragmentManager != null && btnFilterFragment != null) {
                // The filter fragment is added only once. Later taps show it again with whatever
                // state it still holds.
                if (!btnFilterFragment.isAdded()) {
                    FragmentHelper.add(fragmentManager, btnFilterFragment, R.id.fl_content);
                } else {
                    FragmentHelper.show(fragmentManager, btnFilterFragment);
                }
            }
        });
        holder.llSearch.setOnClickListener(v -> {
            if (fragmentManager != null && searchFragment != null) {
                if (!searchFragment.isAdded()) {
                    FragmentHelper.add(fragmentManager, searchFragment, R.id.fl_content);
                } else {
                    // Unlike the filter button, the search fragment is refreshed before every
                    // re-show, so it reopens in its reset state.
                    searchFragment.refresh();
                    FragmentHelper.show(fragmentManager, searchFragment);
                }
            }
        });
        holder.ivClearFilter.setOnClickListener(v -> resetFilter());
    }

    /**
     * Hides the hint row and asks each fragment to reset. It then scrolls the result fragment's
     * helper up and finally runs onAttach, which shows the button bar again and hides any added
     * overlay fragments.
     */
    public void resetFilter() {
        if (holder != null) {
            holder.llFilterHint.setVisibility(GONE);
        }
        if (btnFilterFragment != null) {
            btnFilterFragment.refresh();
        }
        if (searchFragment != null) {
            searchFragment.refresh();
        }
        if (resultFragment != null) {
            resultFragment.refresh();
            if (resultFragment.getHelper() != null) {
                resultFragment.helper.onScrollUp();
            }
        }
        onAttach();
    }

    public void setFragments(FragmentManager fragmentManager, SearchFragment searchFragment, BtnFilterFragment btnFilterFragment, ResultFragment resultFragment) {
        this.fragmentManager = fragmentManager;
        this.searchFragment = searchFragment;
        this.btnFilterFragment = btnFilterFragment;
        this.resultFragment = resultFragment;
        // Only the result fragment is added here. The search and filter fragments are added lazily
        // on their first tap.
        if (resultFragment != null) {
            FragmentHelper.add(fragmentManager, resultFragment, R.id.ll_center_content);
        }
        if (searchFragment != null) {
            searchFragment.setFilterView(this);
            // Non-empty search text, for example "abc", shows the hint row with the search prefix
            // followed by "abc". Null or empty text hides the row and clears the label. In every
            // case, including empty text, the result fragment receives the text.
            searchFragment.setListener(searchText -> {
                if (!TextUtils.isEmpty(searchText)) {
                    holder.llFilterHint.setVisibility(VISIBLE);
                    holder.tvFilterText.setText("搜索条件：" + searchText);
                } else {
                    holder.llFilterHint.setVisibility(GONE);
                    holder.tvFilterText.setText("");
                }
                resultFragment.onSearchText(searchText);
            });
        }

        if (btnFilterFragment != null) {
            btnFilterFragment.setFilterView(this);
            // Filter conditions follow the same flow, using the condition's getMessage as the hint
            // text and passing the whole condition to the result fragment.
            btnFilterFragment.setListener(o -> {
                if (!TextUtils.isEmpty(o.getMessage())) {
                    holder.llFilterHint.setVisibility(VISIBLE);
                    holder.tvFilterText.setText("筛选条件：" + o.getMessage());
                } else {
                    holder.llFilterHint.setVisibility(GONE);
                    holder.tvFilterText.setText("");
                }
                resultFragment.onFilterResult(o);
            });
        }

    }


    public int getTitleHeight() {
        // getHeight returns the laid-out height, so this gives 0 before the first layout pass.
        return holder.llBtnFilter.getHeight();
    }

    /**
     * 获取筛选按钮栏的视图
     *
     * @return 筛选按钮栏
     */
    public View getBtnView() {
        return holder.llBtnFilter;
    }

    /**
     * 获取内容的视图
     *
     * @return 内容视图
     */
    public View getContentView() {
        return holder.llCenterContent;
    }

    public View getFilterHintView() {
        return holder.llFilterHint;
    }

    @Override
    public void onAttach() {
        // Shows the button bar, hides the spacer view, and then hides whichever overlay fragments
        // have been added.
        holder.llBtnFilter.setVisibility(VISIBLE);
        holder.viewSearchHeight.setVisibility(GONE);
        detachFragments();
    }

    @Override
    public void onDetach() {
        // Hides the bar and shows the spacer view in its place, without touching any fragment.
        holder.llBtnFilter.setVisibility(GONE);
        holder.viewSearchHeight.setVisibility(VISIBLE);
    }

    public void detachFragments() {
        // A fragment that has not been added yet is skipped; each fragment stays that way until
        // its button is first tapped.
        if (btnFilterFragment != null && btnFilterFragment.isAdded()) {
            FragmentHelper.hide(fragmentManager, btnFilterFragment);
        }
        if (searchFragment != null && searchFragment.isAdded()){
            FragmentHelper.hide(fragmentManager, searchFragment);
        }
    }


    /**
     * ButterKnife.bind fills these fields through FilterView$ViewHolder_ViewBinding using the
     * matching ids.
     */
    static class ViewHolder {
        @BindView(R.id.ll_search)
        LinearLayout llSearch;
        @BindView(R.id.ll_filter)
        LinearLayout llFilter;
        @BindView(R.id.tv_filter_text)
        TextView tvFilterText;
        @BindView(R.id.iv_clear_filter)
        ImageView ivClearFilter;
        @BindView(R.id.ll_filter_hint)
        LinearLayout llFilterHint;
        @BindView(R.id.ll_btn_filter)
        LinearLayout llBtnFilter;
        @BindView(R.id.ll_center_content)
        LinearLayout llCenterContent;
        @BindView(R.id.view_search_height)
        View viewSearchHeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 搜索栏的文字监听器
     */
    public interface SearchTextListener {
        void onSearchChanged(String text);
    }

    public interface FilterChangeListener {
        void onFilterChanged(FilterCondition condition);
    }

    /**
     * ResultFragment implements this interface, and T is the condition type it accepts.
     */
    public interface FilterResultListener<T extends FilterCondition> {
        void onFilterResult(T filter);

        void onSearchText(String searchText);
    }


    /**
     * 筛选的Fragment的父类
     */
    public static abstract class BtnFilterFragment extends Fragment {
        /**
         * setFragments sets this to the owning FilterView.
         */
        protected LineLifecycleListener filterView;
        protected FilterChangeListener listener;

        public LineLifecycleListener getFilterView() {
            return filterView;
        }

        public void setFilterView(LineLifecycleListener filterView) {
            this.filterView = filterView;
        }

        public FilterChangeListener getListener() {
            return listener;
        }

        public void setListener(FilterChangeListener listener) {
            this.listener = listener;
        }

        /**
         * 重置视图
         */
        public abstract void refresh();
    }

    /**
     * 搜索栏的Fragment父类
     */
    public static abstract class SearchFragment extends Fragment {
        protected LineLifecycleListener filterView;
        /**
         * setFragments sets this to a handler that updates the hint row and forwards the text to
         * the result fragment.
         */
        protected SearchTextListener listener;

        public LineLifecycleListener getFilterView() {
            return filterView;
        }

        public void setFilterView(LineLifecycleListener filterView) {
            this.filterView = filterView;
        }

        public SearchTextListener getListener() {
            return listener;
        }

        public void setListener(SearchTextListener listener) {
            this.listener = listener;
        }

        public abstract void refresh();
    }

    /**
     * Receives search text and filter conditions passed on by FilterView. If a helper is set,
     * resetFilter calls onScrollUp on it after refresh.
     */
    public static abstract class ResultFragment<T extends FilterCondition> extends Fragment implements FilterResultListener<T> {
        protected LineLifecycleListener filterView;
        protected FilterChangeListener listener;
        protected ActionCallback helper;

        public LineLifecycleListener getFilterView() {
            return filterView;
        }

        public void setFilterView(LineLifecycleListener filterView) {
            this.filterView = filterView;
        }

        public ActionCallback getHelper() {
            return helper;
        }

        public void setHelper(ActionCallback helper) {
            this.helper = helper;
        }

        public FilterChangeListener getListener() {
            return listener;
        }

        public void setListener(FilterChangeListener listener) {
            this.listener = listener;
        }

        public abstract void refresh();
    }

}
