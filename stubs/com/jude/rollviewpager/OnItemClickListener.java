// Stand-in for RollViewPager's OnItemClickListener: a click on a banner page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
