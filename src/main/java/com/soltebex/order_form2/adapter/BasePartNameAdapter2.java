/*
 * Sorts a list of PartName entries and groups them into lettered sections for a
 * SectionedListAdapter, with a left-swipe delete menu on each non-header row. The constructor
 * sorts with partNameComparator, then updateSections buckets entries by the first letter of
 * toPinyin of their name, using "#" for anything that is not A–Z. partNames is shared state:
 * addPart and removeCustomer change it, clear sections and rebuild them through updateSections.
 * Tapping the swipe item goes deleteItem → onItemClick6, an empty hook here, and subclasses supply
 * loadData.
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
import com.soltebex.order_form2.bean.PartName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public abstract class BasePartNameAdapter2 extends SectionedListAdapter<PartName> {

  public BasePartNameAdapter2(ListView listView, int headLayout, int contentLayout) {
    super(listView, headLayout, contentLayout);
  }

  protected String keyword;
  protected Context context;
  protected List<PartName> partNames;
  protected SwipeMenuListView menuListView;

  protected ProgressDialogUtils progressDialog;

  protected String sortKey;

  protected String tag = "BasePartNameAdapter";

  public BasePartNameAdapter2(Context context, List<PartName> partNames,
      SwipeMenuListView menuListView) {

    this(menuListView, R.layout.oa_contact_list_head,
        R.layout.oa_contact_list_content);

    // context and menuListView are assigned before initSwipeMenu and initDialog because both of
    // them read these fields.
    this.context = context;
    this.partNames = partNames;
    this.menuListView = menuListView;

    initSwipeMenu();

    // initDialog also calls loadData, so a subclass's loadData runs inside this constructor,
    // before any subclass field initializers have run.
    initDialog();

    Collections.sort(this.partNames, partNameComparator);

    // updateSections sorts again and appends to sections without clearing them in the non-empty
    // case.
    updateSections(this.partNames);
  }

  private void initDialog() {

    progressDialog = new ProgressDialogUtils();
    progressDialog.createDialog(context, context.getString(R.string.oa_dialog_delete));

    loadData();
  }

  protected void initSwipeMenu() {
    SwipeMenuCreator menuCreator = menu -> {
      SwipeMenuItem swipeMenuItem = new SwipeMenuItem(
          context);
      swipeMenuItem.setBackground(new ColorDrawable(
          Color.rgb(0xF9,
              0x3F, 0x25)));
      swipeMenuItem.setWidth(DensityUtils.dp2px(context, 66.0F));
      swipeMenuItem.setIcon(R.drawable.ic_delete);
      menu.addMenuItem(swipeMenuItem);
    };
    // Each row gets exactly one red 66dp delete item, which is why the click handler below checks
    // for index 0.
    menuListView.setMenuCreator(menuCreator);

    menuListView.setOnMenuItemClickListener((position, menu, index) -> {

      if (index == 0) {
        LogUtils.infoWithTag("123", "position--->" + position);
        deleteItem(position);
      }

      // Returning false lets SwipeMenuListView close the menu after the click.
      return false;
    });
    menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
  }

  /**
   * Removes the customer through CompanyRepository and reports true whatever that call does.
   */
  protected boolean handleCustomer(Customer customer) {
    CompanyRepository.deleteCustomer(customer);

    return true;
  }

  /**
   * 侧滑菜单删除项的操作
   */
  public void deleteItem(int position) {

    // getItemAt maps the list position to its PartName; the action itself lives in onItemClick6,
    // which does nothing here unless a subclass overrides it.
    onItemClick6(getItemAt(position));
  }

  @Override
  public boolean handleLongClick(int position, PartName partName) {
    return false;
  }

  @Override
  public boolean getSwipEnableByPosition(int position) {
    // Section header rows cannot be swiped, so the delete menu only opens on entries.
    return !isHeaderPosition(position);
  }

  public abstract void loadData();

  // Non-numeric names sort before numeric ones; two numeric names compare as numbers.
  Comparator<PartName> partNameComparator = (PartName part1, PartName part2) -> {

    String o1 = PinyinUtils.toPinyin(part1.getOrderPartNameContent()).toUpperCase();

    String o2 = PinyinUtils.toPinyin(part2.getOrderPartNameContent().toUpperCase());

    // A name whose pinyin form parses as an int counts as numeric; e.g. "9" sorts before "10"
    // because they compare as numbers, not as text.
    Integer integer1;
    try {
      integer1 = Integer.parseInt(o1);
    } catch (Exception e) {
      try {
        Integer.parseInt(o2);
        return -1;
      } catch (Exception e1) {
        // Neither name is numeric, so the pinyin forms are compared as plain strings.
        return o1.compareTo(o2);
      }
    }
    try {
      return integer1.compareTo(Integer.parseInt(o2));
    } catch (Exception e) {
      // Left name numeric, right one not: the numeric name goes after.
      return 1;
    }
  };

  private void removeCustomer(Customer customer) {
    partNames.remove(customer);

    // updateSections does not clear sections itself, so this must come first or every group would
    // be added again.
    sections.clear();
    updateSections(partNames);
  }

  private static final boolean        assertionsDisabled = true;

  public void updateSections(List<PartName> mLists) {
    LogUtils.infoWithTag(tag, "mLists showAddDialog -- " + mLists.toString());
    LogUtils.infoWithTag(tag, "mLists size -- " + mLists.size());
    if (mLists != null && mLists.size() != 0) {
      Collections.sort(mLists, partNameComparator);
      String nowGroupIndex = "", newGroupIndex;
      List<PartName> thisGroup = null;
      boolean isFirstGroup = true;
      // A one-item list is added here directly, because the loop below only opens the group for a
      // single item and never emits it.
      if (mLists.size() == 1) {
        String sc;
        try {
          sc = toPinyin(mLists.get(0).getOrderPartNameContent()).substring(0, 1)
              .toUpperCase();
        } catch (Exception ex) {
          ex.printStackTrace();
          sc = "#";
        }
        String sc1 = sc;

        // A first character that is not a Latin letter, or an empty name whose substring throws,
        // lands in "#".
        if (!sc1.matches("[a-zA-Z]")) {
          sc1 = "#";
        }

        newGroupIndex = sc1;
        thisGroup = new ArrayList<>();
        thisGroup.add(mLists.get(0));
        addSection(newGroupIndex, thisGroup);

      }

      // A run of consecutive items with the same letter forms one section: nowGroupIndex holds the
      // open group's letter and thisGroup its items. Example: first letters B, B, D emit B with
      // two items when D arrives, then D with one item on the last index.
      for (int i = 0; i < mLists.size(); i++) {
        String ni = mLists.get(i).getOrderPartNameContent();
        String sc;
        try {
          sc = toPinyin(ni).substring(0, 1).toUpperCase();
        } catch (Exception ex) {
          ex.printStackTrace();
          sc = "#";
        }
        String sc1;
        sc1 = sc;
        if (!sc1.matches("[a-zA-Z]")) {
          sc1 = "#";
        }
        newGroupIndex = sc1;

        if (newGroupIndex.equals(nowGroupIndex)) {
          if (!assertionsDisabled && thisGroup == null) {
            throw new AssertionError();
          }
          thisGroup.add(mLists.get(i));
          if (i == mLists.size() - 1) {
            addSection(newGroupIndex, thisGroup);
          }
          continue;
        }
        if (isFirstGroup) {
          isFirstGroup = false;
          thisGroup = new ArrayList<>();
          thisGroup.add(mLists.get(i));
          nowGroupIndex = newGroupIndex;
          continue;
        }
        addSection(nowGroupIndex, thisGroup);
        thisGroup = new ArrayList<>();
        thisGroup.add(mLists.get(i));
        // A last item that opens a new group is emitted here, since no later iteration will do it.
        if (i == mLists.size() - 1) {
          addSection(newGroupIndex, thisGroup);
        }
        nowGroupIndex = newGroupIndex;
      }

      notifyDataSetChanged();
      LogUtils.infoWithTag(tag, "mSections --" + sections.toString());
      LogUtils.infoWithTag(tag, "mSections - size -" + sections.size());

    } else {
      sections.clear();
      notifyDataSetChanged();
    }
  }

  public static String toPinyin(String chinese) throws Exception {

    // Characters above code 128 become the first letter of their first uppercase, toneless pinyin
    // reading; others are copied unchanged. For "螺丝A" this yields "LSA". When the lookup fails for
    // a character, that character is dropped.
    char[] daima = chinese.toCharArray();
    String allpinyin = "";
    HanyuPinyinOutputFormat hanyupinyinoutputformat = new HanyuPinyinOutputFormat();
    hanyupinyinoutputformat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    hanyupinyinoutputformat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

    for (int i = 0; i < daima.length; i++) {
      if (daima[i] > 128) {

        try {
          String apinyin = PinyinHelper
              .toHanyuPinyinStringArray(daima[i], hanyupinyinoutputformat)[0];

          allpinyin += apinyin.charAt(0);
        } catch (BadHanyuPinyinOutputFormatCombination ex) {
          ex.printStackTrace();
        } catch (Exception e) {
          allpinyin += "";
        }
        continue;
      }
      allpinyin += daima[i];
    }
    return allpinyin;
  }

  public int findSectionIndex(String pinyin, int next) {
    // Looks for this letter's section; if there is none, retries with the next entry of
    // SideBar.indexLetters, stopping after index 25, and then returns whatever getSectionPosition
    // gives for the last letter tried.
    int result = getSectionPosition(pinyin);
    if (result != -1) {
      return result;
    }
    if (next < 25) {
      return findSectionIndex(SideBar.indexLetters[next + 1], next + 1);
    }
    return getSectionPosition(pinyin);
  }

  public void addPart(PartName partName) {

    // The new part joins the shared list, which is re-sorted before all sections are rebuilt from
    // scratch.
    partNames.add(partName);
    LogUtils.infoWithTag(tag, "spareParts--spareParts>" + partNames.toString());
    Collections.sort(partNames, partNameComparator);
    sections.clear();
    LogUtils.infoWithTag(tag, "spareParts--spareParts>" + partNames.toString());
    updateSections(partNames);

  }

  /**
   * Empty hook reached from the swipe delete item; subclasses put the actual deletion here.
   */
  public void onItemClick6(PartName item) {

  }

}
