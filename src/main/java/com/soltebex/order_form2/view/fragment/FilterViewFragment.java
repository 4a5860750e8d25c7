/*
 * Hosts a FilterView whose search, filter-button and result child fragments come from subclasses,
 * and slides the filter header away while the results scroll. onCreateView binds filterView.
 * onActivityCreated then asks the subclass for the three fragments and a FragmentManager, hooks
 * the result fragment's scroll callback to hideTitleView and showTitleView, and hands everything
 * to filterView. The hide and show methods share contentShown and pendingLayoutRestore: hiding
 * enlarges the content area and slides the button bar, hint and content up by the bar height, and
 * showing slides them back and shrinks the content again. handleBackPressed lets the host send
 * Back through the filter first.
 */
package com.soltebex.order_form2.view.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;
import com.soltebex.order_form2.utils.ActionCallback;

/**
 * Subclasses implement the four abstract factories, which initFragments calls on each
 * onActivityCreated. The inflated layout must contain R.id.filter_view, or binding fails.
 */
public abstract class FilterViewFragment extends Fragment {
    private static final String LOG_TAG = "FilterViewFragment";
    Unbinder unbinder;
    @BindView(R.id.filter_view)
    public FilterView filterView;

    /**
     * 过滤按钮子 Fragment
     */
    FilterView.BtnFilterFragment btnFilterFragment;
    /**
     * 搜索子 Fragment
     */
    FilterView.SearchFragment searchFragment;
    /**
     * 搜索结果子 Fragment
     */
    FilterView.ResultFragment resultFragment;
    /**
     * fragment 的管理器
     */
    private FragmentManager childFragmentManager;
    /**
     * True while the header is on screen. It turns true when a show animation starts and false
     * only when a hide animation ends, so a scroll-up during a running 300 ms hide still finds it
     * true and is ignored.
     */
    private boolean contentShown = true;
    /**
     * Set when hideTitleView has enlarged the content view. The first show animation to finish
     * clears it and shrinks the content back, so the height is restored once per hide/show cycle.
     */
    private boolean pendingLayoutRestore = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragments replaces this manager with the subclass's createFragmentManager result,
        // and that result is the one filterView receives.
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draft, container, false);
        // Binds filterView; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so filterView is already bound when the child fragments are
        // attached to it.
        initFragments();
    }

    private void initFragments() {
        btnFilterFragment = getBtnFilterFragment();
        searchFragment = createSearchFragment();
        resultFragment = createResultFragment();

        // Scrolling the results down collapses the header and scrolling up brings it back. The listener is
        // attached before the fragments are handed to filterView.
        resultFragment.setHelper(new ActionCallback() {
            @Override
            public void onScrollDown() {
                hideTitleView();
            }

            @Override
            public void onScrollUp() {
                showTitleView();
            }
        });

        childFragmentManager = createFragmentManager();
        filterView.setFragments(childFragmentManager, searchFragment, btnFilterFragment, resultFragment);
    }

    /**
     * 显示过滤抬头
     */
    private void showTitleView() {
        // Does nothing while the header is already shown; otherwise all three views return to
        // translationY 0 over 300 ms.
        if (!contentShown) {
            filterView.getBtnView().animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Set at start, so another scroll-up during the animation finds the header
                    // shown and does not restart it.
                    contentShown = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Whichever of the three animations ends first does the restore. The content
                    // height becomes the filter view height minus the button bar and a visible
                    // hint view, e.g. 1000 - 120 - 40 = 840.
                    if (pendingLayoutRestore) {
                        pendingLayoutRestore = false;
                        int h = filterView.getBtnView().getHeight();
                        filterView.getContentView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, filterView.getHeight() - h - visibleHintHeight()));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            filterView.getContentView().animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    contentShown = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Same restore as the button-bar listener; clearing pendingLayoutRestore first
                    // means only one of the three listeners runs it.
                    if (pendingLayoutRestore) {
                        pendingLayoutRestore = false;
                        int h = filterView.getBtnView().getHeight();
                        filterView.getContentView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, filterView.getHeight() - h - visibleHintHeight()));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            filterView.getFilterHintView().animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    contentShown = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Third copy of the restore, skipped when an earlier listener has already
                    // cleared the flag.
                    if (pendingLayoutRestore) {
                        pendingLayoutRestore = false;
                        int h = filterView.getBtnView().getHeight();
                        filterView.getContentView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, filterView.getHeight() - h - visibleHintHeight()));
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * 隐藏过滤抬头
     */
    private void hideTitleView() {
        // Hiding only starts from the shown state. The offset h is the button bar's current
        // height, e.g. 120 px, and all three views move up by -h.
        if (contentShown) {
            int h = filterView.getBtnView().getHeight();
            // Only the first hide of a cycle resizes. With filterView at 1000 px and a visible 40
            // px hint, the content grows from 1000 - 120 - 40 = 840 to 1000 - 40 = 960, i.e. by
            // the bar height it is about to slide into. A repeated hide while the flag is set
            // skips this.
            if (!pendingLayoutRestore) {
                pendingLayoutRestore = true;
                int h2 = 0;
                // A GONE hint takes no space, so its height is left out; visibleHintHeight()
                // applies the same rule when shrinking back.
                if (filterView.getFilterHintView().getVisibility() != View.GONE) {
                    h2 = filterView.getFilterHintView().getHeight();
                }
                Log.i(LOG_TAG, "hideTitleView: btnViewHeight" + h);
                filterView.getContentView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, filterView.getHeight() - h2));

            }
            filterView.getBtnView().animate().translationY(-h).setDuration(300).setListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each of the three end callbacks sets the same flag, so the header counts as
                    // hidden once any of them finishes.
                    contentShown = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            filterView.getFilterHintView().animate().translationY(-h).setDuration(300).setListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    contentShown = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            filterView.getContentView().animate().translationY(-h).setDuration(300).setListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    contentShown = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Returns the height the hint takes in the layout: its measured height unless it is GONE, else
     * 0.
     */
    private int visibleHintHeight() {
        View hint = filterView.getFilterHintView();
        return hint.getVisibility() != View.GONE ? hint.getHeight() : 0;
    }

    /**
     * 获取过滤按钮 Fragment
     */
    public abstract FilterView.BtnFilterFragment getBtnFilterFragment();

    /**
     * 获取搜索 Fragment。
     */
    public abstract FilterView.SearchFragment createSearchFragment();

    /**
     * 获取搜索结果 Fragment。
     */
    public abstract FilterView.ResultFragment createResultFragment();

    /**
     * @return 子 Fragment 的管理器
     */
    public abstract FragmentManager createFragmentManager();


    /**
     * When the button-filter or search child is visible, Back resets the filter and the callback
     * is not called. Otherwise the callback, if non-null, receives onBackHandled(true).
     */
    public void handleBackPressed(Callback callback) {
        if (btnFilterFragment.isVisible()) {
            filterView.resetFilter();
        } else if (searchFragment.isVisible()) {
            filterView.resetFilter();
        } else {
            if (callback != null) {
                callback.onBackHandled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding; filterView is null after this.
        unbinder.unbind();
    }

    /**
     * Receives onBackHandled(true) from handleBackPressed when neither filter child was visible.
     */
    public interface Callback {
        public void onBackHandled(boolean isHandled);
    }
}
