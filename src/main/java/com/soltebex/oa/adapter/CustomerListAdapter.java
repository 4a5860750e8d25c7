/*
 * Abstract sectioned adapter for customers: it sorts them by the pinyin of their names, groups
 * them into letter sections with non-letters under "#", and adds a left-swipe delete button to
 * customer rows. A swipe delete posts the customer's id to deleteUrl off the main thread with
 * RxJava. When the reply's Code is 1, it deletes through CompanyRepository, removes the customer
 * from the list and rebuilds the sections. The customers list and the inherited sections must stay
 * in step, so every add or remove clears and rebuilds the sections. Subclasses supply idKey and
 * deleteUrl in loadConfig, which the constructor calls.
 */
package com.soltebex.oa.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.DensityUtils;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PinyinUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.repository.CompanyRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;
import rx.Subscriber;

public abstract class CustomerListAdapter extends SectionedListAdapter<Customer> {

    protected Context context;
    protected List<Customer> customers;
    protected SwipeMenuListView menuListView;
    protected String logTag = "OABaseAdapter";
    /**
     * Name of the id query parameter and the delete endpoint; both must be set by loadConfig
     * before any delete.
     */
    protected String idKey;
    protected String deleteUrl;
    /**
     * Created with the delete message in initDialog; cancelled whenever a delete request returns
     * any reply or fails.
     */
    protected ProgressDialogUtils progressDialog;

    /**
     * Called from the constructor via initDialog, after context is assigned. Subclass field
     * initialisers have not run yet at that point, so overrides must not rely on them.
     */
    public abstract void loadConfig();

    public CustomerListAdapter(ListView listView, int headLayout, int itemLayout) {
        super(listView, headLayout, itemLayout);
    }

    public CustomerListAdapter(Context context, List<Customer> customers, SwipeMenuListView menuListView) {
        // Fields are assigned before initSwipeMenu and initDialog because both read context and
        // menuListView. The list is kept by reference and later sorted, added to and removed from
        // in place.
        this(menuListView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        this.customers = customers;
        this.menuListView = menuListView;
        initSwipeMenu();
        initDialog();
        Collections.sort(this.customers, pinyinComparator);
        buildSections(this.customers);
    }

    private void initDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context,context.getString(R.string.oa_dialog_delete));
        loadConfig();
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        // Section headers cannot be swiped, so the delete menu only opens on customer rows.
        return !isHeaderPosition(position);
    }

    /**
     * 是否响应点击，不点击会默认调用
     */
    @Override
    public boolean handleLongClick(int position, Customer item) {
        // False leaves the long press unconsumed.
        return false;
    }

    protected void initSwipeMenu() {

        // Builds a single menu item, so index 0 is what the click listener below treats as delete.
        SwipeMenuCreator creator = menu -> {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            // set item width
            deleteItem.setWidth(DensityUtils.dp2px(context, 66.0F));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        };

        menuListView.setMenuCreator(creator);

        // listener item click event
        menuListView.setOnMenuItemClickListener((position, menu, index) -> {
            // Index 0 is the only item the creator above adds.
            switch (index) {
                case 0:
                    // delete
                    LogUtils.infoWithTag("123", "position--->" + position);
                    deleteAt(position);
                    break;
            }
            return false;
        });

        // Rows reveal the menu when swiped to the left.
        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    protected boolean onCustomerClick(Customer customer) {
        // Removes the customer through CompanyRepository; deleteCustomer calls this only after the
        // server returns Code 1.
        CompanyRepository.deleteCustomer(customer);
        return true;
    }

    public void deleteAt(int position) {
        // The position comes straight from the swipe listener and is resolved to a customer by the
        // inherited getItemAt.
        Customer customer = getItemAt(position);
        deleteCustomer(customer);
    }

    public void deleteCustomer(final Customer customer) {
        // Builds the URL from deleteUrl and one parameter, idKey set to the customer's id, then
        // posts it. The parsed reply is delivered on the schedulers chosen by
        // RxSchedulers.applySchedulers.
        long id = customer.getID();

        String url = UrlBuilder
                .build(deleteUrl, new Param(idKey, id));
        Observable
                .create((Subscriber<? super String> subscriber) -> subscriber.onNext(BaseRepository.postAsString(url)))
                .map((r) -> GsonUtils.parseResult(r, Object.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or parse failures end here: the user sees a toast, the dialog is
                        // cancelled and the list is left unchanged.
                        LogUtils.errorWithTag(logTag, "error网络连接异常-->" + throwable.toString());
                        Toast.makeText(context, context.getString(R.string.intenet_error), Toast.LENGTH_SHORT).show();
                        progressDialog.cancelDialog();

                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((Result) result);
                    }

                    public void handleResult(Result result) {

                        LogUtils.infoWithTag(logTag, "deleteInfo-->" + result.Message);
                        // Only Code 1 counts as success; any other code leaves the customer in the
                        // list and only logs the message.
                        if (result.Code == 1) {

                            onCustomerClick(customer);

                            // 删除成功
                            removeCustomer(customer);
                        }
                        progressDialog.cancelDialog();
                    }
                });
    }

    Comparator<Customer> pinyinComparator = (o1, o2) -> {
        // Both names go through PinyinUtils.toPinyin and are upper-cased. If both parse as
        // integers they compare numerically, so "9" comes before "10". If only one is numeric, the
        // numeric one sorts after the other, so "ABC" precedes "9". Otherwise plain string order
        // applies.
        String str1 = PinyinUtils.toPinyin(o1.getName()).toUpperCase();
        String str2 = PinyinUtils.toPinyin(o2.getName()).toUpperCase();
        try {
            Integer int1 = Integer.parseInt(str1);
            try {
                Integer int2 = Integer.parseInt(str2);
                return int1.compareTo(int2);
            } catch (Exception e1) {
                return 1;
            }
        } catch (Exception e2) {
            try {
                Integer int2 = Integer.parseInt(str2);
                return -1;
            } catch (Exception e1) {
                return str1.compareTo(str2);
            }
        }
    };

    private void removeCustomer(Customer customer) {
        // Removal uses Customer.equals. Sections are cleared first because buildSections only
        // appends to them.
        customers.remove(customer);
        /**移除分组*/
        sections.clear();
        buildSections(customers);
    }

    /**
     * 排序,分组
     */
    public void buildSections(List<Customer> lists) {

        LogUtils.infoWithTag(logTag, "mLists showAddDialog -- " + lists.toString());
        LogUtils.infoWithTag(logTag, "mLists size -- " + lists.size());

        // An empty list clears all sections and refreshes. A non-empty list is appended to
        // whatever sections already exist, so callers clear them beforehand.
        if (lists == null || lists.size() == 0) {
            sections.clear();
            notifyDataSetChanged();
            return;
        }

        //数据排序
        Collections.sort(lists, pinyinComparator);

        //分组
        //总行数
        int count = lists.size();
        List<Customer> mList = null;

        //数据只有一条时
        if (count == 1) {
            // With a single customer the section is added here. The loop below then only opens a
            // group for index 0 and never adds it, so the section appears once.
            String sort;
            try {
                // The flag is the first character of this class's toPinyin, upper-cased. An empty
                // name throws and falls back to "#", as does any flag that is not a letter, e.g.
                // "3M" gives "#".
                sort = toPinyin(lists.get(0).getName()).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                sort = "#";
            }
            if (!sort.matches("[a-zA-Z]")) {
                sort = "#";
            }
            mList = new ArrayList<>();
            mList.add(lists.get(0));
            addSection(sort, mList);
        }

        // The loop emits one section per run of equal flags, so it depends on the sort above
        // placing equal flags next to each other. Example with flags A, A, B: index 0 opens [a1]
        // and index 1 joins it. Index 2 closes section A with two items and, being last, adds
        // section B with one.
        boolean isFirst = true;     //队列空标志 第一个
        String originFlag = "";
        for (int i = 0; i < lists.size(); i++) {

            String name = lists.get(i).getName();

            String sortFlag;
            try {
                sortFlag = toPinyin(name).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                sortFlag = "#";
            }
            if (!sortFlag.matches("[a-zA-Z]")) {
                sortFlag = "#";
            }

            //同一个分组
            if (sortFlag.equals(originFlag)) {
                // Same flag as the previous item: the open group is extended, and closed if this
                // is the last item.
                assert mList != null;
                mList.add(lists.get(i));
                if (i == lists.size() - 1) {
                    addSection(sortFlag, mList);  //最后一个数据,直接添加到分组
                }
            } else {
                //第一次直接往组里面添加数据
                if (isFirst) {
                    // The first item opens a group without closing anything, since originFlag is
                    // still empty and matches no flag.
                    mList = new ArrayList<>();
                    mList.add(lists.get(i));
                    isFirst = false;
                } else {
                    // The flag changed: the finished group is added under the previous flag and a
                    // new group is started.
                    addSection(originFlag, mList);  //一个分组结束,添加到分组
                    mList = new ArrayList<>();
                    mList.add(lists.get(i));

                    //如果此时为最后一个数据,直接添加到分组
                    if (i == lists.size() - 1) {
                        // A last item that starts a new flag forms its own one-item section.
                        addSection(sortFlag, mList);
                    }
                }
            }
            originFlag = sortFlag;
        }
        // One refresh after all sections are added.
        notifyDataSetChanged();

        LogUtils.infoWithTag(logTag, "mSections --" + sections.toString());
        LogUtils.infoWithTag(logTag, "mSections - size -" + sections.size());
    }

    /**
     * Builds a string of initials. Every char above 128 becomes the first letter of its first
     * reading from pinyin4j, upper-case and without tones. Every other char is copied unchanged,
     * so "ab" stays "ab". A char whose lookup throws adds nothing and is dropped.
     */
    public static String toPinyin(String pinyin) throws Exception {
        char[] chars = pinyin.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String pinyin_str = "";
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] > 128) {
                try {
                    pinyin_str += PinyinHelper.toHanyuPinyinStringArray(chars[i], format)[0]
                            .charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (Exception e) {
                    pinyin_str += "";
                }
            } else {
                pinyin_str += chars[i];
            }
        }
        return pinyin_str;
    }

    /**
     * 查找索引	从列表递归注册-不停向z方向增加
     * <p>
     * 通过依次查询索引找到此索引
     */
    public int findSectionPosition(String key, int position) {
        // If key has no section and position is below 25, the search retries with
        // SideBar.indexLetters[position + 1], so a sidebar letter with no customers resolves to a
        // later populated entry. From position 25 it returns the plain lookup of the current key.
        int section = getSectionPosition(key);
        if (section != -1) {
            //找到分组直接返回
            return section;
        } else {
            if (position < 25) {
                //递归排除-注册索引
                return findSectionPosition(SideBar.indexLetters[position + 1],
                        position + 1);
            }
        }
        //没有找到
        return getSectionPosition(key);
    }

    /**
     * 此业务逻辑重点在于list中的.添加后要清空原分组,再重新添加到分组中
     */
    public void addCustomer(Customer customer) {
        //将数据添加到原List中.
        customers.add(customer);

        // The new customer is appended, the list re-sorted and the sections cleared before
        // rebuilding, because buildSections only appends sections; buildSections also sorts again
        // itself.
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + customers.toString());
        /**排序*/
        Collections.sort(customers, pinyinComparator);
        /**移除分组*/
        sections.clear();

        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + customers.toString());
        /**重新分组*/
        buildSections(customers);
    }
}
