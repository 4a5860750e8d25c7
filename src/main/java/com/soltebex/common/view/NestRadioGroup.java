/*
 * Tracks one checked ID across CompoundButtons nested at any depth inside the group's children.
 * When a child is added, addView records any button in it that is already checked. The internal
 * hierarchy listener then gives each button it finds an ID and the shared CheckedListener. User
 * taps go through CheckedListener, and programmatic calls go through check and clearCheck. Both
 * paths uncheck the previous button while checkingInternally is true, so the listener ignores that
 * echo, and then call setCheckedId, which stores the ID and notifies the GroupCheckListener.
 */
package com.soltebex.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 嵌套的 RadioGroup 只要在包含 RadioButton 和容器内都可以使用该空间
 * </pre>
 *
 */
public class NestRadioGroup extends LinearLayout {


    /**
     * Receives the new checked ID after each setCheckedId call, including repeats of the same ID
     * and View.NO_ID when the selection is cleared.
     */
    private GroupCheckListener onCheckedListener;
    private HierarchyListener hierarchyListener;
    /**
     * One instance is shared by every button wired into the group; onChildViewRemoved sets each
     * removed button's listener back to null.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * ID of the checked button, or View.NO_ID when nothing is checked; it changes only through
     * setCheckedId.
     */
    private int checkedId = View.NO_ID;
    /**
     * Set to true around each setChecked call the group makes itself, so CheckedListener returns
     * early instead of treating the change as a user tap and running setCheckedId a second time.
     */
    private boolean checkingInternally = false;


    public NestRadioGroup(Context context) {
        super(context);
        init();
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        checkedId = View.NO_ID;
        setOrientation(HORIZONTAL);
        checkedChangeListener = new CheckedListener();
        hierarchyListener = new HierarchyListener();
        // Registered through super so the override below cannot replace it; a listener passed by
        // callers becomes the delegate and runs after the group's own wiring.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Storing the caller's listener as a delegate keeps the internal one in place; replacing
        // it would stop new buttons from getting the check listener.
        hierarchyListener.delegate = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 已有选中 ID 时，同步对应按钮的选中状态
        if (checkedId != View.NO_ID) {
            checkingInternally = true;
            setButtonChecked(checkedId, true);
            checkingInternally = false;
            // Notifies the GroupCheckListener, if one is set, with the ID found while the layout
            // was inflated.
            setCheckedId(checkedId);
        }
    }

    /**
     * 寻找所有的可点击子孩子
     */
    private List<CompoundButton> findCompoundButtons(View view) {
        // A CompoundButton is returned alone, without searching its own children, and a ViewGroup
        // is searched depth-first in child order. The method returns null rather than an empty
        // list when no button is found or the view is neither kind, so every caller checks for
        // null.
        if (view instanceof CompoundButton) {
            List<CompoundButton> buttons = new ArrayList<>();
            buttons.add((CompoundButton) view);
            return buttons;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            List<CompoundButton> buttons = null;
            for (int index = 0; index < count; index++) {
                List<CompoundButton> subButtons = findCompoundButtons(group.getChildAt(index));
                if (subButtons != null) {
                    if (buttons == null) {
                        buttons = new ArrayList<>();
                    }
                    buttons.addAll(subButtons);
                }
            }
            return buttons;
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This runs before super.addView, so the new child is not yet part of this group when
        // setButtonChecked searches it. If the child holds several checked buttons, checkedId ends
        // on the last one in depth-first order.
        List<CompoundButton> buttons = findCompoundButtons(child);
        if (buttons != null) {
            for (CompoundButton button : buttons) {
                if ((button != null) && (button.isChecked())) {
                    checkingInternally = true;
                    if (checkedId != View.NO_ID) {
                        setButtonChecked(checkedId, false);
                    }
                    checkingInternally = false;
                    setCheckedId(button.getId());
                }
            }
        }
        // Adding the child fires HierarchyListener.onChildViewAdded, which attaches the shared
        // check listener to the new buttons; before that they have no listener from this group.
        super.addView(child, index, params);
    }

    private class HierarchyListener implements OnHierarchyChangeListener {

        private OnHierarchyChangeListener delegate;

        @Override
        @TargetApi(17)
        public void onChildViewAdded(View parent, View child) {
            // Only buttons inside the child at the moment it is added are wired; buttons added
            // later to a nested container do not pass through here.
            if (parent == NestRadioGroup.this) {
                List<CompoundButton> buttons = findCompoundButtons(child);
                if (buttons != null) {
                    for (CompoundButton button : buttons) {
                        if (button != null) {
                            int id = button.getId();
                            // On API 17 and above, a button without an ID gets a generated one
                            // because the group tracks selection purely by ID; below that level it
                            // keeps View.NO_ID.
                            if (id == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                id = View.generateViewId();
                                button.setId(id);
                            }
                            // This replaces any OnCheckedChangeListener the button already had.
                            button.setOnCheckedChangeListener(checkedChangeListener);
                        }
                    }
                }
                if (delegate != null) {
                    delegate.onChildViewAdded(parent, child);
                }
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == NestRadioGroup.this) {
                List<CompoundButton> buttons = findCompoundButtons(child);
                if (buttons != null) {
                    for (CompoundButton button : buttons) {
                        if (button != null) {
                            // Detaching the listener stops a removed button from changing this
                            // group's checkedId.
                            button.setOnCheckedChangeListener(null);
                        }
                    }
                }
                if (delegate != null) {
                    delegate.onChildViewRemoved(parent, child);
                }
            }
        }
    }

    private class CheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes the group makes itself while unchecking or checking buttons are ignored.
            if (checkingInternally) {
                return;
            }
            // An uncheck clears the selection only when it hits the currently checked button;
            // unchecking any other button changes nothing.
            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(View.NO_ID);
                }
                return;
            }
            // Example: checkedId is A and the user checks B. A is unchecked silently, then
            // selectId stores B and the listener receives B once.
            checkingInternally = true;
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            checkingInternally = false;
            int id = buttonView.getId();
            NestRadioGroup.selectId(NestRadioGroup.this, id);
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(int width, int height, float weight) {
            super(width, height, weight);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            // TypedArray.getLayoutDimension with a name throws when the attribute is missing;
            // falling back to WRAP_CONTENT lets XML children omit layout_width or layout_height.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    static void selectId(NestRadioGroup group, int id) {
        group.setCheckedId(id);
    }


    /**
     * Notifies on every call, even when the ID has not changed.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedListener != null) {
            onCheckedListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int checkedId, boolean beChecked) {
        // findViewById searches the whole subtree, so buttons nested in containers are found; an
        // ID with no view, or a view that is not a CompoundButton, is skipped without error.
        View button = findViewById(checkedId);
        if (button != null && button instanceof CompoundButton) {
            ((CompoundButton) button).setChecked(beChecked);
        }
    }

    // 返回选中的RadioButton ID值
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    // 清除选中的RadioButton
    public void clearCheck() {
        check(View.NO_ID);
    }


    // 选中指定ID的RadioButton
    public void check(int id) {
        // An ID that is already checked returns without notifying, but View.NO_ID always passes
        // this test, so clearCheck notifies even when nothing was checked.
        if ((id != View.NO_ID) && (id == checkedId)) {
            return;
        }

        // Example: checkedId is A and check(B) is called. A is unchecked and B is checked while
        // the flag is set, so CheckedListener ignores both changes; then setCheckedId stores B and
        // notifies once.
        checkingInternally = true;
        if (checkedId != View.NO_ID) {
            setButtonChecked(checkedId, false);
        }

        if (id != View.NO_ID) {
            setButtonChecked(id, true);
        }
        checkingInternally = false;

        setCheckedId(id);
    }

    public void setOnCheckedChangeListener(GroupCheckListener listener) {
        onCheckedListener = listener;
    }


    @Override
    public NestRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new NestRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof NestRadioGroup.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Used when a child is added without params; both width and height wrap content.
        return new NestRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public interface GroupCheckListener {
        void onCheckedChanged(NestRadioGroup radioGroup, int checkedId);
    }
}
