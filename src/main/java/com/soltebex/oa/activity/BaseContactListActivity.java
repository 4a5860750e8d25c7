/*
 * Runs a searchable, letter-indexed contact list whose data comes from ContactRepository and is
 * shown through an adapter that a subclass supplies. onCreate binds the views, registers on
 * EventBus, asks the subclass for the adapter, wires the search box and side bar, starts a
 * repository load and then triggers a pull refresh. Successful results from search, the initial
 * load and refresh all end in showContacts, which keeps contactList in step and rebuilds the
 * adapter's sections. loadObserver is shared by the initial load and the refresh, so both update
 * the same list. pageIndex is passed to each repository call, and nothing here changes it.
 */
package com.soltebex.oa.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.ContactBaseAdapter;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.event.ContactEvent;
import com.soltebex.oa.repository.ContactRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * Shared contact list screen with live search and a letter side bar. Subclasses implement
 * initAdapter. showContacts calls it whenever adapter is still null, and then uses adapter directly.
 */
public abstract class BaseContactListActivity extends AutoLoginAppCompatAty {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_ed_Search)
    EditText idEdSearch;

    @BindView(R.id.btn_clear_edit)
    ImageButton btnClearEdit;

    @BindView(R.id.lvContent)
    SwipeMenuListView lvContent;

    @BindView(R.id.sideBar)
    SideBar sideBar;

    /**
     * Backing list for the shown contacts; it is refilled in place and never reassigned in this
     * class, which the identity check in showContacts relies on.
     */
    List<Contact> contactList = new ArrayList<>();

    ContactBaseAdapter adapter;

    protected long pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the annotated ids in it.
        setContentView(R.layout.activity_base_contact_list);

        ButterKnife.bind(this);
        // Registered while the list lives, so that the contact screen's ContactEvent reaches it behind that screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        initToolbar();

        // Called before initListeners. The side bar listener reads adapter only when a letter is
        // touched, so it relies on initAdapter having set it by then.
        initAdapter();

        initListeners();

        // The repository load runs first. The refreshLayout callback installed below calls
        // fetchContacts, which uses ContactRepository.fetchContacts instead.
        loadContacts();
        refreshLayout.autoRefresh();

        // Only pull-to-refresh is used; loading further pages is switched off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            fetchContacts();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactEvent event) {
        // Events whose refresh flag is false are ignored. ThreadMode.MAIN lets autoRefresh run on
        // the UI thread even when the event is posted from another thread.
        if (event.isRefresh()) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep holding and
        // delivering to a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public abstract void initAdapter();

    private void initListeners() {
        idEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; the search result replaces contactList synchronously.
                List<Contact> resultList = ContactRepository.searchContacts(s, pageIndex);
                contactList.clear();
                // contactList is already cleared at this point, so a null result leaves it empty
                // while showContacts is skipped and the adapter keeps its previous sections.
                if (resultList == null) {
                    return;
                }
                contactList.addAll(resultList);
                LogUtils.infoWithTag(logTag, "mList" + contactList);
                showContacts(contactList);
            }
        });
        btnClearEdit.setOnClickListener(v -> idEdSearch.setText("")); // the clear button beside the search box
        sideBar.setListView(lvContent);
        sideBar.setOnTouchingLetterChangedListener((s, position) -> {
            // The adapter's section table turns the touched letter into a row index, and
            // setSelection scrolls lvContent to it. This uses the sections as last built by
            // showContacts.
            int section = adapter.findSectionPosition(s, position);
            lvContent.setSelection(section);
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.contact_list));
    }

    public void showContacts(List<Contact> list) {
        if (adapter == null) {
            initAdapter();
        }
        // The identity check matters because loadObserver and the search watcher pass contactList
        // itself, and clearing it before addAll would leave it empty. For an outside list of 3
        // contacts, contactList becomes those 3.
        if (contactList != list) {
            contactList.clear();
            contactList.addAll(list);
        }
        LogUtils.infoWithTag(logTag, "mList123--->" + contactList);
        adapter.sections.clear();
        adapter.buildSections(list);
    }

    protected void fetchContacts() {
        // Refresh path: its result or error reaches loadObserver, which ends the refresh animation
        // in both cases.
        ContactRepository.fetchContacts(pageIndex).subscribe(loadObserver);
    }

    private void loadContacts() {
        ContactRepository.loadContactsResult(pageIndex).subscribe(loadObserver);
    }

    protected void finishRefresh() {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
    }

    /**
     * Initialised with the instance, before onCreate, so it exists when loadContacts subscribes.
     * It is a raw Observer, so onNext receives Object and casts it; a value of another type would
     * throw ClassCastException.
     */
    Observer<Result<List<Contact>>> loadObserver = new Observer() {

        @Override
        public void onNext(Object o) {
            handleResult((Result<List<Contact>>) o);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            // On error only the refresh indicator is stopped; contactList and the adapter keep
            // their previous contents.
            finishRefresh();
        }

        public void handleResult(Result<List<Contact>> result) {
            finishRefresh();
            contactList.clear();
            // result.Data replaces the list; if Data were null, addAll would throw
            // NullPointerException.
            contactList.addAll(result.Data);
            showContacts(contactList);
        }
    };
}
