/*
 * Feeds a TableView with rows of SubDesign parts, each split into a content view (number, part
 * name, brand, model, quantity and, when showPrice is set, unit and line price) and an optional
 * menu view with edit and delete. With showPrice, getCount reports one extra row, and the last
 * position renders the sum from getTotalPrice instead of an item. editMode decides whether the
 * menu column and its header are built; taps go to the OnEditListener and OnDeleteListener
 * registered through the setters, which may be absent.
 */
package com.soltebex.order_form2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.utils.DecimalFormatUtils;
import com.soltebex.common.view.tabview.TableView;
import com.soltebex.common.view.tabview.TableViewAdapter;
import com.soltebex.order_form2.bean.SubDesign;

import java.util.List;

public class BomTableAdapter extends TableViewAdapter<SubDesign> {

  private boolean           editMode;
  private OnEditListener    onEditListener;
  private OnDeleteListener  onDeleteListener;



  /**
   * When true, adds the price columns and a trailing total row, which getCount, getContentView and
   * getMenuView all take into account.
   */
  private boolean           showPrice;

  public BomTableAdapter(TableView tableView, List<SubDesign> items, Context context,
      boolean showPrice) {
    super(tableView, items, context);
    this.showPrice = showPrice;
  }

  public void setOnEditListener(OnEditListener listener) {
    onEditListener = listener;
  }

  public void setOnDeleteListener(OnDeleteListener listener) {
    onDeleteListener = listener;
  }

  /**
   * Read each time a menu view or menu header is built; views already built are not changed by
   * this call.
   */
  public void setEditMode(boolean editMode) {
    this.editMode = editMode;
  }

  @Override
  public View getContentPlaceholder(int position, ViewGroup parent) {
    // Header row for the content columns; the price title and total columns follow showPrice.
    View view = inflater.inflate(R.layout.bom_content_title, parent, false);

    final TextView tvPriceTitle =  view.findViewById(R.id.tv_price_title);
    final TextView tvTotalPrice =  view.findViewById(R.id.tv_total_price);
    if (showPrice) {
      tvPriceTitle.setVisibility(View.VISIBLE);
      tvTotalPrice.setVisibility(View.VISIBLE);
    } else {
      tvPriceTitle.setVisibility(View.GONE);
      tvTotalPrice.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public View getMenuPlaceholder(int position, ViewGroup parent) {
    // Outside edit mode there is no menu header at all.
    return editMode ? inflater.inflate(R.layout.bom_menu_title, parent, false) : null;
  }

  @Override
  public View getContentView(final int position, ViewGroup parent) {

    if (showPrice) {
      // With showPrice and no items the count is 1 and that lone slot would be the total row, so
      // nothing is drawn.
      if (getCount() == 1) {
        return null;
      } else if (position == getCount() - 1) {
        View totalRow = inflater.inflate(R.layout.bom_total_price, parent, false);
        ((TextView) totalRow.findViewById(R.id.tv_total_price)).setText(DecimalFormatUtils.formatTwoDecimals(getTotalPrice()));
        return totalRow;
      }
    }
    View view = inflater.inflate(R.layout.bom_item, parent, false);

    SubDesign item = getItem(position);

    TextView tvNo = view.findViewById(R.id.tv_no);
    TextView tvPartName = view.findViewById(R.id.tv_part_name);
    TextView tvBrand = view.findViewById(R.id.tv_brand);
    TextView tvModel = view.findViewById(R.id.tv_model);
    TextView tvNumber = view.findViewById(R.id.tv_number);

    TextView tvPrice = view.findViewById(R.id.tv_price);
    TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);

    // Row numbers shown to the user start at 1.
    tvNo.setText("" + (position + 1));
    tvPartName.setText(item.getOrderForDesignPartName());
    tvBrand.setText(item.getOrderForDesignPartBrand());

    if (showPrice) {
      tvPrice.setVisibility(View.VISIBLE);
      tvPrice.setText(DecimalFormatUtils.formatTwoDecimals(item.getOrderForDesignPartModelAndNormRecommendCost()));

      tvTotalPrice.setVisibility(View.VISIBLE);
      // This overall total is replaced a few lines below by the row's own line price.
      tvTotalPrice.setText(DecimalFormatUtils.formatTwoDecimals(getTotalPrice()));

      double itemPrice = item.getOrderForDesignPartModelAndNormRecommendCost();
      int itemNumber = quantityOf(item);

      // Line price is unit cost times quantity, e.g. a cost of 12.5 with quantity "4" gives 50.0;
      // a quantity of "" or "2.5" counts as 0.
      double price = itemPrice * itemNumber;

      tvTotalPrice.setText(DecimalFormatUtils.formatTwoDecimals(price));

    } else {
      tvPrice.setVisibility(View.GONE);
      tvTotalPrice.setVisibility(View.GONE);
    }
    tvModel.setText(item.getOrderForDesignPartModelAndNorm());
    tvNumber.setText(item.getOrderForDesignPartQuantity() + "");
    return view;
  }

  @Override
  public View getMenuView(final int position, ViewGroup parent) {

    // Menus appear only in edit mode, and not when the only slot is the empty total row.
    if (editMode && (!showPrice || getCount() != 1)) {
      // The total row, present only when showPrice is set, gets the menu layout with edit and
      // delete made invisible, so it still takes space, and no click handlers.
      if (showPrice && position == getCount() - 1) {

        View view = inflater.inflate(R.layout.bom_menu, parent, false);
        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_delete).setVisibility(View.INVISIBLE);
        return view;
      }
      final SubDesign item = getItem(position);

      View view = inflater.inflate(R.layout.bom_menu, parent, false);
      TextView tvEdit = view.findViewById(R.id.tv_edit);
      TextView tvDelete = view.findViewById(R.id.tv_delete);

      tvEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
      tvDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);

      // position and item are captured when the view is built; with no listener set the tap does
      // nothing.
      tvEdit.setOnClickListener((View v) -> {
        if (onEditListener != null) {
          onEditListener.onClick(position, item);
        }
      });

      tvDelete.setOnClickListener((View v) -> {
        if (onDeleteListener != null) {
          onDeleteListener.onClick(position, item);
        }
      });
      return view;
    }
    return null;


  }

  @Override
  public int getCount() {
    if (showPrice) {
      // One slot more than there are items, for the total row.
      return items.size() + 1;
    }
    return super.getCount();
  }

  // An empty quantity, or one that is not a whole number, counts as 0.
  private static int quantityOf(SubDesign item) {
    try {
      return TextUtils.isEmpty(item.getOrderForDesignPartQuantity()) ? 0
          : Integer.parseInt(item.getOrderForDesignPartQuantity());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Sums quantity × unit cost over all items, skipping empty quantities; e.g. items (2, 3.5), ("",
   * 10) and ("1.5", 4) give 7.0, since "1.5" does not parse and counts as 0.
   */
  public double getTotalPrice() {
    double price = 0;
    for (int i = 0; i < items.size(); i++) {
      SubDesign item = items.get(i);
      if (!TextUtils.isEmpty(item.getOrderForDesignPartQuantity())) {
        int itemNumber = quantityOf(item);
        double itemPrice = item.getOrderForDesignPartModelAndNormRecommendCost();

        price += itemNumber * itemPrice;
      }
    }
    return price;
  }

  public interface OnEditListener {

    void onClick(int position, SubDesign item);
  }

  public interface OnDeleteListener {

    void onClick(int position, SubDesign item);
  }
}
