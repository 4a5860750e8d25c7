/*
 * Shows part models in a list grouped under letter headers, sorted by a pinyin-based order of each
 * model's content text, with a left-swipe delete button on each row. The main constructor sorts
 * the models list and builds the sections. addPartModel and buildSections sort again and rebuild,
 * so the models list and the sections inherited from SectionedListAdapter change together. Header
 * letters come from toPinyin, which keeps ASCII characters and reduces other characters to their
 * pinyin initial. Subclasses supply reloadData, which runs during construction, and may override
 * onModelAdded, which the swipe delete forwards to.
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
import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.common.utils.PinyinUtils;
import com.soltebex.common.utils.ProgressDialogUtils;
import com.soltebex.common.view.SideBar;
import com.soltebex.oa.adapter.SectionedListAdapter;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.repository.CompanyRepository;
import com.soltebex.order_form2.bean.PartModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class BasePartModelAdapter extends SectionedListAdapter<PartModel> {

    /**
     * Backing list held by reference and sorted in place by the constructor, buildSections and
     * addPartModel, so the caller's list is reordered too.
     */
    protected List<PartModel> models;

    protected Context context;


    protected SwipeMenuListView menuListView;

    protected ProgressDialogUtils progressDialog;

    protected String sectionKey;

    protected String keyword;

    protected String logTag = "BasePartNameAdapter";

    public BasePartModelAdapter(ListView listView, int sectionedLayoutId, int itemLayoutId) {
        super(listView, sectionedLayoutId, itemLayoutId);
    }


    /**
     * Fields are assigned before initSwipeMenu and initProgressDialog because both read context
     * and menuListView. reloadData, reached through initProgressDialog, therefore runs before any
     * subclass constructor body.
     */
    public BasePartModelAdapter(Context context, List<PartModel> models, SwipeMenuListView menuListView) {
        this(menuListView, R.layout.oa_contact_list_head, R.layout.oa_contact_list_content);
        this.context = context;
        this.models = models;

        this.menuListView = menuListView;

        initSwipeMenu();
        initProgressDialog();

        Collections.sort(this.models, pinyinComparator);
        buildSections(this.models);

    }


    /**
     * Creates the dialog with the delete message, then asks the subclass to load its data.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialogUtils();
        progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));
        reloadData();
    }

    protected void initSwipeMenu() {
        // Each row gets exactly one red delete item 66 dp wide, so 0 is the only menu index a
        // click can report.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    context);
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                    0x3F, 0x25)));
            deleteItem.setWidth(DensityUtils.dp2px(context, 66));
            deleteItem.setIcon(R.drawable.ic_delete);

            menu.addMenuItem(deleteItem);
        };

        menuListView.setMenuCreator(creator);

        // Index 0 passes the swiped row position to deleteItem; no other index is handled.
        menuListView.setOnMenuItemClickListener((position, menu, index) -> {
            switch (index) {
                case 0:
                    LogUtils.infoWithTag("123", "position--->" + position);
                    deleteItem(position);
                    break;
            }

            return false;
        });

        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    /**
     * Deletes through CompanyRepository and returns true in every case.
     */
    protected boolean deleteCustomer(Customer customer) {
        CompanyRepository.deleteCustomer(customer);
        return true;
    }

    /**
     * Resolves the row position to its model and passes it to onModelAdded; nothing is removed
     * from models here, so any removal is left to the override.
     */
    public void deleteItem(int position) {
        final PartModel item = getItemAt(position);
        onModelAdded(item);

    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        return !isHeaderPosition(position);
    }

    @Override
    public boolean handleLongClick(int position, PartModel model) {
        return false;
    }




    public abstract void reloadData();


    public void onModelAdded(PartModel model){}


    /**
     * Removes the object from models and rebuilds every section from scratch.
     */
    private void removeCustomer(Customer customer) {
        models.remove(customer);
        sections.clear();
        buildSections(models);
    }

    /**
     * 对数据源的排序
     */

    Comparator<PartModel> pinyinComparator = (Model1, Model2) -> {
            // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
            String paramT1 = PinyinUtils.toPinyin(Model1.getOrderPartModelAndNormContent()).toUpperCase();
            String paramT2 = PinyinUtils.toPinyin(Model2.getOrderPartModelAndNormContent().toUpperCase());

            //强转是因为数字开头的根据数字从小到大排序，而不是根据字符串，即100排在9前面，这样免去了很多的麻烦
            int int1ok = 1;
            Integer paramInt1 = null;
            try {
                paramInt1 = Integer.parseInt(paramT1);
            } catch (Exception e) {
                int1ok = 0;
                try {
                    Integer.parseInt(paramT2);
                } catch (Exception e1) {
                    return paramT1.compareTo(paramT2);
                }
                return -1;
            }

            Integer paramInt2 = null;
            int int2ok = 1;
            try {
                paramInt2 = Integer.parseInt(paramT2);
            } catch (Exception e) {
                int2ok = 0;
            }
            if (int1ok == 1 && int2ok == 1) {
                return paramInt1.compareTo(paramInt2);
            }

            // Reached only when the first text is numeric and the second is not.
            return 1;
    };

    /**
     * Sorts the given list, then walks it once, starting a new group whenever the header letter
     * changes and adding the finished group at that point. The last group is added when the loop
     * reaches the final element. Null or empty input only clears sections and refreshes.
     */
    public void buildSections(List<PartModel> mSections) {

        LogUtils.infoWithTag(logTag, "mLists showAddDialog -- " + mSections.toString());
        LogUtils.infoWithTag(logTag, "mLists size -- " + mSections.size());

        if (mSections == null || mSections.size() == 0) {
            sections.clear();
            notifyDataSetChanged();

        } else {

            Collections.sort(mSections, pinyinComparator);
            // A one-element list is added here. In the loop that element only opens currentSection
            // because isFirst skips adding, so it is not added twice.
            if (mSections.size() == 1) {
                String header;
                try {
                    header = toPinyin(mSections.get(0).getOrderPartModelAndNormContent()).substring(0, 1).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    header = "#";
                }
                if (!header.matches("[a-zA-Z]")) {
                    header = "#";
                }

                List<PartModel> mSection = new ArrayList<PartModel>();
                mSection.add(mSections.get(0));
                this.addSection(header, mSection);
            }

            // env holds the previous row's header. Headers are never empty, so the first row
            // always takes the new-group branch.
            String env = "";
            List<PartModel> currentSection = null;
            boolean isFirst = true;
            for (int i = 0; i < mSections.size(); i++) {
                String item = mSections.get(i).getOrderPartModelAndNormContent();
                String header;//得到第一个拼音的大写
                try {
                    header = toPinyin(item).substring(0, 1).toUpperCase();//例如Apple　-->　A
                } catch (Exception e) {
                    e.printStackTrace();
                    header = "#";
                }

                // Digits, symbols and anything toPinyin could not reduce to a letter fall into the
                // "#" group.
                if (!header.matches("[a-zA-Z]")) {//如果首个字母不是字母
                    header = "#";
                }

                if (header.equals(env)) {//与上一项同组
                    assert currentSection != null;
                    currentSection.add(mSections.get(i));

                    // Example with headers A, A, B: row 0 opens [A], row 1 joins it, and row 2
                    // adds section A and opens [B], which is added at once because it is the last
                    // row.
                    if (i == mSections.size() - 1) {//到最后一个元素
                        addSection(header, currentSection);
                    }


                } else {
                    {
                        if (isFirst) {
                            currentSection = new ArrayList<PartModel>();//首个创建防止null
                            currentSection.add(mSections.get(i));
                            isFirst = false;
                        } else {
                            addSection(env, currentSection);
                            currentSection = new ArrayList<PartModel>();//新的分组拼音
                            currentSection.add(mSections.get(i));
                            if (i == mSections.size() - 1) {//到最后一个元素
                                addSection(header, currentSection);
                            }
                        }
                    }
                }
                env = header;//当前值变为上一个值
            }

            notifyDataSetChanged();

            LogUtils.infoWithTag(logTag, "mSections --" + sections.toString());
            LogUtils.infoWithTag(logTag, "mSections - size -" + sections.size());

        }

    }

    /**
     * 汉字转换位汉语拼音首字母，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String toPinyin(String chines) throws Exception {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    pinyinName += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    pinyinName += "";
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }

    /**
     * i is the index of section in SideBar.indexLetters. When section has no position, the next
     * entry is tried recursively up to index 25, so a missing letter jumps to the nearest
     * following one. At 25 the lookup result is returned as it is, so -1 can come back.
     */
    public int getPositionForSection(String section, int i) {


        int position = getSectionPosition(section);
        if (position != -1) {
            return position;
        }

        if (i < 25) {
            return getPositionForSection(SideBar.indexLetters[i + 1], i + 1);
        } else {
            return getSectionPosition(section);
        }
    }


    /**
     * Adds to the shared list, re-sorts, clears sections and rebuilds them, so the new item
     * appears under its header.
     */
    public void addPartModel(PartModel cs) {
        models.add(cs);
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + models.toString());
        Collections.sort(models, pinyinComparator);
        sections.clear();
        LogUtils.infoWithTag(logTag, "spareParts--spareParts>" + models.toString());
        buildSections(models);
    }
}
