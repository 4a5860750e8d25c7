/*
 * Shows a single login button that opens LoginActivity from the host activity. The button is bound
 * when the view is created and released when the view is destroyed; clicks reach onViewClicked
 * through the binding's listener.
 */
package com.soltebex.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.LoginActivity;

public class LoginBtnFragment extends Fragment {
    @BindView(R.id.btn_login)
    Button btnLogin;

    Unbinder unbinder;

    /**
     * Creates a new instance of this fragment.
     */
    public static LoginBtnFragment newInstance() {
        return new LoginBtnFragment();
    }

    public LoginBtnFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_btn, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the button field and its click
        // listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on that call having completed for the
        // same view.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // LoginActivity.launch receives the host activity as its starting context.
        LoginActivity.launch(getActivity());
    }
}
