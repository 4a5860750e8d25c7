/*
 * Base adapter that keeps a list of BaseMode items (contacts or projects) sorted by name. It
 * splits them into sections keyed by the uppercase first letter of each name's pinyin, using '#'
 * for anything that is not a letter. The constructor sorts and groups the list it is given, and
 * addMode and removeMode rebuild the sections from that same list after each change. Deletion runs
 * through confirmDelete and deleteFromServer: the item's ID is posted to the url set by a
 * subclass's initRequest, and only a reply with Code 1 removes it from the local database and the
 * list.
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

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.net.base.BaseRepository;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.myApplication;
import com.soltebex.oa.bean.BaseMode;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Project;
import com.soltebex.oa.repository.BaseModeUtils;
import com.soltebex.oa.util.NameComparator;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import rx.Observable;

public abstract class SortedSectionAdapter<T extends BaseMode> extends SectionedListAdapter {

    protected String logTag = "OABaseAdapter";

    /**
     * The caller's list itself, kept by reference: it is sorted in place, and addMode and
     * removeMode change it directly.
     */
    protected List<T> modes;
    /**
     * Query parameter name and base URL for deleteFromServer; a subclass fills them in
     * initRequest.
     */
    protected String idKey, url;
    protected Context context;

    protected ProgressDialogUtils progressDialog;
    protected SwipeMenuListView swipeMenuListView;

    public SortedSectionAdapter(ListView listView, int headLayoutId, int contentLayoutId) {
        super(listView, headLayoutId, contentLayoutId);
    }

    /**
     * Order matters: setupSwipeMenu and initProgressDialog read context and swipeMenuListView, so
     * those fields are set first. Both are overridable or call overridable code, and they run
     * before the subclass constructor body, so subclass fields are not yet assigned when they run.
     */
    public SortedSectionAdapter(Context context, List<T> modes, SwipeMenuListView swipeMenuListView) {
        this(swipeMenuListView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        this.modes = modes;
        this.swipeMenuListView = swipeMenuListView;
        setupSwipeMenu();
        initProgressDialog();
        Collections.sort(modes, new NameComparator());
        groupByInitial(modes);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));
        // initRequest runs here, during construction, so subclasses set idKey and url before any
        // delete can start.
        initRequest();
    }

    protected void setupSwipeMenu() {

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // Each row's delete button is 66 dp wide, converted to pixels for the current
                // screen density.
                deleteItem.setWidth(DensityUtils.dp2px(context, 66.0F));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };

        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Only one menu item is created, so index 0 is the delete button; it goes straight
                // to the server delete without a confirmation dialog.
                if (index == 0) {
                    LogUtils.infoWithTag("123", "position--->" + position);
                    confirmDelete(position);
                }
                return false;
            }
        });
        swipeMenuListView.setSwipeDirection(1);
    }

    /**
     * Deletes only from the local database; modes and sections stay unchanged, and the result is
     * always true.
     */
    protected boolean removeItem(int position) {
        T t = (T) getItemAt(position);
        return deleteFromDatabase(t);
    }

    /**
     * Dispatches on the runtime type to the matching DAO. Any other BaseMode is skipped, yet true
     * is still returned.
     */
    protected boolean deleteFromDatabase(T t) {
        if (t instanceof Contact) {
            Contact sparePart = (Contact) t;
            myApplication.getDaoSession().getContactDao().delete(sparePart);
        } else if (t instanceof Project) {
            Project enterprise = (Project) t;
            myApplication.getDaoSession().getProjectDao().delete(enterprise);
        }

        return true;
    }


    /**
     * Reads T from the runtime class's generic superclass. It works only when the concrete
     * subclass extends this class with an explicit type argument, such as
     * SortedSectionAdapter<Project>; with a raw superclass the cast to ParameterizedType fails.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getModelClass() {
        return (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }


    /**
     * position is an adapter position. getSwipEnableByPosition keeps swipes off header rows, so
     * the swipe path only reaches item rows.
     */
    public void confirmDelete(int position) {
        T p = (T) getItemAt(position);
        deleteFromServer(p);
    }

    /**
     * 从服务器删除联系人(项目)
     *
     * @param t 联系人或者项目Model
     */
    public void deleteFromServer(final T t) {
        // T must be a Contact or a Project, because anything that is not a Contact is cast to
        // Project.
        long id = t instanceof Contact ? ((Contact) t).getID() : ((Project) t).getID();
        Param param = new Param(idKey, id);
        String url = UrlBuilder.build(this.url, param);
        // The POST runs when the observable is subscribed, and the raw reply is parsed into a
        // result whose Code field decides the outcome.
        Observable.create((Observable.OnSubscribe<String>) emitter -> emitter.onNext(BaseRepository.postAsString(url)))
                .map(result -> GsonUtils.parseResult(result, Object.class))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> {
                    // Code 1 is the success reply: only then is the item removed from the
                    // database, from modes and from the sections. Any other code leaves everything
                    // as it was and just closes the dialog.
                    if (result.Code == 1) {
                        deleteFromDatabase(t);
                        removeMode(t);
                    }
                    progressDialog.cancelDialog();
                }, error -> {
                    // Network or parse errors end here: the item stays in place and the user sees
                    // a toast.
                    LogUtils.errorWithTag(logTag, "error网络连接异常-->" + error.toString());
                    Toast.makeText(context, context.getString(R.string.intenet_error), Toast.LENGTH_SHORT).show();
                    progressDialog.cancelDialog();
                });
    }


    /**
     * Header rows cannot be swiped, so the delete menu only opens on item rows.
     */
    @Override
    public boolean getSwipEnableByPosition(int position) {
        return !isHeaderPosition(position);
    }

    /**
     * 删除指定位置的联系人（联系人列表用）
     *
     * @param position
     */
    private void removeItemAt(int position) {
        T t = (T) getItemAt(position);
        removeMode(t);
    }

    /**
     * 删除指定的联系人 (在根据显示条件重组 联系人列表)
     *
     * @param t 联系人(项目)实体
     */
    private void removeMode(T t) {
        // Removal matches by equals. Rebuilding the sections from scratch keeps the group
        // boundaries right even when a group becomes empty.
        modes.remove(t);
        sections.clear();
        groupByInitial(modes);
    }

    /**
     * 将list转化成section分组，并通过索引表显示在ListView之上，根据联系人首字母分组
     *
     * @param mLists 联系人list
     */
    public void groupByInitial(List<? extends BaseMode> mLists) {
        // For a non-empty list this appends to sections without clearing them, so addMode and
        // removeMode clear sections first, and the constructor relies on sections starting empty.
        LogUtils.infoWithTag(logTag, "mLists showAddDialog -- " + mLists.toString());
        LogUtils.infoWithTag(logTag, "mLists size -- " + mLists.size());
        if (mLists == null || mLists.size() == 0) {
            sections.clear();
            notifyDataSetChanged();
            return;
        }
        Collections.sort(mLists, new NameComparator());

        List<BaseMode> childList = null;
        String preInitial = "";
        String curInitial = "";
        boolean isFirst = true;

        // The loop below emits a group only when the initial changes, or at the last index after a
        // change, so it would never emit the item of a one-item list. This block adds that single
        // section, and the loop then runs once without adding anything.
        if (mLists.size() == 1) {

            String name = BaseModeUtils.getModeName(mLists.get(0));

            String templetter;
            try {
                templetter = toPinyin(name);
                // An empty name makes substring throw, and that case also ends up as '#'.
                templetter = templetter.substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                templetter = "#";
            }

            // Anything that is not a single ASCII letter, such as a digit or punctuation, is
            // grouped under '#'.
            if (!templetter.matches("[a-zA-Z]")) {
                templetter = "#";
            }
            curInitial = templetter;
            childList = new ArrayList<>();
            childList.add(mLists.get(0));
            addSection(curInitial, childList);
        }

        for (int i = 0; i < mLists.size(); i++) {

            String name = BaseModeUtils.getModeName(mLists.get(i));

            String temp;
            try {
                temp = toPinyin(name);
                temp = temp.substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                temp = "#";
            }

            if (!temp.matches("[a-zA-Z]")) {
                temp = "#";
            }
            curInitial = temp;
            // Worked example with sorted initials A, A, B: i=0 starts group [A1], and i=1 matches
            // and appends. At i=2 the initial differs, so the A group is added, a new group [B1]
            // starts and, being last, is added too.
            if (curInitial.equals(preInitial)) {
                // 与上一首字母相同
                assert childList != null;
                childList.add(mLists.get(i));
                // The last group is closed only here or in the matching check in the branch below.
                if (i == mLists.size() - 1) {
                    addSection(curInitial, childList);
                }
            } else {
                // 与上一首字母不相同
                if (isFirst) {
                    // 判断首次加入数据
                    isFirst = false;
                    // The first item only opens a group; nothing is emitted yet.
                    childList = new ArrayList<>();
                    childList.add(mLists.get(i));
                } else {
                    // 加入上个数据组
                    addSection(preInitial, childList);
                    // The previous group has just been added, so a new one starts for this
                    // initial.
                    childList = new ArrayList<>();
                    childList.add(mLists.get(i));
                    if (i == mLists.size() - 1) {
                        addSection(curInitial, childList);
                    }
                }

                preInitial = curInitial;
            }
        }

        // One refresh after all sections are built.
        notifyDataSetChanged();
        LogUtils.infoWithTag(logTag, "mSections --" + sections.toString());
        LogUtils.infoWithTag(logTag, "mSections - size -" + sections.size());
    }


    /**
     * 中文转拼音
     *
     * @param inputString 需要转化的简体中文汉字
     * @return 返回一个拼音字符串。
     */
    public static String toPinyin(String inputString) throws Exception {
        // Each character above 128 is replaced by the first letter of its first reading from
        // pinyin4j, uppercase and without tones, and every other character is copied unchanged.
        // For example, "Li王" becomes "LiW"; groupByInitial only uses the first letter.
        char[] input = inputString.toCharArray();    // 把字符串拆成字符数组
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);       // 使用大写拼音
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);    // 无音调
        String pinyin = "";
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {   // 中文
                try {
                    // If pinyin4j cannot convert a character, the lookup fails here and the
                    // generic catch appends nothing for it.
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(input[i], format)[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    ThrowableExtension.printStackTrace(e);
                    continue;
                } catch (Exception e) {
                    pinyin += ("");
                }
            } else {
                pinyin += (input[i]);
            }
        }
        return pinyin;
    }

    /**
     * 获取Section的位置
     *
     * @param section 字母
     * @param index   字母在索引表中的位置
     */
    public int findPositionForSection(String section, int index) {
        // A result of -1 means no section starts with this letter, and the next entry of
        // SideBar.indexLetters is tried instead, so a letter with no items jumps to the next one
        // that has some. The recursion stops once index reaches 25, where getSectionPosition's
        // result is returned as is, possibly -1.
        int r = getSectionPosition(section);
        if (r != -1) return r;
        if (index < 25) return findPositionForSection(SideBar.indexLetters[(index + 1)], (index + 1));
        return getSectionPosition(section);
    }


    /**
     * 添加联系人
     */
    public void addMode(BaseMode o) {
        // The unchecked cast lets any BaseMode in. The list is then re-sorted and every section
        // rebuilt, so the new item lands in its initial's group.
        modes.add((T) o);
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + modes.toString());
        Collections.sort(modes, new NameComparator());
        sections.clear();
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + modes.toString());
        groupByInitial(modes);
    }


    /**
     * Long presses are not consumed by default; ProjectListAdapter overrides this with a delete
     * dialog.
     */
    @Override
    public boolean handleLongClick(int position, Object item) {
        return false;
    }

    /**
     * Runs from the constructor through initProgressDialog, before the subclass constructor body,
     * so it may only set plain values such as idKey and url.
     */
    public abstract void initRequest();
}
