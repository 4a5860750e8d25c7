/*
 * Shows a no-title dialog with a list of projects and a separate "other" section. A click in
 * either list reports its index to a NoteSelectListener and closes the dialog. setData may be
 * called before or after the views exist: it refills the fragment's own two lists.
 * onActivityCreated then builds adapters over those lists and applies the remembered showOther
 * visibility. The listener comes from the host context when the context implements the interface,
 * or from setListener.
 */
package com.soltebex.oa.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.MylistView;
import com.soltebex.oa.adapter.NotePAdapter;
import com.soltebex.oa.bean.NoteProject;

import java.util.ArrayList;
import java.util.List;

public class NotePDialogFragment extends DialogFragment {

    /**
     * May be null; a click then still dismisses the dialog without reporting anything.
     */
    public NoteSelectListener listener;
    Unbinder unbinder;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.lv_other)
    MylistView lvOther;
    @BindView(R.id.lv_project)
    MylistView lvProject;

    private NotePAdapter projectAdapter;
    private NotePAdapter otherAdapter;

    private List<NoteProject> projects = new ArrayList<>();
    private List<NoteProject> otherProjects = new ArrayList<>();
    /**
     * Records whether the other section should show, because setData can run before llOther is
     * bound. Only this section's visibility is carried over this way.
     */
    private boolean showOther = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the context implements the interface, it replaces any listener set through
        // setListener before attach.
        if (context instanceof NoteSelectListener)
            this.listener = (NoteSelectListener) context;
    }

    public NoteSelectListener getListener() {
        return listener;
    }

    public void setListener(NoteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notep_content, container, true);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 无标题样式
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * A null argument hides that section, while an empty list still shows it. For example,
     * setData(list, null) sets showOther to false and hides llOther.
     */
    public void setData(List<NoteProject> projects, List<NoteProject> otherProjects) {
        this.projects.clear();
        this.otherProjects.clear();
        if (projects != null) {
            this.projects.addAll(projects);
            // A non-null llOther means binding has run, so lvProject is bound as well.
            if (llOther != null)
                lvProject.setVisibility(View.VISIBLE);
        } else {
            if (llOther != null) {
                lvProject.setVisibility(View.GONE);
            }
        }
        if (otherProjects != null) {
            this.showOther = true;
            this.otherProjects.addAll(otherProjects);
            if (llOther != null)
                llOther.setVisibility(View.VISIBLE);
        } else {
            this.showOther = false;
            if (llOther != null)
                llOther.setVisibility(View.GONE);
        }
        // The adapters exist only after onActivityCreated; lists refilled before then are picked
        // up when the adapters are created over them.
        if (projectAdapter == null || otherAdapter == null) return;
        projectAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        projectAdapter = new NotePAdapter(projects, getActivity());
        otherAdapter = new NotePAdapter(otherProjects, getActivity());
        lvProject.setAdapter(projectAdapter);
        lvOther.setAdapter(otherAdapter);
        new EmptyView(getActivity()).attachToAt(lvProject, 1);
        new EmptyView(getActivity()).attachTo(lvOther);
        // The reported position is the index into the list passed to setData, sent before
        // dismiss().
        lvProject.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onProjectSelected(position);
            dismiss();
        });
        lvOther.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOtherSelected(position);
            dismiss();
        });
        projectAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();

        llOther.setVisibility(showOther ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the views are null, so setData's null checks skip all visibility changes.
        unbinder.unbind();
    }

    public interface NoteSelectListener {

        void onProjectSelected(int position);
        void onOtherSelected(int position);
    }
}
