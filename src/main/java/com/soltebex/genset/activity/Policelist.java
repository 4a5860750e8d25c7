/*
 * Lists generator sets that are in alarm and reloads the list on a timer while the screen is
 * visible. onResume starts refreshHandler, which reloads page 1 and re-posts itself; onPause and
 * onDestroy stop it. Pull-to-refresh and load-more go through loadFirstPage and loadNextPage,
 * which send IsAlarm=true and pass the shared gensets list and resultHandler to GensetNet.
 * resultHandler ends the pull indicators, stores the total and redraws the list. Tapping a row
 * opens the real-time screen for that set, and the search header opens keyword or filter searches.
 */
package com.soltebex.genset.activity;

import a8.soltebex.com.precommon.callback.IntCallback;
import a8.soltebex.com.precommon.net.Param;
import a8.soltebex.com.precommon.util.TextViewUtils;
import a8.soltebex.com.precommon.util.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltebex.A8.dherss.R;
import com.soltebex.common.api.ApiUrls2;
import com.soltebex.common.api.AppState;
import com.soltebex.common.activity.base.AutoLoginAppCompatAty;
import com.soltebex.common.view.EmptyView;
import com.soltebex.common.view.ProgressHUD;
import com.soltebex.common.view.pullToRefrsh.XListView;
import com.soltebex.genset.adapter.GensetListAdapter;
import com.soltebex.genset.api.GensetNet;
import com.soltebex.genset.bean.Generatorlist;
import com.soltebex.genset.bean.Generatorset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警信息
 */
public class Policelist extends AutoLoginAppCompatAty implements XListView.XListViewListener{


	private int offset = 0;

	private Context context;
	GensetListAdapter adapter;
	public ProgressHUD progressHud8;
	private Handler uiHandler;
	private LayoutInflater inflater;

	private  TextView moreSearchButton;
	private TextView searchButton;
	private ImageButton clearButton;
	private EditText searchEdit;

	private TextView hintText;

	XListView listView;
	TextView titleCenterText;
	TextView backButton;
	ImageView imageView;

	/**
	 * Total from the last 0x10001 result; the title shows it after the slash.
	 */
	private int totalCount;
	private List<Generatorset> gensets = new ArrayList<Generatorset>();


	private static int instanceCounter = 0;

	/**
	 * Message code that drives the periodic reload; it is removed on pause and on destroy.
	 */
	public static final int REFRESH_WHAT = 4097;
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESH_WHAT:
					loadFirstPage();

					// Re-posting here keeps the loop going. The delay comes from "jiange" in the
					// "shijianjiange" preferences, opened with MODE_PRIVATE, and defaults
					// to 3000 ms.
					refreshHandler.sendEmptyMessageDelayed(REFRESH_WHAT, getSharedPreferences("shijianjiange", MODE_PRIVATE).getInt("jiange", 3000));
					break;

				default:
					break;
			}
		}
	};

	List<Generatorlist> generatorlists = new ArrayList<Generatorlist>();
	/**
	 * page counts from 1, and pageSize is sent as "pagesize" on every request.
	 */
	int page=1;
	int pageSize=100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policelist);
		context = this;
		initViews();
	}

	private void initViews() {
		titleCenterText = (TextView) this.findViewById(R.id.common_title_TV_center);
		backButton = (TextView) this.findViewById(R.id.list_back_btn);


		listView = (XListView) this.findViewById(R.id.policelist);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// The first two list positions are not data rows (one is the search header added
				// below), so position 2 maps to gensets index 0 and smaller positions are ignored.
				int pos = position - 2;
				if (pos < 0) {
					return;
				}
				Generatorset genset = gensets.get(pos);
				// AppState is static, so the tapped set's name, serial and location stay visible
				// to later screens until another tap replaces them.
				AppState.currentDisplayName = genset.getDisplayName();
				AppState.currentSerial = genset.getSerial();

				AppState.currentLatitude = genset.getLatitude();
				AppState.currentLongitude = genset.getLongitude();

				Intent in = new Intent();

				// Types 0 and 1 both open RealEquipmentActivity; any other type shows a toast and
				// opens nothing.
				if (genset.getGeneratorSetType() == 0) {
					in.setClass(Policelist.this, RealEquipmentActivity.class);
				} else if (genset.getGeneratorSetType() == 1) {
					in.setClass(Policelist.this, RealEquipmentActivity.class);
				} else {

					Toast.makeText(context, R.string.unknown_device_type, Toast.LENGTH_SHORT).show();
					return;
				}

				in.putExtra("ModuleType", "0");
				in.putExtra("genset", genset);
				in.putExtra("genset_id", genset.getID());//传值去实时状态页面
				startActivity(in);
			}
		});

		// Enables the load-more footer, which calls onLoadMore.
		listView.setPullLoadEnable(true);





		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The search bar is inflated with no parent and added as a list header, so it scrolls with
		// the rows.
		View searchView = inflater.inflate(R.layout.header, null);
		searchEdit = (EditText)searchView.findViewById(R.id.id_ed_Search);
		moreSearchButton = (TextView)searchView.findViewById(R.id.more_Search);
		searchButton = (TextView)searchView.findViewById(R.id.btnSearch);
		clearButton = (ImageButton) searchView.findViewById(R.id.btn_clear_edit);
		listView.addHeaderView(searchView);

		setupSearchWatcher();

		// The adapter and the loaders share one gensets list instance. It is never replaced, only
		// cleared in loadFirstPage, so notifyDataSetChanged is enough.
		adapter = new GensetListAdapter(gensets, this, GensetListAdapter.Type.ALARM);
		adapter.setSizeListener(new IntCallback() {
			@Override
			public void onResult(int value) {
				// For example, 40 rows in the adapter with a totalCount of 120 gives the title
				// suffix " (40/120)".
				titleCenterText.setText(getString(R.string.baoj_name1) + " (" + value + "/" + totalCount + ")");
			}
		});

		new EmptyView(getBaseContext()).attachTo(listView).setHintRes(R.string.havenoalarm);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);


		uiHandler = new Handler();


		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				searchEdit  = (EditText)findViewById(R.id.id_ed_Search);
				// A keyword that is empty after trimming only shows a toast; otherwise it is
				// stored in AppState and SearchCrewList is opened.
				if(searchEdit.getText().toString().trim().equals("")){
					Toast.makeText(Policelist.this, getString(R.string.please_enter_selectnumber), Toast.LENGTH_SHORT).show();
				}else{
					AppState.searchKeyword=searchEdit.getText().toString().trim();
					System.out.println("*****"+AppState.searchKeyword);

					Intent intent = new Intent(Policelist.this,SearchCrewList.class);
					List<Param> paramList = new ArrayList<Param>();
					// The keyword is sent as a "DisplayName" Param, in the parcelable list that
					// SearchCrewList reads.
					paramList.add(new Param("DisplayName", TextViewUtils.getText((TextView) searchEdit)));
					intent.putParcelableArrayListExtra("paramList", (ArrayList<Param>) paramList);
					// These flags are the strings "True" and "False", not booleans, so the
					// receiving screen has to read them as strings.
					intent.putExtra("isalarm", "True");
					intent.putExtra("ismaintenance", "False");
					startActivity(intent);
				}
			}
		});


		moreSearchButton.setOnClickListener(new View.OnClickListener() {//更多筛选
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Policelist.this,MoreSearchActivity.class);
				intent.putExtra("isalarm", "True");
				intent.putExtra("ismaintenance", "False");
				startActivity(intent);
			}
		});

		// Looks the clear button up again in the activity's views, replacing the reference taken
		// from the header.
		clearButton =(ImageButton)findViewById(R.id.btn_clear_edit);

		clearButton.setOnClickListener(new View.OnClickListener() {//清空信息

			@Override
			public void onClick(View arg0) {
				searchEdit.setText("");
			}
		});

	}

	private void loadFirstPage() {
		// The list is emptied and redrawn before the request goes out, so old rows disappear at
		// once.
		gensets.clear();
		adapter.notifyDataSetChanged();
		page=1;
		String url = UrlBuilder.build(ApiUrls2.getFindGeneratorSetsUrl(),
				new Param("page", String.valueOf(page)),
				new Param("pagesize", String.valueOf(pageSize)));
		Map<String, String> params = new HashMap<String, String>();
		// IsAlarm travels in the params map, while page and pagesize go in the URL.
		params.put("IsAlarm", "true");
		GensetNet.loadGensetList(url, params, resultHandler, context, gensets);
	}

	public Handler resultHandler=new Handler(new Handler.Callback(){

		@Override
		public boolean handleMessage(Message msg) {
			// Every message stops both pull indicators and the HUD, whatever its code, so neither
			// is left running after a result.
			listView.stopRefresh();
			listView.stopLoadMore();
			dismissProgress();
			switch (msg.what) {
				case 0x10001:

					// Only 0x10001 carries data, and its msg.obj must be an Integer or this cast
					// throws.
					totalCount=(Integer) msg.obj;
					adapter.notifyDataSetChanged();

					break;
				default:
					break;

			}
			return false;
		}
	});


	private void dismissProgress() {
		// Does nothing when no HUD was shown or it is already closed.
		if (progressHud8 != null && progressHud8.isShowing()) {
			progressHud8.cancel();
		}
	}

	private void loadNextPage() {
		// Only loadFirstPage sets page back to 1. For example, after a refresh, two load-mores request
		// pages 2 and 3 with pagesize 100.
		page++;
		String req = UrlBuilder.build(ApiUrls2.getFindGeneratorSetsUrl(),
				new Param("page", String.valueOf(page)),
				new Param("pagesize", String.valueOf(pageSize)));
		Map<String, String> params = new HashMap<String, String>();
		params.put("IsAlarm", "true");
		GensetNet.loadGensetList(req, params, resultHandler, context, gensets);
	}

	@Override
	public void onRefresh() {
		loadFirstPage();
	}


	@Override
	public void onLoadMore() {
		loadNextPage();
		// This redraw does not wait for the request; resultHandler redraws again when a 0x10001
		// result arrives.
		adapter.notifyDataSetChanged();
	}

	private void setupSearchWatcher() {
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// The clear button is shown only while the search box holds text.
				if (s == null || s.toString().equals("")) {

					clearButton.setVisibility(View.GONE);
				}else{
					clearButton.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void showLoginAgainProgress(boolean cancelable) {
		// The HUD stored here is cancelled by dismissProgress on every result and on pause.
		progressHud8 = ProgressHUD.show(context, getString(R.string.loading),
				true, null);
	}


	@Override
	public void onDestroy() {

		// Removes any pending reload so the loop cannot call loadFirstPage after the activity is
		// gone.
		refreshHandler.removeMessages(REFRESH_WHAT);

		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Stopping the loop here means no reloads run while another screen is in front; onResume
		// starts it again.
		refreshHandler.removeMessages(REFRESH_WHAT);
		dismissProgress();
	}


	@Override
	public void onResume() {
		super.onResume();
		// The hasMessages check keeps a repeated resume from starting a second, parallel loop.
		if (!refreshHandler.hasMessages(REFRESH_WHAT))
			refreshHandler.sendEmptyMessage(REFRESH_WHAT);
	}

}
