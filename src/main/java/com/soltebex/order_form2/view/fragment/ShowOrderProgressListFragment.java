/*
 * Lists the approval progress steps of one order in a vertical RecyclerView. onActivityCreated
 * sets up the adapter over progressList and then loads data from ContractRepository by orderId. An
 * OrderEvent whose refresh flag is set triggers the same load again. Results replace the list
 * contents in place, and the adapter is notified. The fragment is registered on the default
 * EventBus from onAttach until onDetach.
 */
package com.soltebex.order_form2.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.bean.base.Result;
import com.soltebex.order_form2.adapter.OrderProgressAdapter;
import com.soltebex.order_form2.bean.ApprovalProgress;
import com.soltebex.order_form2.bean.event.OrderEvent;
import com.soltebex.order_form2.repository.ContractRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShowOrderProgressListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShowOrderProgressListFragment extends Fragment {

  private static final String ARG_PARAM2 = "param2";
  /**
   * Filled by ButterKnife in onCreateView and nulled by the unbinder in onDestroyView.
   */
  @BindView(R.id.rv_order_progress) RecyclerView rvOrderProgress;

  Unbinder unbinder;
  private int orderId;
  private String param2;


  private OrderProgressAdapter progressAdapter;
  /**
   * Created in onCreateView and handed to the adapter, which keeps reading the same object; later
   * updates only clear and refill it.
   */
  private List<ApprovalProgress> progressList;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param orderId Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment ShowOrderProgressListFragment.
   */
  public static ShowOrderProgressListFragment newInstance(int orderId, String param2) {
    // The order id is stored under the literal key "order_id", which onCreate must read back with
    // the same spelling.
    ShowOrderProgressListFragment fragment = new ShowOrderProgressListFragment();
    Bundle args = new Bundle();
    args.putInt("order_id", orderId);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      orderId = getArguments().getInt("order_id");
      param2 = getArguments().getString(ARG_PARAM2);
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_show_order_progress, container, false);
    unbinder = ButterKnife.bind(this, view);
    progressList = new ArrayList<>();
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Registered on attach and unregistered on detach, so events are received only while the
    // fragment is attached.
    EventBus.getDefault().register(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, so loadProgress starts from the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(OrderEvent event){
    if(event.isRefresh()){
      loadProgress();
    }
  }

  private void loadProgress() {
    ContractRepository.getApprovalProgress(orderId).subscribe(new Subscriber<Result<List<ApprovalProgress>>>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        // A failed load only prints the stack trace; the list keeps whatever it showed before.
        ThrowableExtension.printStackTrace(e);
      }

      @Override public void onNext(Result<List<ApprovalProgress>> listResult) {
        handleResult(listResult);
      }
    });
  }

  private void handleResult(Result<List<ApprovalProgress>> listResult) {
    // Only result code 1 changes the list; any other code leaves the current steps on screen. With
    // code 1 and null Data, the list is cleared and shown empty.
    if(listResult.Code == 1) {
      progressList.clear();
      showProgress(listResult.Data);
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupRecyclerView();
    // The adapter is created before the first load, so showProgress always has something to
    // notify.
    loadProgress();
  }

  public void showProgress(List<ApprovalProgress> progresses) {
    // A null argument skips the refill; the adapter is still notified of the current list.
    if(progresses != null) {
      progressList.clear();
      progressList.addAll(progresses);
    }
    if(progressAdapter != null) {
      progressAdapter.notifyDataSetChanged();
    }
  }

  private void setupRecyclerView() {
    progressAdapter = new OrderProgressAdapter(progressList);
    rvOrderProgress.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    rvOrderProgress.setAdapter(progressAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
