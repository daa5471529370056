/*
 * Shows and edits one device's inspection sub-task: a list of photos, standards and check items
 * loaded through the presenter, an optional location check-in, and menu actions that write skip,
 * select-all and photo data into local SQLite tables through a SqlBrite wrapper. Loading is a
 * chain of calls: initViews asks for pictures, or for standards directly on the jump tags; the
 * picture callbacks add a photo row and then request standards; and the standards callbacks append
 * rows and hand the shared items list to the adapter. On exit, onPreExit starts saveDataToSql,
 * which stores changed photos and, when dataChanged is set, runs syncResults to recompute the
 * abnormal flag and bad count before it may offer to mark the sub-task done through saveEdit. Each
 * save path sets finished before calling onBackPressed, so the exit hook does not save a second
 * time. The items list survives recreation through the saved-instance bundle, and dataChanged is
 * static, so every instance shares one value.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bowyer.app.fabtransitionlayout.FooterLayout;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.InspectionAdvertisementData;
import com.belnevio.propertycommunity.data.model.response.InspectionStandardJumpData;
import com.belnevio.propertycommunity.data.model.response.InspectionStandardSubTitleData;
import com.belnevio.propertycommunity.data.model.response.InspectionStandardTitleData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.data.model.response.UnknownReptile;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.DatabaseMappers;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.ImagePicker;
import unnamed.ImageUtils;
import unnamed.InspectionAdapterManager;
import unnamed.InspectionListItem;
import unnamed.InspectionSubTaskDetailView;
import unnamed.InspectionSubTaskPresenter;
import unnamed.LocationHelper;
import unnamed.ReportItem;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.ConfirmDialog3;
import unnamed.JumpDeviceDialog;
import unnamed.RequestPermissionDialog;
import unnamed.DateUtils;

/**
 * Serves as the location listener, the presenter's view and the image-ready listener at once, so
 * callbacks from all three act on the same items list and database handle.
 */
public class InspectionDetailFragment extends BaseFragment implements
		BDLocationListener, InspectionSubTaskDetailView,
		ImagePicker.OnImageReadyListener {

	private String devicesId;
	private String devState;
	private String itemTag;
	private String jumpReason;
	private String devicesName;
	private String itemDes;
	private String subTaskId;
	private String taskId;
	/**
	 * Metres kept as text. It starts as the argument value, is replaced by each computed distance,
	 * and is parsed with Double.parseDouble on check-in; an empty string means there is nothing to
	 * record.
	 */
	private String distance;
	/**
	 * Device coordinates. This stays null unless both the latitude and longitude arguments were
	 * non-empty, and while it is null no distance is ever computed.
	 */
	private LatLng location;

	private ImagePicker imageChooser;
	/**
	 * Public and static, so every instance reads and writes one value. Check-in, report and
	 * select-all set it, and saveDataToSql uses it to choose between syncing results and simply
	 * closing.
	 */
	public static boolean dataChanged = false;
	private BriteDatabase database;
	/**
	 * Screen mode taken from the arguments. Modes 0 and 2 enable the check-in UI, and modes 3, 4
	 * and 5 get no menu and skip saving on exit.
	 */
	private int fragmentTag;
	/**
	 * Time text from the latest location result. saveCheckIn falls back to the current formatted
	 * time when no result has arrived yet.
	 */
	private String locationTime;
	private PropertyPreferences userSession;
	/**
	 * Photo count at the moment the photo row was built. saveDataToSql writes photos only when the
	 * current size differs; for example, 2 loaded and 3 now means all 3 rows are inserted.
	 */
	private int initialPicCount;
	/**
	 * Set before each onBackPressed this fragment triggers, so onPreExit does not run the save
	 * path a second time.
	 */
	private boolean finished;
	private boolean checkInEnabled = false;

	InspectionAdapterManager adapter;
	/**
	 * Rows shown by the adapter. pickImage, onImageReady and uiHandler cast items.get(0) to the
	 * photo row, which holds only when showPics or showPicError put one there first.
	 */
	List<InspectionListItem> items = new ArrayList<>();
	@Inject
	public InspectionSubTaskPresenter presenter;
	@Inject
	public EventBusProvider eventBusProvider;
	@Bind(R.id.rc_detail_standard)
	RecyclerView detailRecycler;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tv_controls_container)
	TextView tv_loc_tips;
	@Bind(R.id.fab_location)
	FloatingActionButton fab;
	@Bind(R.id.fabtoolbar)
	FooterLayout mFabToolbar;

	/**
	 * Handles watermark results posted by the worker thread in onImageReady and runs them on the
	 * looper of the thread that built the fragment. A message with what 1 only refreshes the photo
	 * row; any other value carries the picture item in obj.
	 */
	Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				AppLogger.logDebug("notifyDataSetChanged ----------------------");
				adapter.notifyItemChanged(0);
			} else {
				((InspectionAdvertisementData) items.get(0)).picData.remove(msg.obj);
				adapter.notifyItemChanged(0);
				Snackbar snackbar = Snackbar.make(getView(), "添加图片失败请重新添加", Snackbar
						.LENGTH_LONG);
				snackbar.getView().setBackgroundColor(ContextCompat.getColor
						(getContext(), R.color.colorPrimary));
				snackbar.show();
			}
		}
	};

	/**
	 * Packs every argument into a bundle that onCreate reads back under the same keys. Latitude
	 * and longitude travel as strings and become a LatLng only when both are non-empty.
	 */
	public static InspectionDetailFragment newInstance(String devicesId,
	                                                   String devState,
	                                                   String itemTag,
	                                                   String jumpReason,
	                                                   int fragment,
	                                                   String devicesName,
	                                                   String itemDes,
	                                                   String subTaskId,
	                                                   boolean checkIn,
	                                                   String distance,
	                                                   String latitude,
	                                                   String longitude) {

		InspectionDetailFragment fragmentInstance = new
				InspectionDetailFragment();
		Bundle arguments = new Bundle();
		arguments.putString("devicesId", devicesId);
		arguments.putString("devState", devState);
		arguments.putString("itemTag", itemTag);
		arguments.putString("jumpReason", jumpReason);
		arguments.putInt("fragmentTag", fragment);
		arguments.putString("devicesName", devicesName);
		arguments.putString("itemDes", itemDes);
		arguments.putString("subTaskId", subTaskId);
		arguments.putString("distance", distance);
		arguments.putString("latitude", latitude);
		arguments.putString("longitude", longitude);
		arguments.putBoolean("checkIn", checkIn);

		fragmentInstance.setArguments(arguments);

		return fragmentInstance;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_inspection_detail_2;
	}

	@Override
	protected void initViews(View rootView) {

		setHasOptionsMenu(true);

		toolbar.setTitle("");
		toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(),
				R.drawable.abc_ic_ab_back_mtrl_am_alpha));
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		ActionBar supportActionBar = ((AppCompatActivity) getActivity())
				.getSupportActionBar();
		// The title text is set only when the activity provides an action bar.
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			tv_title.setText(devicesName);
		}

		// Each instance wraps its own database handle with logging on, and onDetach closes it.
		SqlBrite sqlBrite = SqlBrite.create();
		database = sqlBrite.wrapDatabaseHelper(new DbOpenHelper(getContext()));
		database.setLoggingEnabled(true);
		userSession = new PropertyPreferences(getContext());
		adapter = new InspectionAdapterManager(getActivity(), rootView,
				database, itemTag, devState, fragmentTag, subTaskId);

		detailRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		detailRecycler.setAdapter(adapter);

		// The view is attached before any load call, so the presenter's callbacks have somewhere
		// to deliver results.
		presenter.attachView(this);

		// An empty list means a fresh start. A list restored in onCreate is shown as it is, with
		// no reload.
		if (items.isEmpty()) {
			// Tags 1 and 3 get no photo row: a jump-reason row comes first, with fixed placeholder
			// text when the reason is empty, and standards load directly. Other tags load pictures
			// first, and their callbacks load the standards.
			if ("1".equals(itemTag) || "3".equals(itemTag)) {
				items.add(new InspectionStandardJumpData(jumpReason.isEmpty()
						? "跳检原因未知" : jumpReason));
				presenter.loadStandards(devicesId, subTaskId);
			} else {
				presenter.loadPics(devicesId, subTaskId);
			}
		} else {
			adapter.setItems(items);

			adapter.notifyDataSetChanged();
		}

		// Every save path keys on taskId, including updatePostStatus, saveTask and the bad-count
		// updates, so it is resolved here before any of them can run.
		taskId = queryTaskId();

		// 启动位置监测
		if (checkInEnabled) {
			// The check-in UI appears only when the checkIn argument was true and the mode is 0 or
			// 2.
			if (fragmentTag == 0 || fragmentTag == 2) {
				startLocation();
				mFabToolbar.setFab(fab);
				fab.setVisibility(View.VISIBLE);
				fab.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onFabClick(v);
					}
				});

				// This uses the argument value: for example, "12" shows as the last distance of 12
				// metres, and an empty value shows the no-record text.
				if (distance.isEmpty()) {
					tv_loc_tips.setText("无签到记录!");
				} else {
					String s = String.format("上次%s米", distance);
					tv_loc_tips.setText(s);
				}

				tv_loc_tips.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mFabToolbar.a();
					}
				});
			}
		}
	}

	/**
	 * Even when pictures fail to load, an empty photo row with a zero baseline is added so item 0
	 * can take new photos, and standards then load as they would on success.
	 */
	@Override
	public void showPicError(String s) {
		InspectionAdvertisementData advertisementData = new
				InspectionAdvertisementData();
		advertisementData.picData = new ArrayList<>();
		initialPicCount = 0;
		items.add(advertisementData);

		presenter.loadStandards(devicesId, subTaskId);
	}

	@Override
	public void showPics(List<InspectionSubTaskPicData> itemDatas) {
		presenter.loadStandards(devicesId, subTaskId);

		// 图片参数
		if (!"2".equals(itemTag) || !itemDatas.isEmpty()) {
			InspectionAdvertisementData advertisementData = new
					InspectionAdvertisementData();
			advertisementData.picData = itemDatas;
			initialPicCount = itemDatas.size();
			items.add(advertisementData);
		}
	}

	/**
	 * The trailing row is still appended when standards fail, and the list is then published to
	 * the adapter.
	 */
	@Override
	public void showStandardError(String s) {
		items.add(new UnknownReptile(itemDes, devicesId, subTaskId));
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Flattens each standard into a title row followed by its items. Items with a class get a
	 * subtitle row whenever the class differs from the previous classed item, and they are marked
	 * as sub-content. For example, classes A, A, B give: subtitle A, item, item, subtitle B, item.
	 * Items with an empty class are appended plainly and do not reset the current class, so A,
	 * empty, A give one subtitle and three items.
	 */
	@Override
	public void showStandards(List<InspectionSubTaskStandardData> data) {
		for (InspectionSubTaskStandardData standardItem : data) {
			items.add(new InspectionStandardTitleData(standardItem
					.standardName));
			if (standardItem.itemList != null && !standardItem.itemList
					.isEmpty()) {
				// This is reset for each standard, so the first classed item of every standard
				// always gets a subtitle.
				String className = null;
				for (InspectionSubTaskItemData subTaskItemData :
						standardItem.itemList) {
					if (!TextUtils.isEmpty(subTaskItemData.itemClass)) {
						if (!subTaskItemData.itemClass.equals(className)) {
							className = subTaskItemData.itemClass;
							items.add(new InspectionStandardSubTitleData
									(className));
						}
						subTaskItemData.isSubContent = true;
						items.add(subTaskItemData);
					} else {
						items.add(subTaskItemData);
					}
				}
			}
		}

		// The trailing row carries the description and the ids and comes after all standards.
		items.add(new UnknownReptile(itemDes, devicesId, subTaskId));

		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Bus callback, registered in onCreate. Only an event titled report sets the task's postStatus
	 * to 1, and its image url is stored as nextTaskId when that url is non-empty.
	 */
	@EventSubscribe
	public void Event(ReportItem event) {
		if ("report".equals(event.getTitle())) {
			Snackbar snackbar = Snackbar.make(getView(), "报事成功", Snackbar
					.LENGTH_LONG);
			snackbar.getView().setBackgroundColor(ContextCompat.getColor
					(getContext(), R.color.colorPrimary));
			snackbar.show();
			updatePostStatus("1", event.getImageUrl());
		}
	}

	/**
	 * Restarts location updates, then records the distance held at this moment, which is either
	 * the argument or the last computed value, not a value from the update just started. It is
	 * rounded to whole metres, so 12.6 is written as 13. The label and the snackbar change to the
	 * success text only when the sub-task row was matched.
	 */
	@OnClick(R.id.btn_check_in)
	void checkInClick(View view) {
		LocationHelper.start();

		if (!distance.isEmpty()) {
			double d = Double.parseDouble(distance);
			AppLogger.logDebug("最近距离" + d + "米");
			String tips ="签到失败，请重新签到";
			if (saveCheckIn(""+Math.round(d))) {
				tips = String.format("离设备距离%s米", Math.round(d));
				tv_loc_tips.setText(String.format("上次%s米", Math.round(d)));
				dataChanged = true;
			}
			Snackbar snackbar = Snackbar.make(getView(), tips, Snackbar
					.LENGTH_LONG);
			snackbar.getView().setBackgroundColor(ContextCompat.getColor
					(getContext(), R.color.colorPrimary));
			snackbar.show();
		}
	}

	private void onFabClick(View view) {
		mFabToolbar.b();
	}

	/**
	 * Updates the parent task row by taskId. Only a matched row sets dataChanged, so when no task
	 * row exists the exit path closes without a sync.
	 */
	private void updatePostStatus(String postStatus, String nextId) {
		ContentValues postValues = new ContentValues();
		postValues.put("postStatus", postStatus);

		if (!TextUtils.isEmpty(nextId)) {
			postValues.put("nextTaskId", nextId);
		}

		int uc = database.update("deviceTask", postValues, "taskID = ?",
				taskId);
		if (uc > 0) {
			AppLogger.logDebug("COLUMN_POST_STATUS OK");
			dataChanged=true;
		} else {
			AppLogger.logDebug("COLUMN_POST_STATUS Err");
		}
	}

	/**
	 * Reads taskID from the first row for this sub-task. An empty result throws AssertionError
	 * instead of returning null, and the cursor is closed either way.
	 */
	private String queryTaskId() {
		Cursor cursor = database.query("SELECT taskID FROM deviceSubTask WHERE subTaskID = ?",
				subTaskId);
		String dB;
		try {
			if (!cursor.moveToNext()) {
				throw new AssertionError("No rows");
			}
			dB = cursor.getString(0);
		} finally {
			cursor.close();
		}
		return dB;
	}

	/**
	 * Sets up the shared client only when none exists, and onReceiveLocation releases it again.
	 * The result of checkLocationPermission does not gate init and start.
	 */
	private void startLocation() {
		if (LocationHelper.getLocationClient() == null) {
			checkLocationPermission();
			LocationHelper.init(getContext());
			LocationHelper.addListener(this);
			LocationHelper.start();
		}
	}

	/**
	 * Writes checkIn 1, the given distance and the location time into this device's sub-task row.
	 * It returns false when no row matches both devId and subTaskID.
	 */
	private boolean saveCheckIn(String distance) {
		boolean flag = true;
		if (TextUtils.isEmpty(locationTime)) {
			locationTime = DateUtils.format(DateUtils.DATE_FORMAT);
		}
		ContentValues values = new ContentValues();
		values.put("checkIn", "1");
		values.put("distance", distance);
		values.put("recTime", locationTime);

		String whereClause = "devId = ? AND subTaskID = ?";

		int uc = database.update("deviceSubTask", values, whereClause,
				devicesId, subTaskId);
		if (uc <= 0) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Inserts or replaces a queue row in the named table, holding the task, the sub-task, and the
	 * company and staff from preferences. It does nothing when either id is empty. It is used with
	 * deviceWaitPicTask after photo changes and with deviceWaitTask after a sync, a skip or a skip
	 * cancel.
	 */
	private void saveTask(String tableName) {
		if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(subTaskId)) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("taskID", taskId);
		values.put("subTaskID", subTaskId);
		values.put("companyCode", userSession
				.getCompanyCode());
		values.put("staffId", userSession.getStaffId());

		long save = database.insert(tableName, values, SQLiteDatabase
				.CONFLICT_REPLACE);
		if (save >= 0) {
			AppLogger.logDebug("task save success %s", tableName);
		} else {
			AppLogger.logDebug("task save error %s", tableName);
		}
	}

	/**
	 * Moves the task's bad count by one and sets result. Flag 1 gives result 1 and count plus one;
	 * any other flag gives result 0 and count minus one. For example, "3" with flag 0 writes
	 * result 0 and 2. badNum must parse as an integer, which is why callers replace an empty value
	 * with "0".
	 */
	private boolean updateBadNum(int flag, String badNum) {
		boolean updateFlag = true;
		int num = Integer.valueOf(badNum);
		AppLogger.logDebug("COLUMN_BAD_NUM %d", num);
		ContentValues updateValues = new ContentValues();
		if (flag == 1) {
			updateValues.put("result", "1");
			num += 1;
			updateValues.put("badNum", num);
		} else {
			updateValues.put("result", "0");
			num -= 1;
			updateValues.put("badNum", num);
		}

		int uc = database.update("deviceTask", updateValues, "taskID = ?",
				taskId);
		if (uc <= 0) {
			updateFlag = false;
		}
		return updateFlag;
	}

	/**
	 * Writes one column of this device's sub-task row and returns true when at least one row
	 * changed.
	 */
	private boolean updateSubTaskField(String column, String value) {
		ContentValues updateValues = new ContentValues();
		updateValues.put(column, value);
		String whereClause = "devId = ? AND subTaskID = ?";
		int uc = database.update("deviceSubTask", updateValues, whereClause,
				devicesId, subTaskId);
		return uc > 0;
	}

	/**
	 * The taskId parameter shadows the field, so the chain in saveEdit can pass the id it has just
	 * queried.
	 */
	private boolean updateTaskField(String column, String value, String
			taskId) {
		ContentValues updateValues = new ContentValues();
		updateValues.put(column, value);
		int uc = database.update("deviceTask", updateValues, "taskID = ?",
				taskId);
		return uc > 0;
	}

	/**
	 * True only when subStatus is exactly "1". The lookup matches on subTaskID alone and throws
	 * AssertionError when no row exists.
	 */
	private boolean isSubTaskDone() {
		boolean result = false;

		Cursor cursor = database.query("SELECT subStatus FROM deviceSubTask WHERE subTaskID = ?",
				subTaskId);
		try {
			if (!cursor.moveToNext()) {
				throw new AssertionError("No rows");
			}
			String status = cursor.getString(0);
			if (status.equals("1")) {
				result = true;
			}

		} finally {
			cursor.close();
		}

		return result;
	}

	/**
	 * True only when the stored subResult is "1"; null, empty or any other value gives false. A
	 * missing row throws AssertionError.
	 */
	private boolean hasBadResult() {
		boolean hasBad = true;

		Cursor cursor = database.query("SELECT subResult FROM deviceSubTask WHERE devId = ? AND subTaskID = ?",
				devicesId, subTaskId);
		try {
			if (!cursor.moveToNext()) {
				throw new AssertionError("No rows");
			}
			String result = cursor.getString(0);
			if (TextUtils.isEmpty(result) || !"1".equals(result)) {
				hasBad = false;
			}
		} finally {
			cursor.close();
		}

		return hasBad;
	}

	/**
	 * Returns null without querying when taskId is empty. Otherwise it returns the task's stored
	 * badNum text.
	 */
	private String queryBadNum() {
		String badNum = null;

		if (!TextUtils.isEmpty(taskId)) {
			Cursor cursor = database.query("SELECT badNum FROM deviceTask WHERE taskID = ?",
					taskId);

			try {
				if (!cursor.moveToNext()) {
					throw new AssertionError("No rows");
				}
				badNum = cursor.getString(0);
			} finally {
				cursor.close();
			}
		}

		return badNum;
	}

	/**
	 * When isDone is true and the sub-task is already done, this only closes. Otherwise it writes
	 * subStatus 1 or 0, re-reads the task id, moves the task's checkNum by one, and then closes.
	 * unsubscribe is called right after subscribe returns, which ends the query subscription at
	 * that point.
	 */
	private void saveEdit(final boolean isDone) {

		AppLogger.logDebug("editSave............");

		if (isDone && isSubTaskDone()) {
			// 关闭Activity
			finished = true;
			getActivity().onBackPressed();
		} else {
			// 更新数据
			updateSubTaskField("subStatus", isDone ? "1" : "0");

			database.createQuery("deviceSubTask",
					"SELECT taskID FROM deviceSubTask WHERE subTaskID = ?",
					subTaskId)
					.map(new Func1<SqlBrite.Query, String>() {
						@Override
						public String call(SqlBrite.Query query) {
							Cursor cursor = query.run();
							try {
								if (!cursor.moveToNext()) {
									throw new AssertionError("No rows");
								}

								return cursor.getString(0);
							} finally {
								cursor.close();
							}
						}
					})
					.flatMap(new Func1<String, Observable<Boolean>>() {
						@Override
						public Observable<Boolean> call(final String taskId) {
							AppLogger.logDebug("TaskId %s", taskId);

							// An empty task id skips the count update and emits false, and the
							// subscriber still closes the screen.
							if (!TextUtils.isEmpty(taskId)) {
								return database
										.createQuery("deviceTask",
												"SELECT checkNum FROM deviceTask WHERE taskID = ?",
												taskId)
										.map(new Func1<SqlBrite.Query, String>
												() {
											@Override
											public String call(SqlBrite
													.Query query) {
												Cursor cursor = query.run();
												try {
													if (!cursor.moveToNext()) {
														throw new
																AssertionError
																("No rows");
													}

													return cursor.getString(0);
												} finally {
													cursor.close();
												}
											}
										})
										// 每分项目更新
										.map(new Func1<String, Boolean>() {
											@Override
											public Boolean call(String
													checkNumStr) {

												AppLogger.logDebug(checkNumStr);

												// An empty checkNum counts as 0. For example, "4"
												// becomes 5 when done and 3 when not, and an empty
												// value becomes 1 or -1.
												int checkNum = Integer
														.parseInt(TextUtils
																.isEmpty
																(checkNumStr) ?
																		"0" :
																		checkNumStr);
												if (isDone) {
													checkNum += 1;
												} else {
													checkNum -= 1;
												}

												String checkNo = String.valueOf
														(checkNum);
												return updateTaskField
														("checkNum",
																checkNo,
																taskId);
											}
										});
							} else {
								return Observable.just(false);
							}
						}
					})
					.subscribe(new Action1<Boolean>() {
						@Override
						public void call(Boolean isSaved) {
							if (isSaved) {
								AppLogger.logDebug("check No. save success");
							} else {
								AppLogger.logDebug("check No. save error");
							}
							// The screen closes whether the count update succeeded or not.
							finished = true;
							// 关闭Activity
							getActivity().onBackPressed();
						}
					})
					.unsubscribe();

		}
	}

	private void saveDataToSql() {

		AppLogger.logDebug("saveDataToSql");

		// With no rows there is nothing to save, and this returns without closing the screen.
		if (items.isEmpty()) {
			return;
		}

		// 图片数据保存
		if (items.get(0) instanceof InspectionAdvertisementData) {
			InspectionAdvertisementData data = (InspectionAdvertisementData)
					items.get(0);
			if (data.picData.size() != initialPicCount) {
				for (InspectionSubTaskPicData picItem : data.picData) {
					database.insert("devicePic", DatabaseMappers
							.InspectionMapper
							.toSubTaskPicValues(picItem, devicesId, subTaskId),
							SQLiteDatabase
									.CONFLICT_REPLACE);
				}
				saveTask("deviceWaitPicTask");
			}
		}

		// Without dataChanged no sync runs and the screen closes at once. devState "1" selects
		// mode 1, and any other value selects mode 0.
		if (dataChanged) {
			if (!"1".equals(devState)) {
				syncResults(0);
			} else {
				syncResults(1);
			}
		} else {
			// 关闭Activity
			finished = true;
			getActivity().onBackPressed();
		}
	}

	/**
	 * Runs two chains over the items in order. The first updates the abnormal flag and the bad
	 * count, and the second decides completion and may prompt. Both are built from Observable.just
	 * and Observable.from with no scheduler, so the first chain finishes before the second starts.
	 */
	private void syncResults(final int mode) {
		// 检查子任务的项目是否存在异常
		Observable.just(items)
				// 分离出项目
				.concatMap(new Func1<List<InspectionListItem>,
						Observable<InspectionListItem>>() {
					@Override
					public Observable<InspectionListItem> call(List<InspectionListItem> listItems) {

						return Observable.from(listItems);
					}
				})
				// 检查项目类型
				.map(new Func1<InspectionListItem, Boolean>() {
					@Override
					public Boolean call(InspectionListItem listItem) {
						// 判断结果
						if (listItem instanceof InspectionSubTaskItemData) {
							InspectionSubTaskItemData inspectionSubTaskItemData =
									(InspectionSubTaskItemData) listItem;

							if (mode != 1) {
								AppLogger.logDebug("inspectionSubTaskItemData" +
										".itemResult %s",
										inspectionSubTaskItemData.itemResult);
								return "2".equals(inspectionSubTaskItemData
										.itemResult);
							}
						}

						return false;
					}
				})
				// 直到存在异常项目，将会停止分类
				.contains(true)
				// 设置结果
				.map(new Func1<Boolean, Boolean>() {
					@Override
					public Boolean call(Boolean hasBadResult) {
						if (mode != 1) {
							if (hasBadResult) {
								// 将子任务的异常设置为true
								AppLogger.logDebug("存在异常");
								if (!hasBadResult()) {
									AppLogger.logDebug("数据库中不是异常");
									boolean success = updateSubTaskField
											("subResult", "1");
									if (success) {
										AppLogger.logDebug("更改数据库为异常设备");

										String oBadNum = queryBadNum();
										if (TextUtils.isEmpty(oBadNum)) {
											oBadNum = "0";
										}
										if (updateBadNum(1,
												oBadNum)) {
											AppLogger.logDebug("updateTableBadNum " +
													"ok");
										} else {
											AppLogger.logDebug("updateTableBadNum ss");
										}

									} else {
										AppLogger.logDebug("更改数据库为异常设备失败");
									}
								}
							} else {
								// 将子任务的异常设置为false
								AppLogger.logDebug("不存在异常");
								if (hasBadResult()) {
									AppLogger.logDebug("数据库中异常");
									boolean success = updateSubTaskField
											("subResult", "0");
									if (success) {
										AppLogger.logDebug("更改为正常");
										String oldBadNum = queryBadNum();
										if (TextUtils.isEmpty(oldBadNum)) {
											oldBadNum = "0";
										}

										if (updateBadNum(0, oldBadNum)) {
											AppLogger.logDebug
													("updateTableBadNum--" +
															" ok");
										} else {
											AppLogger.logDebug
													("updateTableBadNum-- ss");
										}

									} else {
										AppLogger.logDebug("更改为正常失败");
									}
								}

							}
						}
						// The emitted value is never read; subscribe() with no observer only
						// drives the side effects.
						return null;
					}
				})
				.subscribe()
				.unsubscribe();

		// 结果保存完毕之后再查看项目是否完成
		Observable.just(items)
				// 分离出项目
				.concatMap(new Func1<List<InspectionListItem>,
						Observable<InspectionListItem>>() {
					@Override
					public Observable<InspectionListItem> call(List<InspectionListItem> listItems) {

						return Observable.from(listItems);
					}
				})
				// 检查项目类型
				.map(new Func1<InspectionListItem, Boolean>() {
					@Override
					public Boolean call(InspectionListItem listItem) {

						// 判断是否为空字符串
						boolean isItemEmpty;

						// 判断结果
						if (listItem instanceof InspectionSubTaskItemData) {
							InspectionSubTaskItemData inspectionSubTaskItemData =
									(InspectionSubTaskItemData) listItem;
							if (mode == 1) {
								isItemEmpty = TextUtils.isEmpty
										(inspectionSubTaskItemData.itemText);
							} else {
								isItemEmpty = inspectionSubTaskItemData
										.itemResult.equals("0");
							}
						} else {
							isItemEmpty = false;
						}
						return isItemEmpty;
					}
				})
				// 直到存在为空字符串的项目将会停止分类
				.contains(true)
				// 设置结果
				.map(new Func1<Boolean, Boolean>() {
					@Override
					public Boolean call(Boolean hasMissItem) {

						boolean complete = true;

						AppLogger.logDebug("contains true " + hasMissItem);

						// 不存在为空字符串的项目
						if (!hasMissItem) {
							// 任务是否已完成
							Cursor cursor = database.query
									("SELECT subStatus FROM deviceSubTask WHERE devId = ? AND subTaskID = ?",
											devicesId, subTaskId);

							try {
								if (!cursor.moveToNext()) {
									throw new AssertionError("No rows");
								}

								String isSubTaskDone = cursor.getString(0);
								if (!TextUtils.isEmpty(isSubTaskDone) && "1"
										.equals(isSubTaskDone)) {
									complete = true;
								} else {
									// 任务未完成
									complete = false;
								}

							} finally {
								cursor.close();
							}
						}
						return complete;
					}
				})
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						AppLogger.logErrorMessage(e.getMessage());
						saveTask("deviceWaitTask");
						finished = true;
						// 关闭Activity
						getActivity().onBackPressed();
					}

					@Override
					public void onNext(final Boolean isDone) {

						AppLogger.logDebug("is boolean " + isDone);

						saveTask("deviceWaitTask");

						if (!isDone) {
							final ConfirmDialog3 confirmDialog = new
									ConfirmDialog3(getContext());
							confirmDialog.setListener(new ConfirmDialog3
									.OnConfirmListener() {
								@Override
								public void onConfirm(View view) {
									view.setEnabled(false);
									view.setClickable(false);
									saveEdit(true);
									// 关闭Dialog
									confirmDialog.dismiss();
								}

								@Override
								public void onCancel(View view) {
									confirmDialog.dismiss();

									dataChanged = false;
									finished = true;
									// 关闭Activity
									getActivity().onBackPressed();
								}
							});
							confirmDialog.show();
						} else {
							// dataChanged is reset because it is static, so the next screen starts
							// without a pending sync.
							dataChanged = false;
							finished = true;
							// 关闭Activity
							getActivity().onBackPressed();
						}
					}
				}).unsubscribe();
	}

	/**
	 * Assumes item 0 is the photo row and caps it at 9 photos. When permissions are missing, this
	 * only asks for them, and onRequestPermissionsResult calls back here once every one is
	 * granted.
	 */
	private void pickImage() {
		if (checkStoragePermission()) {
			InspectionAdvertisementData data = (InspectionAdvertisementData)
					items.get(0);
			if (data.picData.size() >= 9) {
				Snackbar snackbar = Snackbar.make(getView(), "最多支持9张图片，如需更改长按图片删除后添加！",
						Snackbar.LENGTH_LONG);
				snackbar.getView().setBackgroundColor(ContextCompat.getColor
						(getContext(), R.color.colorPrimary));
				snackbar.show();
			} else {
				if (imageChooser == null) {
					initImageChooser();
				}
				imageChooser.showPickerDialog();
			}
		}
	}

	/**
	 * Always true below API 23. From API 23 on, it returns false whenever storage or camera
	 * permission is missing, after either showing an explanation dialog whose OK button requests
	 * them or requesting them directly under code 125.
	 */
	private boolean checkStoragePermission() {
		boolean flag = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final List<String> permissions = new ArrayList<>();
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
					PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.CAMERA) != PackageManager
					.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.CAMERA);
			}

			if (!permissions.isEmpty()) {
				flag = false;
				if (shouldShowRequestPermissionRationale(Manifest.permission
						.WRITE_EXTERNAL_STORAGE) ||
						shouldShowRequestPermissionRationale(Manifest
								.permission.CAMERA)) {
					RequestPermissionDialog rpDialog = new
							RequestPermissionDialog(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
					rpDialog.setListener(new RequestPermissionDialog
							.OnPermissionListener() {
						@Override
						public void onOk(View v) {
							requestPermissions(permissions.toArray(new
									String[permissions.size()]), 125);
						}
					});
					rpDialog.show();
				} else {
					requestPermissions(permissions.toArray(new String[permissions
							.size()]), 125);
				}

			}
		}
		return flag;
	}

	/**
	 * Follows the same pattern for coarse location alone, under request code 129.
	 */
	private boolean checkLocationPermission() {
		boolean flag = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final List<String> permissions = new ArrayList<>();
			if (ContextCompat.checkSelfPermission(getActivity(),
					Manifest.permission.ACCESS_COARSE_LOCATION) !=
					PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}

			if (!permissions.isEmpty()) {
				flag = false;

				if (shouldShowRequestPermissionRationale(Manifest.permission
						.ACCESS_COARSE_LOCATION)) {
					RequestPermissionDialog rpDialog = new
							RequestPermissionDialog(getContext(), "需要您提供定位权限以便您签到");
					rpDialog.setListener(new RequestPermissionDialog
							.OnPermissionListener() {
						@Override
						public void onOk(View v) {
							requestPermissions(permissions.toArray(new
									String[permissions.size()]), 129);
						}
					});
					rpDialog.show();
				} else {
					requestPermissions(permissions.toArray(new String[permissions
							.size()]), 129);
				}
			}
		}
		return flag;
	}

	/**
	 * Also called from onCreate to rebuild the picker before restoreState, so every setting is
	 * applied in both cases.
	 */
	private void initImageChooser() {
		imageChooser = new ImagePicker(getActivity(), this);
		imageChooser.getSettings().setCrop(false);
		imageChooser.getSettings().setAspectX(1);
		imageChooser.getSettings().setAspectY(1);
		imageChooser.getSettings().setOutputX(500);
		imageChooser.getSettings().setOutputY(500);
		imageChooser.getSettings().setCustom(true);
		imageChooser.setListener(this);
		AppLogger.logDebug("initImageChooser");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[]
			permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 125: {
				// An empty result array, as returned for a cancelled request, counts as denied.
				// pickImage runs again only when every returned result is a grant.
				boolean granted = grantResults.length > 0;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						granted = false;
					}
				}
				if (granted) {
					pickImage();
					AppLogger.logDebug("ok");
				}
				break;
			}
		}
	}

	/**
	 * The photo is added and shown at once, before its watermarked file exists. A background
	 * thread then writes the watermarked copy to finalProPath and reports to uiHandler, which
	 * removes the item if the write failed.
	 */
	@Override
	public void onImageReady(final String path) {
		AppLogger.logDebug("OnImagePathListener");

		final DisplayMetrics metrics = getContext().getResources()
				.getDisplayMetrics();

		final String finalProPath;

		// Paths that already contain "Portrait" are overwritten in place. Other images get a new
		// file in the picker's portrait directory, named dragon_select_ plus a 14-digit timestamp
		// plus .jpg.
		if (!path.contains("Portrait")) {
			String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.getDefault())
					.format(new Date());

			String fileName = "dragon_select_".concat(timeStamp).concat
					(".jpg");
			finalProPath = ImagePicker.portraitDir.concat(fileName);
		} else {
			finalProPath = path;
		}

		final InspectionSubTaskPicData picItem = new InspectionSubTaskPicData();
		picItem.picUrl = finalProPath;
		picItem.picId = "" + System.currentTimeMillis();
		picItem.picName = new File(finalProPath).getName();

		((InspectionAdvertisementData) items.get(0)).picData.add(picItem);
		adapter.notifyItemChanged(0);

		AppLogger.logDebug("finalProPath : %s", finalProPath);
		AppLogger.logDebug("path : %s", path);

		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean isMark = ImageUtils.saveTextWatermark(path,
						finalProPath, "AirPMS " + DateUtils.format(DateUtils
						.DATE_FORMAT), Color.BLUE, 80, 0, false, metrics);
				AppLogger.logDebug("isMark.......... " + isMark);
				if (isMark) {
					uiHandler.sendEmptyMessage(1);
				} else {
					uiHandler.obtainMessage(2, picItem).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Returns true only when it started a save, which needs a mode other than 3 to 5, finished not
	 * yet set, and tag "0". Every save path sets finished before its own onBackPressed, so a
	 * second pass through here returns false.
	 */
	@Override
	public boolean onPreExit() {

		boolean result = false;

		if (fragmentTag == 3 || fragmentTag == 4 || fragmentTag == 5) {
			// 已巡检不保存退出
		} else if (!finished) {
			if ("0".equals(itemTag)) {
				saveDataToSql();
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are passed to the picker only once it exists, whether pickImage created it or
		// onCreate restored it.
		if (imageChooser != null) {
			imageChooser.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//依赖注入
		getFragmentComponent().inject(this);

		if (getArguments() != null) {
			devicesId = getArguments().getString("devicesId");
			devState = getArguments().getString("devState");
			itemTag = getArguments().getString("itemTag");
			jumpReason = getArguments().getString("jumpReason");
			fragmentTag = getArguments().getInt("fragmentTag");
			devicesName = getArguments().getString("devicesName");
			itemDes = getArguments().getString("itemDes");
			subTaskId = getArguments().getString("subTaskId");
			distance = getArguments().getString("distance");
			String latitude = getArguments().getString("latitude");
			String longitude = getArguments().getString("longitude");

			if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
				location = new LatLng(Double.parseDouble(latitude), Double
						.parseDouble(longitude));
			}
			checkInEnabled = getArguments().getBoolean("checkIn");

		}

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("ImageChooser")) {
				initImageChooser();
				imageChooser.restoreState(savedInstanceState);
			}
			// A restored list replaces the empty one, so initViews shows the saved rows instead of
			// loading again.
			if (savedInstanceState.containsKey("InspectionDetailFragment" +
					".DATA")) {
				items = (List<InspectionListItem>) savedInstanceState
						.getSerializable("InspectionDetailFragment.DATA");
			}
		}

		eventBusProvider.getBus().register(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Modes 3 to 5 get no menu of their own. Otherwise tag "0" gets the edit menu, tag "3"
		// gets the cancel-skip menu, and any other tag gets none.
		if (fragmentTag == 3 || fragmentTag == 4 || fragmentTag == 5) {
			super.onCreateOptionsMenu(menu, inflater);
		} else {
			if ("0".equals(itemTag)) {
				inflater.inflate(R.menu.menu_inspection_detail, menu);
			} else if ("3".equals(itemTag)) {
				inflater.inflate(R.menu.menu_inspection_cancel_jump, menu);
			}
			super.onCreateOptionsMenu(menu, inflater);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from the bus joined in onCreate and releases any location client that is
		// still held.
		eventBusProvider.getBus().unregister(this);
		if (LocationHelper.getLocationClient() != null) {
			LocationHelper.release();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		AppLogger.logDebug("onDetach");

		presenter.detachView();

		// The database is null after this point, so no save path may run once the fragment has
		// detached.
		userSession = null;
		try {
			database.close();
			database = null;
		} catch (IOException e) {
			AppLogger.logErrorMessage(e.getMessage());
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			// Clears the skip flag and reason and queues the sub-task, then saveEdit(false) marks
			// it not done, lowers checkNum, and closes. Nothing else happens when no row matched.
			case R.id.menu_cancel_jump://取消跳检
				// 更新数据库 jump black
				final ContentValues unJumpValues = new ContentValues();
				unJumpValues.put("isJump", "0");
				unJumpValues.put("jumpReason", "");

				int jumpUpdate = database.update("deviceSubTask",
						unJumpValues, "devId = ? AND subTaskID = ?",
						devicesId, subTaskId);
				if (jumpUpdate > 0) {
					AppLogger.logDebug("cancel jump");
					// 保存到待交资料
					saveTask("deviceWaitTask");
					saveEdit(false);
				}

				break;

			case R.id.menu_camera:// 照相

				pickImage();
				break;
			case R.id.menu_all_select://全选
				// Posted to a new Handler on the calling thread, so the work runs after this menu
				// callback returns. Inside one transaction, every item not already "1" is set to
				// "1" both in memory and in deviceStandardItem by recId, and the transaction
				// commits even when some updates match no row.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						// 编辑状态
						BriteDatabase.Transaction transaction = database
								.newTransaction();
						try {
							for (InspectionListItem listItem : items) {
								if (listItem instanceof InspectionSubTaskItemData) {
									InspectionSubTaskItemData itemData =
											(InspectionSubTaskItemData) listItem;
									if (!"1".equals(itemData.itemResult)) {
										itemData.itemResult = "1";
										ContentValues updateValues = new
												ContentValues();
										updateValues.put("itemResult", "1");
										boolean save = database.update
												("deviceStandardItem",
														updateValues,
														"recId = ?",
														itemData.recId) > 0;
										AppLogger.logDebug("update itemResult %s",
												save);
									}
								}
							}
							transaction.markSuccessful();
						} finally {
							transaction.end();
						}

						dataChanged = true;
						adapter.notifyDataSetChanged();
					}
				});
				break;
			// On submit, the skip flag and reason are stored, the sub-task is queued, and
			// saveEdit(true) marks it done, or only closes if it was already done.
			case R.id.menu_jump:// 跳检
				final JumpDeviceDialog jumpDialog = new JumpDeviceDialog
						(getContext(), devicesName);
				jumpDialog.setListener(new JumpDeviceDialog.OnJumpListener() {
					@Override
					public void onSubmit(final String reason) {
						// 更新数据库 jump add reason

						ContentValues jumpValues = new ContentValues();
						jumpValues.put("isJump", "1");
						jumpValues.put("jumpReason", reason);
						int updateJump = database.update("deviceSubTask",
								jumpValues, "devId = ? AND subTaskID = ?",
								devicesId, subTaskId);
						if (updateJump > 0) {
							// 保存到待交资料
							saveTask("deviceWaitTask");

							AppLogger.logDebug(reason);
							saveEdit(true);
						}
					}
				});
				jumpDialog.show();

				break;
			// Opens the report screen with this task and sub-task. The postStatus update happens
			// only when a ReportItem event titled report later reaches Event.
			case R.id.menu_report://报事
				Intent intent = new Intent(getContext(),
						MyReportActivity.class);

				intent.putExtra("state", 1);

				intent.putExtra("TaskId", taskId);
				intent.putExtra("subTaskId", subTaskId);
				intent.putExtra("State", 0);

				startActivity(intent);
				break;
			case android.R.id.home:
				getActivity().onBackPressed();
				break;
		}

		// Every item, handled or not, still falls through to the superclass result.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// The time is stored for every result, even when no device location is known.
		locationTime = bdLocation.getTime();
		AppLogger.logDebug(bdLocation.getAddrStr() + ":" + bdLocation
				.getLatitude() + ":" + bdLocation.getLongitude() + "时间：" +
				bdLocation.getTime());

		if (location != null) {
			// Metres between the stored device location and this fix. After the first fix the
			// client is dropped with its listeners, so the next device starts its own (see
			// startLocation); only when a device location is known.
			distance = "" + DistanceUtil.getDistance(location, new LatLng
					(bdLocation.getLatitude(), bdLocation.getLongitude()));
			LocationHelper.release();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// A picker is saved only if one was created, and a marker key is stored with it so
		// onCreate knows to rebuild it before restoring its state.
		if (imageChooser != null) {
			outState.putString("ImageChooser", "1");
			imageChooser.saveState(outState);
		}
		outState.putSerializable("InspectionDetailFragment.DATA", (Serializable)
				items);
		super.onSaveInstanceState(outState);
	}

}
