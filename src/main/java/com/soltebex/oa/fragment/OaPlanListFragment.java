/*
 * Shows one tab of OA plans as a paged, pull-to-refresh list filtered by a date range and a type
 * code, and lets the user open, edit, delete or convert each plan. newInstance stores the tab
 * number and date bounds as arguments, and onCreate turns the tab number into the type string.
 * createView inflates the layout, binds the views and registers for EventBus. loadData, called by
 * the base class after the activity is created, wires the adapter and refresh listeners and starts
 * a refresh if the tab is visible. Every refresh or load-more goes through loadPlanList and
 * requestPlanList, which merge each parsed page into planList, the list the adapter shows, and
 * advance the shared page counter.
 */
package com.soltebex.oa.fragment;

import a8.soltebex.com.precommon.net.HttpClient2;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.RxSchedulers;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltebex.A8.dherss.R;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.help.FastScrollLinearLayoutManager;
import com.soltebex.common.utils.GsonUtils;
import com.soltebex.common.utils.LogUtils;
import com.soltebex.oa.activity.OaPlanDetailActivity;
import com.soltebex.oa.activity.OaPlanEditActivity;
import com.soltebex.oa.adapter.OaPlanListAdapter;
import com.soltebex.oa.bean.OaPlanListBean;
import com.soltebex.oa.bean.PlanSearchEventBean;
import com.soltebex.oa.repository.OaPlanRepository;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class OaPlanListFragment extends OriginalFragment implements OaPlanListAdapter.OnPlanActionListener{

  private static final String TAG = "OaPlanListFragment";
  private static final String KEY_PLAN_TYPE = "oaPlanType";
  private static final String KEY_PLAN_TIME_START = "oaPlanTimeS";
  private static final String KEY_PLAN_TIME_END = "oaPlanTimeE";
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
  Unbinder unbinder;
  @BindView(R.id.rlv_all_task)
  RecyclerView rlvAllTask;
  @BindView(R.id.smrfl_all_task)
  SmartRefreshLayout smrflAllTask;
  @BindView(R.id.iv_no_more)
  ImageView ivNoMore;
  private View rootView;
  private FastScrollLinearLayoutManager layoutManager;
  private OaPlanListAdapter adapter;
  /**
   * Sent as the "Type" filter; it stays "1" unless onCreate finds arguments.
   */
  private String taskStatus = "1";
  /**
   * Next page number to request; when it is 1 the response replaces the list instead of appending
   * to it.
   */
  int page = 1;
  int pageSize = 20;
  private Map<String, String> searchParams = new HashMap<>();
  /**
   * Stays true until the first automatic refresh starts, so that loadData and setUserVisibleHint
   * between them trigger it only once.
   */
  private boolean pendingRefresh = true;
  private List<OaPlanListBean> planList = new ArrayList<>();
  /**
   * Last value passed to setUserVisibleHint; it gates the first refresh and the refreshes caused
   * by search events.
   */
  private boolean isVisibleToUser;
  /**
   * Date bounds sent as StartTime and EndTime; they start from the arguments and search events
   * replace them.
   */
  private String searchTimeStart;
  private String searchTimeEnd;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, taskStatus keeps "1" and both dates stay null.
    if(getArguments() != null){
      int oaPlanType = getArguments().getInt(KEY_PLAN_TYPE);
      searchTimeStart = getArguments().getString(KEY_PLAN_TIME_START);
      searchTimeEnd = getArguments().getString(KEY_PLAN_TIME_END);
      LogUtils.infoWithTag(TAG, "=====oaPlanType====="+oaPlanType+"========searchTimeS===="+ searchTimeStart+"====searchTimeE===="+ searchTimeEnd);
      String tabType = "1";
      // Tab numbers 0 and 1 both give type "1", 2 gives "2" and 3 gives "3"; any other number,
      // such as 5, falls back to "1".
      switch (oaPlanType){
        case 0:
          tabType = "1";
          break;
        case 1:
          tabType = "1";
          break;
        case 2:
          tabType = "2";
          break;
        case 3:
          tabType = "3";
          break;
        default:
          tabType = "1";
          break;
      }
      taskStatus = tabType;
    }

  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated view is kept when the view is recreated. It is detached from its old parent
    // before being returned, because Android refuses to add a view that already has a parent.
    if (rootView == null) {
      rootView = LayoutInflater.from(context).inflate(R.layout.fragment_all_task, container, false);
    }

    ViewGroup parent = (ViewGroup) rootView.getParent();

    if (parent != null) {
      parent.removeView(rootView);
    }

    unbinder = ButterKnife.bind(this, rootView);
    // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
    // registers twice, so the two calls must stay balanced for each view lifecycle.
    EventBus.getDefault().register(this);
    return rootView;
  }

  @Override
  protected void loadData() {
    initViews();
    // initViews runs every time, but the list refreshes here only if the tab is already visible;
    // otherwise setUserVisibleHint starts the refresh once the user reaches the tab.
    if (isVisibleToUser) {
      pendingRefresh = false;
      smrflAllTask.autoRefresh();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    LogUtils.debugWithTag(TAG, "====OaPlanListFragment==setUserVisibleHint=="+isVisibleToUser+"========taskStatus==="+taskStatus);
    this.isVisibleToUser = isVisibleToUser;
    // The hint can arrive before the views exist; the null check leaves the first refresh to
    // loadData in that case, and once pendingRefresh is false later visits don't reload.
    if (isVisibleToUser && pendingRefresh && smrflAllTask != null) {
      pendingRefresh = false;
      smrflAllTask.autoRefresh();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * For example, newInstance(2, start, end) gives a tab that requests Type "2" with those two date
   * strings, which are passed through unchanged.
   */
  public static OaPlanListFragment newInstance(int oaPlanType, String searchTimeS, String searchTimeE){
    OaPlanListFragment fragment = new OaPlanListFragment();
    Bundle args = new Bundle();
    args.putInt(KEY_PLAN_TYPE,oaPlanType);
    args.putString(KEY_PLAN_TIME_START, searchTimeS);
    args.putString(KEY_PLAN_TIME_END, searchTimeE);
    fragment.setArguments(args);
    return fragment;
  }

  private void initViews() {

    // The layout manager and adapter are created once and reused with the kept rootView, but the
    // refresh listeners are set again on each call and replace the earlier ones.
    if (layoutManager == null) {
      layoutManager = new FastScrollLinearLayoutManager(context);
      rlvAllTask.setLayoutManager(layoutManager);
    }
    if (adapter == null) {
      adapter = new OaPlanListAdapter(planList, context);
      rlvAllTask.setAdapter(adapter);
      adapter.setListener(this);
    }
    // Pull-down starts again from page 1, while load-more asks for the current page, which the
    // last successful response has already advanced.
    smrflAllTask.setOnRefreshListener((OnRefreshListener) layout -> {
      reloadFromFirstPage();
    });
    smrflAllTask.setOnLoadmoreListener((OnLoadmoreListener) layout -> {
      loadPlanList();
    });
  }

  public void reloadFromFirstPage() {
    page = 1;
    loadPlanList();
  }

  /**
   * Checks for null because a response can arrive after unbind has cleared the views; both
   * indicators are stopped because the request doesn't record whether a refresh or a load-more
   * started it.
   */
  private void finishRefresh() {
    if (rlvAllTask == null) {
      return;
    }
    smrflAllTask.finishRefresh();
    smrflAllTask.finishLoadmore();
  }

  //请求加载计划列表
  private void loadPlanList() {
    // The map is rebuilt for each request so that it carries the latest dates and the tab's type;
    // a null date goes in as a null value.
    searchParams.clear();
    searchParams.put("StartTime",searchTimeStart);
    searchParams.put("EndTime", searchTimeEnd);
    searchParams.put("Type", taskStatus);
    LogUtils.debugWithTag(TAG,"======searchParams===="+searchParams);
    requestPlanList(searchParams);
  }

  //根据参数请求获取计划列表
  private void requestPlanList(Map<String, String> params) {
    // page and pageSize go in the URL query, and the filter map is passed separately to
    // HttpClient2.request.
    String url = UrlBuilder.build(ApiUrls2.getAllPlanListUrl(),new Param("page",String.valueOf(page)),new Param("pageSize",String.valueOf(pageSize)));
    LogUtils.debugWithTag(TAG,"====url====="+ url);
    Observable.<String>create(emitter -> {
        String resultStr = null;
        // An IOException is only logged and leaves resultStr null, so the request falls into the
        // empty-result branch below.
        try{
          LogUtils.debugWithTag(TAG,"===taskPost===params====="+ params);
          resultStr = HttpClient2.request(url, params);
          LogUtils.debugWithTag(TAG,"======resultStr===="+ resultStr);
        }catch (IOException e){
          LogUtils.debugWithTag(TAG,"======result=IOException======="+ e.toString());
          ThrowableExtension.printStackTrace(e);
        }

        // An empty or failed response clears the list and stops the indicators. That UI work is
        // posted to the main looper because this block may run on another thread. The stream then
        // completes without emitting, so the subscriber below never runs.
        if(TextUtils.isEmpty(resultStr)){
          new Handler(Looper.getMainLooper()).post(() -> {
            planList.clear();
            if (adapter != null){
              adapter.notifyDataSetChanged();
            }
            finishRefresh();
          });
          LogUtils.debugWithTag(TAG,"======result=resultStr======="+ resultStr);
          emitter.onCompleted();
          return ;
        }

      emitter.onNext(resultStr);
    })
        .map(s -> {
          // Parses the page result; its Code, Message and nested Data.Data list drive the
          // subscriber.
          return GsonUtils.parseResultPageList(s, OaPlanListBean.class);
        })
        .compose(RxSchedulers.applySchedulers())
        .subscribe(result -> {
          finishRefresh();
          // Code 1 means success; any other code only shows the server's message and leaves the
          // list and page as they were.
          if (result.Code == 1) {
            // On page 1 the list is replaced, and page advances whenever a data list is present,
            // even an empty one. On later pages an empty list leaves page unchanged, so the next
            // load-more asks for the same page again. For example, after pages 1 and 2 have
            // loaded, page is 3; an empty page 3 keeps it at 3.
            if (page == 1) {
              planList.clear();
              if (result.Data != null && result.Data.Data != null) {
                planList.addAll(result.Data.Data);
                page++;
              }
            } else if (result.Data != null && result.Data.Data != null && result.Data.Data.size() != 0) {
              planList.addAll(result.Data.Data);
              page++;
            }
            updateEmptyView();
            if (adapter != null){
              adapter.notifyDataSetChanged();
            }
            LogUtils.debugWithTag(TAG,"======result===="+ String.valueOf(result));
          } else {
            Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
          }
        }, throwable -> {
          // Parse and stream errors only stop the indicators; the list and page keep their values.
          ThrowableExtension.printStackTrace(throwable);
          finishRefresh();
        });
  }

  /**
   * The visibility checks switch only between GONE and VISIBLE and skip the call when the image is
   * already in the wanted state.
   */
  private void updateEmptyView() {
    if (ivNoMore == null) {
      return;
    }
    if (planList.size() == 0) {
      if (ivNoMore.getVisibility() == View.GONE) {
        ivNoMore.setVisibility(View.VISIBLE);
      }
    } else {
      if (ivNoMore.getVisibility() == View.VISIBLE) {
        ivNoMore.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Delivered on the main thread. Tabs that are not visible keep the new dates and use them on
   * their next refresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PlanSearchEventBean taskSearchEventBean) {
    LogUtils.debugWithTag(TAG,"===onEvent======mIsVisibleToUser=="+ isVisibleToUser +"======taskStatus="+taskStatus);
    if (taskSearchEventBean == null) {
      return;
    }

    //如果接收到的是广播数据刷新的标志,标志不是不存在,则不进行参数更新
    if (!taskSearchEventBean.isNoEventData()){
      searchTimeStart = taskSearchEventBean.getTaskSearchStartTime();
      searchTimeEnd = taskSearchEventBean.getTaskSearchStopTime();
    }
    // Only the visible tab reloads. The placeholder is hidden first so that it doesn't show while
    // the refresh runs.
    if (isVisibleToUser && smrflAllTask != null) {
      if (ivNoMore.getVisibility() == View.VISIBLE) {
        ivNoMore.setVisibility(View.GONE);
      }
      smrflAllTask.autoRefresh();
    }
  }


  /**
   * Tapping the empty-list image hides it and tries the load again.
   */
  @OnClick(R.id.iv_no_more)
  public void onViewClicked() {
    ivNoMore.setVisibility(View.GONE);
    if (smrflAllTask != null){
      smrflAllTask.autoRefresh();
    }
  }

  @Override
  public void onItemClick(int pos) {
    // pos indexes planList directly, so it must be a position within the current list.
    OaPlanListBean oaPlanListBean = planList.get(pos);
    if(oaPlanListBean != null){
      Bundle bundle = new Bundle();
      bundle.putInt("planId", oaPlanListBean.getPlanId());
      OaPlanDetailActivity.start(getActivity(), bundle);
    }
  }

  @Override
  public void onDeleteClick(int pos) {
    OaPlanListBean oaPlanListBean = planList.get(pos);
    if(oaPlanListBean != null){
      int planId = oaPlanListBean.getPlanId();
      // The plan is deleted only after the user confirms; planId is captured now, so the dialog
      // acts on the plan chosen when it opened.
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("确定删除？");
      builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        deletePlan(planId);
      });
      builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        //do nothing
      });
      builder.create();
      builder.show();
    }
  }

  @Override
  public void onEditClick(int pos) {
    OaPlanListBean oaPlanListBean = planList.get(pos);
    if(oaPlanListBean != null){
      Bundle bundle = new Bundle();
      bundle.putInt("planId", oaPlanListBean.getPlanId());
      OaPlanEditActivity.start(getActivity(), bundle);
    }
  }

  @Override
  public void onReverseTaskClick(int pos) {
    OaPlanListBean oaPlanListBean = planList.get(pos);
    if(oaPlanListBean != null){
      int planId = oaPlanListBean.getPlanId();
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setTitle("确定转发成任务？");
      builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        convertPlanToTask(planId);
      });
      builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        //do nothing
      });
      builder.create();
      builder.show();
    }
  }

  //将计划转发成任务
  private void convertPlanToTask(int planId){
    showProgress();
    // On success, an auto refresh reloads from page 1. The server message is shown for any code,
    // while errors only hide the progress and log.
    OaPlanRepository.convertPlanToTask(planId).subscribe(result -> {
      hideProgress();
      if(result.Code == 1 && smrflAllTask != null){
        smrflAllTask.autoRefresh();
      }
      Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
    }, error -> {
      hideProgress();
      LogUtils.debugWithTag(TAG, "===转换失败=====");
      ThrowableExtension.printStackTrace(error);
    });
  }

  private void deletePlan(int planId){
    showProgress();
    // Same flow as the conversion: success reloads from page 1, and the server message is shown
    // for any code.
    OaPlanRepository.deleteOaPlan(planId).subscribe(result -> {
      hideProgress();
      if(result.Code == 1 && smrflAllTask != null){
        smrflAllTask.autoRefresh();
      }
      Toast.makeText(context, result.Message, Toast.LENGTH_SHORT).show();
    }, error -> {
      hideProgress();
      LogUtils.debugWithTag(TAG, "===删除失败=====");
      ThrowableExtension.printStackTrace(error);
    });
  }

  /**
   * The host activity must be an AutoLoginAppCompatAty, or this cast throws a ClassCastException.
   */
  private void showProgress() {
    ((AutoLoginAppCompatAty)getActivity()).showProgress(false, "正在删除");
  }

  private void hideProgress() {
    ((AutoLoginAppCompatAty)getActivity()).hideProgress();
  }
}
