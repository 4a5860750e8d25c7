/*
 * Provides the search panel used by FilterView: an edit box with an optional hint, a text line
 * showing the initial text, and a search button that trades places with a cancel button as the
 * user types. Search passes the typed text to the inherited listener and hides the content panel.
 * Cancel resets the panel through refresh and hands control back to the inherited filterView. The
 * hint and the initial text both come from the arguments that newInstance sets.
 */
package com.soltebex.order_form2.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.FilterView;

public class SearchOrderFragment extends FilterView.SearchFragment {

    private static String ARG_HINT = "search_hint";
    private static String ARG_TEXT = "search_text";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Both stay null when the fragment was created without arguments, and onActivityCreated then
     * keeps the layout's own text and hint.
     */
    private String hint;
    private String initialText;
    Unbinder unbinder;

    public static SearchOrderFragment newInstance(String hint, String initialText) {
        SearchOrderFragment fragment = new SearchOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HINT, hint);
        args.putString(ARG_TEXT, initialText);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchOrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hint = getArguments().getString(ARG_HINT);
            this.initialText = getArguments().getString(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(initialText)) {
            // The initial text goes into the display line, not into the edit box, so the box
            // starts empty.
            tvSearch.setText(initialText);
        }
        if (!TextUtils.isEmpty(hint)) {
            etSearch.setHint(hint);
        }
        setupListeners();
    }

    private void setupListeners() {
        // textChanges also emits the current text on subscribe, so the buttons are put in the
        // right state at once: an empty box shows cancel and hides search.
        RxTextView.textChanges(etSearch).subscribe(v -> {
            if (TextUtils.isEmpty(etSearch.getText())) {
                btnSearch.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnSearch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
            }
        });

        btnCancel.setOnClickListener(v -> {
            // Clears the search before the filter view goes back to its button bar. The filter view
            // and the listener must be set before these buttons are pressed.
            refresh();
            filterView.onAttach();
        });

        btnSearch.setOnClickListener(v -> {
            // The text stays in the box, so the button swap below is done by hand, because no text
            // change follows to trigger it.
            listener.onSearchChanged(etSearch.getText().toString());
            // Hiding the panel and making it non-clickable lets touches reach what lies beneath
            // until refresh shows it again.
            llContent.setVisibility(View.GONE);
            llContent.setClickable(false);
            btnSearch.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void refresh() {
        // refresh can be called from outside before the view is created or after it is unbound,
        // when the fields are null.
        if (etSearch == null) {
            return;
        }
        // Clearing the text also fires the text listener, which sets the same button state as the
        // next two lines.
        etSearch.setText("");
        btnCancel.setVisibility(View.VISIBLE);
        btnSearch.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llContent.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
