/*
 * Groups a list of part brands into alphabetical sections for a sectioned list with swipe menus.
 * The constructor sorts the shared brands list with brandComparator and calls buildSections.
 * buildSections takes each brand's section letter from the first character of toPinyin applied to
 * its name, and hands each run of brands with the same letter to addSection. A left swipe on an
 * item row shows one delete item, and its click goes through onDeleteClick to onBrandSelected,
 * which subclasses override. addBrand and removeCustomer change brands, clear sections and rebuild
 * them, and findSectionIndex maps a side-bar letter to a list position.
 */
package com.soltebex.order_form2.adapter;

import a8.soltebex.com.precommon.util.DensityUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PinyinUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.SectionedListAdapter;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.repository.CompanyRepository;
import com.soltebex.order_form2.bean.PartBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class BasePartNameAdapter extends SectionedListAdapter<PartBrand> {

    /**
     * Tag for the section-building and addBrand log lines; subclasses may reassign it.
     */
    protected String logTag = "BasePartNameAdapter";
    protected SwipeMenuListView menuListView;

    /**
     * The list passed to the constructor, kept by reference; the constructor, addBrand and
     * removeCustomer sort and change it in place, so the caller's list shows the same order and
     * contents.
     */
    protected List<PartBrand> brands;

    protected String selectedKey;
    protected String filterKey;

    protected ProgressDialogUtils progressDialog;

    protected Context context;

    /**
     * Passes only the header and item layout ids to SectionedListAdapter; this form sets no
     * context, list or swipe menu.
     */
    public BasePartNameAdapter(ListView listView, int headerLayoutId, int itemLayoutId) {
        super(listView, headerLayoutId, itemLayoutId);
    }

    /**
     * Order matters: context, brands and menuListView are assigned before initSwipeMenu and
     * initProgressDialog because both read them. initProgressDialog also calls the abstract
     * initLayout, which therefore runs before a subclass's own field initializers and constructor
     * body.
     */
    public BasePartNameAdapter(Context context, List<PartBrand> customers, SwipeMenuListView listView) {
        this(listView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        this.brands = customers;
        this.menuListView = listView;
        initSwipeMenu();
        initProgressDialog();

        Collections.sort(brands, brandComparator);
        buildSections(brands);
    }

    /**
     * Reached once during construction through initProgressDialog, after context has been set.
     */
    public abstract void initLayout();

    /**
     * Creates the progress dialog with the delete message from the string resources, then lets the
     * subclass build its layout.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));
        initLayout();
    }

    /**
     * 初始化滑动菜单
     */
    protected void initSwipeMenu() {

        // step 1. create a SwipeMenuCreator
        SwipeMenuCreator creator = (menu) -> {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    context);
            // set item background
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            // set item width
            deleteItem.setWidth(
                    DensityUtils.dp2px(context, 66.0F));
            // set a icon
            deleteItem.setIcon(R.drawable.ic_delete);
            // add to menu
            menu.addMenuItem(deleteItem);
        };

        // set creator
        menuListView.setMenuCreator(creator);

        // step 2. listener item click event
        menuListView.setOnMenuItemClickListener((position, menu, index) -> {

            // Only index 0 can occur, because the creator adds a single delete item.
            switch (index) {
                case 0:
                    // delete
                    LogUtils.infoWithTag("123", "position--->" + position);
                    // The base onBrandSelected does nothing, so what delete does depends on the
                    // subclass.
                    onDeleteClick(position);
                    break;
            }

            // false : close the menu; true : not close the menu
            return false;
        });
        // Menus open only on a left swipe.
        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

    }

    /**
     * Deletes through CompanyRepository and returns true whatever that call does.
     */
    protected boolean handleCustomer(Customer customer) {
        CompanyRepository.deleteCustomer(customer);
        return true;
    }

    /**
     * Maps the swiped row position to its brand through getItemAt and passes that brand to
     * onBrandSelected.
     */
    public void onDeleteClick(int indexPath) {
        onBrandSelected(getItemAt(indexPath));
    }

    /**
     * Empty hook; subclasses override it to act on the brand picked from the swipe menu.
     */
    public void onBrandSelected(PartBrand brand) {

    }

    /**
     * Header rows never get a swipe menu; only item rows can be swiped.
     */
    @Override
    public boolean getSwipEnableByPosition(int position) {
        return !isHeaderPosition(position);
    }

    /**
     * Sections are cleared before rebuilding, because buildSections appends to sections and clears
     * them itself only when the list is empty.
     */
    private void removeCustomer(Customer customer) {
        brands.remove(customer);
        sections.clear();
        buildSections(brands);
    }

    /**
     * Builds sections in one pass over the sorted list; a brand whose letter is not a Latin
     * letter, or cannot be computed, goes under '#'. When the list is not empty, callers must
     * clear sections first. Example with sorted names A1, A2, B1: A1 opens a list and A2 joins it.
     * B1 then closes section A with [A1, A2] and, being last, adds section B with [B1].
     */
    public void buildSections(List<PartBrand> spareParts) {
        LogUtils.infoWithTag(logTag, "mLists showAddDialog -- " + spareParts.toString());
        LogUtils.infoWithTag(logTag, "mLists size -- " + spareParts.size());
        // An empty list leaves no sections, and the view is refreshed so old rows disappear.
        if (spareParts == null || spareParts.size() == 0) {
            sections.clear();
            notifyDataSetChanged();
            return;
        }

        // Sorts in place with brandComparator so the grouping below sees the brands in pinyin
        // order.
        Collections.sort(spareParts, brandComparator);
        List<PartBrand> lists = null;
        // A single brand needs its own addSection call: in the loop below, the first brand only
        // opens a new list, and with no later brand nothing adds that list.
        if (spareParts.size() == 1) {
            String pinyin = "";
            try {
                pinyin = toPinyin(spareParts.get(0).getOrderPartBrandContent()).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            // A first character outside a-z/A-Z, or the empty string left by a failed conversion,
            // gives the '#' section.
            pinyin = pinyin.matches("[a-zA-Z]") ? pinyin : "#";
            lists = new ArrayList<>();
            lists.add(spareParts.get(0));
            addSection(pinyin, lists);
        }
        // True only until the first brand is handled, so that brand opens a list without closing a
        // previous one.
        boolean isLastInDiffSection = true;
        String tempTitle = "";
        for (int i = 0, length = spareParts.size(); i < length; i++) {
            String name = spareParts.get(i).getOrderPartBrandContent();
            String title = "";
            try {
                // An empty pinyin string makes substring throw, and so does a null name inside
                // toPinyin; the catch leaves title empty, which becomes '#' below.
                title = toPinyin(name).substring(0, 1).toUpperCase();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (!title.matches("[a-zA-Z]")) {
                title = "#";
            }
            // Same letter as the previous brand: extend the current list, and add it as a section
            // if this brand is the last one.
            if (title.equals(tempTitle)) {
                assert lists != null;
                lists.add(spareParts.get(i));
                if (i == spareParts.size() - 1) {
                    addSection(title, lists);
                }
            } else if (isLastInDiffSection) {
                lists = new ArrayList<>();
                lists.add(spareParts.get(i));
                isLastInDiffSection = false;
            } else {
                addSection(tempTitle, lists);
                lists = new ArrayList<>();
                lists.add(spareParts.get(i));
                if (i == spareParts.size() - 1) {
                    addSection(title, lists);
                }
            }
            tempTitle = title;
        }
        // Refreshes the list once, after every section has been added.
        notifyDataSetChanged();
        LogUtils.infoWithTag(logTag, "mSections --" + sections.toString());
        LogUtils.infoWithTag(logTag, "mSections - size -" + sections.size());
    }

    /**
     * Orders brands by the pinyin of their names. A name whose pinyin parses as a whole int sorts
     * after every name that does not, two such names compare as numbers, and all other pairs
     * compare as strings. Example with converted names B, 10 and 9: the order is B, 9, 10, while
     * plain string order would put 10 before 9.
     */
    Comparator<PartBrand> brandComparator = (o1, o2) -> {
        String name1 = PinyinUtils.toPinyin(o1.getOrderPartBrandContent()).toUpperCase();
        String name2 = PinyinUtils.toPinyin(o2.getOrderPartBrandContent().toUpperCase());
        boolean number1 = false;
        boolean number2 = false;
        Integer int1 = null;
        try {
            int1 = Integer.parseInt(name1);
            number1 = true;
        } catch (Exception e) {
        }
        Integer int2 = null;
        try {
            int2 = Integer.parseInt(name2);
            number2 = true;
        } catch (Exception e) {
        }
        if (number1 && !number2) {
            return 1;
        } else if (!number1 && number2) {
            return -1;
        } else if (number1 && number2) {
            try {
                return int1.compareTo(int2);
            } catch (Exception e) {
                return 1;
            }
        }
        return name1.compareTo(name2);
    };

    @Override
    public boolean handleLongClick(int position, PartBrand item) {
        return false;
    }

    /**
     * 将汉字转换为拼音
     */
    public static String toPinyin(String inputString) throws Exception {
        // Builds a string of pinyin initials. Each char above 128 becomes the first letter of its
        // first toneless upper-case pinyin4j reading, and every other char is copied unchanged;
        // for example, "中A" gives "ZA". A char the lookup cannot convert is dropped by the generic
        // catch, so the result can be shorter than the input or empty. A null input throws from
        // toCharArray.
        char[] input = inputString.toCharArray();
        String output = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < input.length; i++) {
            if (input[i] > 128) {
                try {
                    output += PinyinHelper.toHanyuPinyinStringArray(input[i], format)[0].charAt(0);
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
     * Returns the list position of the section for the given letter. If that letter has no
     * section, the search moves through the following letters of SideBar.indexLetters, from
     * currIndex + 1 onward, until one is found or currIndex reaches 25; it then returns the lookup
     * for the letter reached. Example: C with currIndex 2 and no C section tries D, then E, and so
     * on.
     */
    public int findSectionIndex(String index, int currIndex) {
        int position = getSectionPosition(index);
        if (position != -1) {
            return position;
        }
        if (currIndex < 25) {
            currIndex++;
            return findSectionIndex(SideBar.indexLetters[currIndex], currIndex);
        } else {
            return getSectionPosition(index);
        }
    }

    /**
     * Appends the brand, sorts, clears the old sections and rebuilds them; the clear is needed
     * because buildSections only appends.
     */
    public void addBrand(PartBrand partBrand) {
        brands.add(partBrand);
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + brands.toString());
        Collections.sort(brands, brandComparator);
        sections.clear();
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + brands.toString());
        buildSections(brands);
    }
}
