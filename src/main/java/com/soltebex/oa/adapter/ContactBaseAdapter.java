/*
 * Shows contacts in an alphabetic sectioned list with a swipe-to-delete button on each contact
 * row. The constructor sorts the given contact list with contactComparator, then groups it into
 * sections keyed by the first pinyin letter of each name, with '#' for anything that is not an A–Z
 * letter. A swipe delete calls deleteItemAt, which posts a delete request. When the server answers
 * with Code 1, the contact is saved through ContactRepository, removed from contactList and the
 * sections are rebuilt. addContact and removeContact both change contactList and then clear and
 * rebuild the sections, so the list and its sections stay in step.
 */
package com.soltebex.oa.adapter;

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
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.repository.ContactRepository;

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

public abstract class ContactBaseAdapter extends SectionedListAdapter<Contact>{
    protected Context context;
    protected SwipeMenuListView listView;
    /**
     * Base URL and query parameter name for the delete request; neither is assigned in this class,
     * so a subclass must set them before deleteContact runs.
     */
    protected String deleteUrl;
    protected String idParamName;
    /**
     * Holds the caller's list itself, not a copy, so sorting, adding and removing here also change
     * the caller's list.
     */
    protected List<Contact> contactList;
    protected ProgressDialogUtils progressDialog;
    protected String logTag = "OABaseAdapter";

    public ContactBaseAdapter(Context context, List<Contact> contacts,
                              SwipeMenuListView listView) {
        // Runs the layout-only constructor first; the steps after it need context and listView, so
        // they must stay below these assignments.
        this(listView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        contactList = contacts;
        this.listView = listView;
        initSwipeMenu();
        // This also calls initParams, so a subclass override runs during this constructor, before
        // the subclass's own field initializers have run.
        initProgressDialog();
        Collections.sort(contactList, contactComparator);
        buildSections(contactList);
    }
    public ContactBaseAdapter(ListView listView, int headerViewResId, int contentViewResId) {
        super(listView, headerViewResId, contentViewResId);
    }

    /**
     * 创建删除时显示的进度框
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));
        initParams();
    }
    protected void initSwipeMenu(){
        // Every swiped row gets exactly one menu item, the delete button, so the click listener
        // below only ever sees index 0.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    context);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            // set item width
            deleteItem.setWidth(DensityUtils.dp2px(context, 66));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        };
        // set creator
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            switch (index) {
                case 0:
                    LogUtils.infoWithTag("123", "position--->" + position);
                    // Deletion is asynchronous; the row stays in the list until the server
                    // confirms the delete.
                    deleteItemAt(position);
                    break;
            }
            return false;
        });
        listView.setSwipeDirection(1);
    }
    /**
     * Initialize params
     */
    public abstract void initParams();

    /**
     * Handle contact
     *
     * @param contact -- contact
     * @return boolean result
     */
    protected boolean handleContact(Contact contact) {
        // Stores the deleted contact through the repository; deleteContact ignores the returned
        // value.
        ContactRepository.saveContact(contact);
        return true;
    }

    @Override
    public boolean handleLongClick(int position, Contact item) {
        return false;
    }

    /**
     * Delete item
     *
     * @param position
     */
    public void deleteItemAt(int position) {
        Contact contact = getItemAt(position);
        deleteContact(contact);
    }
    public void deleteContact(final Contact contact) {
        long id = contact.getID();
        // The contact's id is attached to deleteUrl under the parameter name idParamName.
        final String url = UrlBuilder.build(deleteUrl, new Param(idParamName, id));

        Observable.create((Observable.OnSubscribe<Object>) sub -> {
            // The blocking POST runs inside the subscription, so its thread is set by the
            // schedulers composed below; only onNext is emitted and onCompleted is never
            // signalled.
            Object resultJson = BaseRepository.postAsString(url);
            sub.onNext(resultJson);
        }).map(o -> {
            // Turns the raw response into a Result with an untyped payload; an exception thrown
            // while parsing goes to onError.
            Result result = GsonUtils.parseResult(o, Object.class);
            return result;
        }).compose(RxSchedulers.applySchedulers()).subscribe(new rx.Subscriber() {

            @Override
            public void onNext(Object obj) {
                Result<String> result = (Result<String>) obj;
                handleResult(result);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.errorWithTag(logTag, e.toString() + "");
                // Network and parse failures end here: the user sees a toast, and the contact
                // stays in the list.
                Toast.makeText(context, context.getString(R.string.intenet_error), Toast.LENGTH_SHORT).show();
                progressDialog.cancelDialog();
            }

            @Override
            public void onCompleted() {

            }

            public void handleResult(Result<String> result) {
                LogUtils.infoWithTag(logTag, "deleteInfo-->" + result.Message);
                // Only Code 1 counts as success; any other code leaves the list unchanged but
                // still closes the dialog.
                if (result.Code == 1) {
                    handleContact(contact);
                    removeContact(contact);
                }
                progressDialog.cancelDialog();

            }
        });
    }
    /**
     * Orders names by their upper-case pinyin form. Two names that parse wholly as integers
     * compare numerically, and a numeric name sorts after any non-numeric one; all other names
     * compare as strings. For example, "10" vs "9" compares 10 > 9 instead of "1" < "9", and "5"
     * vs "LI" returns 1, placing 5 after LI.
     */
    Comparator<Contact> contactComparator = (lhs, rhs) -> {
        String preStr = PinyinUtils.toPinyin(lhs.getName()).toUpperCase();
        String rearStr = PinyinUtils.toPinyin(rhs.getName().toUpperCase());
        try {
            Integer pre = Integer.parseInt(preStr);
            try {
                Integer rear = Integer.parseInt(rearStr);
                return pre.compareTo(rear);
            } catch (Exception e) {
                return 1;
            }
        } catch (Exception e) {
            try {
                Integer.parseInt(rearStr);
                return -1;
            } catch (Exception exception){
                return preStr.compareTo(rearStr);
            }

        }
    };
    @Override
    public boolean getSwipEnableByPosition(int adjPosition) {
        // Header rows cannot be swiped, so only contact rows show the delete button.
        return !isHeaderPosition(adjPosition);
    }
    private void removeContact(Contact contact) {
        // remove drops the first element equal to contact; rebuilding from the list then makes any
        // section left empty by the removal disappear.
        contactList.remove(contact);
        sections.clear();
        buildSections(contactList);
    }

    public void buildSections(List<Contact> mLists) {
        LogUtils.infoWithTag(logTag, "mLists showAddDialog -- " + mLists.toString());
        LogUtils.infoWithTag(logTag, "mLists size -- " + mLists.size());
        // An empty list clears all sections and refreshes the view.
        if (mLists == null || mLists.size() == 0) {
            sections.clear();
            notifyDataSetChanged();
            return;
        }
        // The single pass below relies on names with the same first letter being next to each
        // other; a letter that appears again after a gap gets a second section.
        Collections.sort(mLists, contactComparator);
        String sectionLetter = "";
        List<Contact> sectionList = null;
        // The loop below adds no section when the first element is also the last one, so a
        // one-item list is handled here. A name whose conversion throws, such as an empty name,
        // leaves sectionLetter empty, and it falls to '#'.
        if (mLists.size() == 1) {
            try {
                sectionLetter = toPinyin(mLists.get(0).getName()).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!sectionLetter.matches("[a-zA-Z]")) sectionLetter = "#";
            sectionList = new ArrayList<>();
            sectionList.add(mLists.get(0));
            addSection(sectionLetter, sectionList);
        }

        String firstLetter = "";
        //用来存储当前sectionList添加到sections所需要的名字
        String lastSectionName = "";
        boolean first = true;
        // Trace for first letters A, A, B: i=0 starts the list [A1]; i=1 matches A and is
        // appended; i=2 differs, so section A [A1, A2] is added and a new list [B] starts, which,
        // being last, is added as section B.
        for (int i = 0; i < mLists.size(); i++) {
            String name = mLists.get(i).getName();

            try {
                firstLetter = toPinyin(name).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
                firstLetter = "";
            }

            // Anything that is not a single ASCII letter, including the empty string from a failed
            // conversion, goes to the '#' section.
            if (!firstLetter.matches("[a-zA-Z]")) firstLetter = "#";

            if (firstLetter.equals(lastSectionName)) {
                //添加人员到本分组
                assert sectionList != null;
                sectionList.add(mLists.get(i));

                //添加最后一个sectionList
                if (i == mLists.size() - 1) addSection(firstLetter, sectionList);
            } else if (first) {//如果是第一个
                sectionList = new ArrayList<>();
                //添加第一个人员
                sectionList.add(mLists.get(i));
                first = false;
            } else {//不是第一个，也不是同一分组
                //添加到sections中
                addSection(lastSectionName, sectionList);
                //创建下一个sectionList
                sectionList = new ArrayList<>();
                //添加人员
                sectionList.add(mLists.get(i));

                //添加最后一个sectionList
                if (i == mLists.size() - 1) addSection(firstLetter, sectionList);
            }
            //重设lastSectionName
            lastSectionName = firstLetter;

        }
        // The view is refreshed once, after all sections are added.
        notifyDataSetChanged();
        LogUtils.infoWithTag(logTag, "mSections --" + sections.toString());
        LogUtils.infoWithTag(logTag, "mSections - size -" + sections.size());
    }
    // 将汉字转为拼音首字母，其他字符原样保留
    public static String toPinyin(String str) throws Exception {
        char[] chars = str.toCharArray();
        String pinyin = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // A character above code 128 is replaced by the first letter of its first pinyin
            // reading in upper case; if no reading can be looked up, the generic catch drops that
            // character. Code 128 itself and everything below it are kept as they are.
            if (chars[i] > (char) 128) {
                try {
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(chars[i], format)[0]
                            .charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    pinyin += "";
                }
            } else {
                pinyin += chars[i];
            }
        }
        return pinyin;
    }

    /**
     * Finds the list position of the section for a side-bar letter. If that letter has no section,
     * it tries each following letter of SideBar.indexLetters in turn, so touching an empty letter
     * jumps to the next section below. indexLetters must have at least 26 entries; from index 25
     * on it stops and returns the plain lookup.
     */
    public int findSectionPosition(String string, int index) {
        int position = getSectionPosition(string);
        if (position != -1) {
            return position;
        } else {
            if (index < 25)
                return findSectionPosition(SideBar.indexLetters[index + 1], index + 1
                );
            else
                return getSectionPosition(string);
        }
    }
    public void addContact(Contact contact) {
        contactList.add(contact);
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + contactList.toString());
        Collections.sort(contactList, contactComparator);
        // The whole list is regrouped from scratch after every add.
        sections.clear();
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + contactList.toString());
        buildSections(contactList);
    }
}
