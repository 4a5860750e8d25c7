/*
 * Base adapter for a list grouped under letter headers, with a side index bar. Items are sorted
 * with pinyinComparator. buildSections then walks the sorted list and cuts it into runs that share
 * the first letter of their pinyin, adding each run as a section; names not starting with A–Z go
 * under "#". A left swipe on a non-header row shows one delete button, which looks up that row's
 * item and passes it to the onItemDeleted hook. addItem and removeCustomer change items, clear
 * sections and rebuild, and findSectionPosition maps a side-bar letter to a section, moving
 * forward to later letters when needed.
 */
package com.soltebex.genset.adapter;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PinyinUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.SectionedListAdapter;
import com.soltebex.oa.bean.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 有侧边索引条的ListAdapter基类
 */

public abstract class BaseIndexListAdapter<T> extends SectionedListAdapter<T> {
    /**
     * Progress dialog built by initDialog during construction, carrying the delete message string.
     */
    protected ProgressDialogUtils progressDialog;
    protected Context context;
    /**
     * The caller's own list object: it is sorted in place, and addItem and removeCustomer change
     * it directly, so the caller sees every change.
     */
    protected List<T> items;
    protected SwipeMenuListView menuListView;
    protected String logTag4 = "BaseIndexListAdapter";
    protected String currentKey;
    protected String selectedKey;

    /**
     * Target of the other constructor's this(...) call; used alone it leaves context, items and
     * menuListView null.
     */
    public BaseIndexListAdapter(ListView listView, int _headerLayout, int _itemLayout) {
        super(listView, _headerLayout, _itemLayout);
    }

    /**
     * Order matters: context and menuListView are assigned before initSwipeMenu and initDialog,
     * which read them. A null list skips the sort, and buildSections then treats it as empty and
     * clears sections.
     */
    public BaseIndexListAdapter(Context context, List<T> items, SwipeMenuListView menuListView) {
        this(menuListView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        this.items = items;
        this.menuListView = menuListView;
        initSwipeMenu();
        initDialog();

        if (items != null) {
            Collections.sort(this.items, pinyinComparator);
        }
        buildSections(this.items);
    }

    /**
     * onInitialized runs here, inside the base constructor, so a subclass override runs before
     * that subclass's own field initializers have run.
     */
    private void initDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));
        onInitialized();
    }

    public void onInitialized() {
    }

    /**
     * The creator gives each swiped row one red delete button, 66 dp wide. Since it is the only
     * menu item, index 0 in the click listener is always that button.
     */
    protected void initSwipeMenu() {
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
            deleteItem.setWidth(DensityUtils.dp2px(context, 66));
            deleteItem.setIcon(R.drawable.ic_delete);
            menu.addMenuItem(deleteItem);
        };
        // set creator
        menuListView.setMenuCreator(creator);
        menuListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu,
                                                   int index) {
                        switch (index) {
                            case 0:
                                LogUtils.infoWithTag("123", "position--->" + position);
                                deleteItem(position);
                                break;
                        }
                        return false;
                    }
                });
        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    /**
     * The position is resolved through getItemAt, and the item goes to the onItemDeleted hook,
     * which does nothing here; nothing is removed unless an override does it.
     */
    public void deleteItem(int position) {
        T item = this.getItemAt(position);
        onItemDeleted(item);
    }

    public void onItemDeleted(T item) {
    }

    @Override
    public boolean handleLongClick(int sectionIndex, final T content) {
        return false;
    }

    protected boolean canDelete(T item) {
        return false;
    }

    /**
     * Section headers never swipe open the delete menu.
     */
    @Override
    public boolean getSwipEnableByPosition(int position) {
        return !this.isHeaderPosition(position);
    }

    @Override
    public void handleClick(int sectionIndex, T content) {
    }

    protected abstract String getItemName(T item);

    /**
     * Removes the customer by equals, then rebuilds. Sections must be cleared first because
     * buildSections adds to the existing sections when the list is not empty.
     */
    private void removeCustomer(Customer customer) {
        this.items.remove(customer);
        sections.clear();
        buildSections(this.items);
    }

    /**
     * 设置item排序
     */
    Comparator<T> pinyinComparator = (T o1, T o2) -> {
        Integer n1;

        String name1 = PinyinUtils.toPinyin(getItemName(o1)).toUpperCase();
        String name2 = PinyinUtils.toPinyin(getItemName(o2)).toUpperCase();
        try {

            n1 = Integer.parseInt(name1);

        } catch (Exception e1) {
            try {
                // name1不是数字，name2是数字：name1排在前面
                Integer.parseInt(name2);
                return -1;
            } catch (Exception e2) {
                // 都不是数字
                return name1.compareTo(name2);
            }

        }

        try {
            return n1.compareTo(Integer.parseInt(name2));
        } catch (Exception e3) {
            // name1是数字，name2不是数字：name1排在后面
            return 1;
        }

    };

    /**
     * Null or empty input clears sections and returns. Otherwise the list is sorted again and
     * walked once. The key is the first letter of toPinyin of the item name, or "#" when that is
     * not an ASCII letter or when the name is empty and substring throws. A run of equal keys
     * collects in section and is added when the key changes or the list ends. Example with keys A,
     * A, B: item 0 opens [0], item 1 joins it, and item 2 adds A=[0,1] and, being last, also adds
     * B=[2].
     */
    public void buildSections(List<T> _items) {
        if (_items == null || _items.size() == 0) {
            sections.clear();
            this.notifyDataSetChanged();
            return;
        }
        Collections.sort(_items, pinyinComparator);
        List<T> section = null;
        String letter = "";
        boolean firstSort = true;
        int count = _items.size();
        // With a single item, the loop below opens a section in its firstSort branch but never
        // adds it, so this block adds it instead.
        if (count == 1) {
            String key;
            try {
                key = toPinyin(getItemName(_items.get(0))).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                key = "#";
            }

            if (!key.matches("[a-zA-Z]")) {
                key = "#";
            }
            section = new ArrayList<T>();
            section.add(_items.get(0));

            this.addSection(key, section);
        }

        for (int i = 0; i < _items.size(); i++) {
            // 按首字母分组
            String name = getItemName(_items.get(i));
            String key;
            try {
                key = toPinyin(name).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                key = "#";
            }
            if (!key.matches("[a-zA-Z]")) {
                key = "#";
            }
            // A repeated key only extends the open run. The run is added here when this is the
            // last item, because no later key change will add it.
            if (key.equals(letter)) {
                assert section != null;
                section.add(_items.get(i));
                if (i == _items.size() - 1) {// 考虑i为最后一个元素时，需新建section
                    this.addSection(key, section);
                }
                continue;
            } else if (firstSort) {
                firstSort = false;
                section = new ArrayList<T>();
                section.add(_items.get(i));
            } else {
                this.addSection(letter, section);
                section = new ArrayList<T>();
                section.add(_items.get(i));
                if (i == _items.size() - 1) {// 考虑i为最后一个元素时，需新建section
                    this.addSection(key, section);
                }
            }
            letter = key;
        }
        this.notifyDataSetChanged();

        LogUtils.infoWithTag(logTag4, "mSections --" + this.sections.toString());
        LogUtils.infoWithTag(logTag4, "mSections - size -" + this.sections.size());
    }

    /**
     * Walks the string one char at a time. Chars up to 128 are copied unchanged; higher chars
     * become the first letter of their first uppercase, toneless pinyin reading. If the lookup
     * throws, for example because a char has no reading, nothing is appended and that char is
     * dropped.
     */
    public static String toPinyin(String inputString) throws Exception {
        char[] input = inputString.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        String output = "";

        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    String currentStr = pinyins[0];
                    char[] chars = currentStr.toCharArray();

                    output += chars[0];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (Exception e) {
                    output += "";
                }
            } else {
                output += input[i];
            }
        }
        return output;
    }

    /**
     * 获取section的索引位置
     *
     */
    public int findSectionPosition(String firstLetter, int firstPosition) {
        int sectionIndex = this.getSectionPosition(firstLetter);
        if (sectionIndex != -1) {
            return sectionIndex;
        }
        if (firstPosition < 25) {
            firstPosition = firstPosition + 1;
            return this.findSectionPosition(SideBar.indexLetters[firstPosition], firstPosition);
        } else {
            return this.getSectionPosition(firstLetter);
        }
    }

    /**
     * Appends, sorts, clears and rebuilds so the new item lands in its letter section. The clear
     * is needed because buildSections does not clear existing sections for a non-empty list.
     */
    public void addItem(T newItem) {
        this.items.add(newItem);
        LogUtils.infoWithTag(logTag4, "spareParts--spareParts>" + this.items.toString());
        Collections.sort(this.items, pinyinComparator);
        this.sections.clear();
        LogUtils.infoWithTag(logTag4, "spareParts--spareParts>" + this.items.toString());
        this.buildSections(this.items);
    }
}
