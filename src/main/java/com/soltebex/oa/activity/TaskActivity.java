/*
 * Hosts a tabbed task list: six AllTaskFragment pages in a ViewPager, with TabLayout titles taken
 * from a string array, a toolbar whose menu opens task creation and task search, and a load-error
 * banner. The "pageIndex" intent extra is read once in onCreate and passed to every page.
 * TaskErrorEventBean events on the EventBus drive the banner. The activity registers for these
 * events in onCreate and unregisters in onDestroy, where the view bindings are also released.
 */
package com.soltebex.oa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.adapter.base.TitleFragmentAdapter;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.bean.TaskErrorEventBean;
import com.soltebex.oa.fragment.AllTaskFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity
        extends AutoLoginAppCompatAty {

    /**
     * Intent extra key read by readIntentExtras; when the extra is missing, pageIndex is 0.
     */
    public static final String EXTRA_PAGE_INDEX = "pageIndex";

    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_task_load_error)
    TextView tvTaskLoadError;

    private Unbinder unbinder;

    /**
     * Built by initFragments and handed to the adapter by initViewPager; position i holds the page
     * created with index i.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private TitleFragmentAdapter adapter;

    /**
     * Read from the intent before the pages are built and given to each of them; it does not
     * choose which tab is shown first.
     */
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_new);
        unbinder = ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // The order below matters: pageIndex must be read before the fragments are built with it,
        // and the fragment and title lists must exist before initViewPager hands them to the adapter.
        readIntentExtras();//activity启动处理
        initToolbar();
        initFragments();
        initViewPager();
    }

    private void readIntentExtras() {
        pageIndex = getIntent().getIntExtra(EXTRA_PAGE_INDEX, 0);
    }

    private void initViewPager() {
        adapter = new TitleFragmentAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewpager.setAdapter(adapter);
        // Keeps the page on each side of the current one alive, so moving to a neighbouring tab
        // does not rebuild it.
        viewpager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewpager);
        // Always opens on the first tab; pageIndex reaches the pages only through newInstance.
        viewpager.setCurrentItem(0, true);

        // A TextView marquee only scrolls while the view is selected, so this is set in advance
        // for the banner that onEvent may show.
        tvTaskLoadError.setSelected(true);
    }


    private void initFragments() {
        fragments = new ArrayList<>();
        titles = Arrays.asList(getResources().getStringArray(R.array.task_item_new));
        // Each page gets its position, 0 to 5, plus the shared pageIndex; the titles from
        // R.array.task_item_new are paired with the pages in the same order.
        fragments.add(AllTaskFragment.newInstance(0, pageIndex));
        fragments.add(AllTaskFragment.newInstance(1, pageIndex));
        fragments.add(AllTaskFragment.newInstance(2, pageIndex));
        fragments.add(AllTaskFragment.newInstance(3, pageIndex));
        fragments.add(AllTaskFragment.newInstance(4, pageIndex));
        fragments.add(AllTaskFragment.newInstance(5, pageIndex));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity and from
        // keeping a reference to it.
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, the add and search items open their screens, and any other item
        // goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_add_task:
                BuildTaskNewActivity.start(this);
                return true;
            case R.id.action_search_task:
                Intent intent = new Intent(this, SearchTaskNewActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    /**
     * event为 传递过来的数据，可以用来更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskErrorEventBean event) {
        LogUtils.debugWithTag("TaskActivity", "isloadError=======onEvent===");
        // A null event is ignored. An error event shows the banner and sets it to scroll as a
        // marquee without end, but only while it is hidden, so repeated error events do not
        // restart it. A non-error event hides the banner. Events arrive on the main thread, where
        // views may be changed.
        if (event != null) {
            if (event.isError()) {
                if (tvTaskLoadError.getVisibility() == View.GONE) {
                    tvTaskLoadError.setVisibility(View.VISIBLE);
                    tvTaskLoadError.setHorizontallyScrolling(true);
                    tvTaskLoadError.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                    tvTaskLoadError.setFocusable(true);
                    tvTaskLoadError.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                }
            } else {
                if (tvTaskLoadError.getVisibility() == View.VISIBLE) {
                    tvTaskLoadError.setVisibility(View.GONE);
                }
            }
        }
    }
}
