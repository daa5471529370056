/*
 * Static helpers for push notifications and small UI tasks. getRepairStateIcon and
 * getAddressTypeCode map codes to a drawable or a type string. recordJpushMessage and
 * recordJpushMessageWithContent write a read flag or a new unread message to the local database
 * through LocalDataDao on the IO scheduler. jumpToJpushTarget parses a notification's JSON and
 * starts the matching activity, in several cases with MainActivity placed below it. The remaining
 * methods copy text to the clipboard, test whether an intent resolves and match image extensions;
 * no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.ClipboardManager;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.ui.devices.InspectionActivity;
import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;
import com.belnevio.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledDetailActivity;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeActivity;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.report.ReportWaitingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JpushHelper {

	//获取站内消息通知的图标
	public static int getRepairStateIcon(String repairState)
	{
		int icon=R.drawable.repair_list_repairing;
		// Integer.parseInt throws NumberFormatException for a null or non-numeric state such as
		// "abc". Any numeric code outside 1 to 6 takes the default. For example, "1" gives the
		// sendout icon, "2" to "4" give the repairing icon, and "5", "6" or "9" give the complete
		// icon.
		switch(Integer.parseInt(repairState))
		{
			//跟进
			case 1:
				icon=R.drawable.repair_list_sendout;
				break;
			//已修复
			case 2:
				icon=R.drawable.repair_list_repairing;
				break;
			//复检
			case 3:
				icon=R.drawable.repair_list_repairing;
				break;
			//改派
			case 4:
				icon=R.drawable.repair_list_repairing;
				break;
			//执行完成
			case 5:
				icon=R.drawable.repair_list_complete;
				break;
			//待审核
			case 6:
				icon=R.drawable.repair_list_complete;
				break;
			default:
				icon=R.drawable.repair_list_complete;
				break;
		}
		return icon;
	}

	/**
	 * 获取的是维修和故联类型，0：抢单和派单 1：故联转单和故联指定受理单 2：自主申报及转单
	 */
	public static String getAddressTypeCode(AddressTypeEnum state){
		// Starting at "0" means a null state, or any constant not named in the switch, returns
		// "0". For example, GD_TRANSFER gives "1" and REPORT_TURN gives "2".
		String resultState="0";
		if(state!=null) {
			switch (state) {
				case GD_ASSIGN:
				case GD_TRANSFER:
					resultState = "1";
					break;
				case REPORT:
				case REPORT_TURN:
					resultState = "2";
					break;
				case NORMAL:
					resultState = "0";
					break;
			}
		}
		return resultState;

	}

	/**
	 * 修改已读未读状态
	 * @param mContext
	 * @param messageType
	 */
	public static void recordJpushMessage(Context mContext, String messageType ,int id) {

		// The record passed to updateJMessage carries only the message type, the id as text, the
		// staff id from preferences and isCheck "1".
		final PropertyPreferences mPreferences=new PropertyPreferences(mContext);
		LocalDataDao dataDao=new LocalDataDao(new DbOpenHelper(mContext));
		JMessageData jMessageData=new JMessageData();
		jMessageData.setMessageType(messageType);
		jMessageData.setIsCheck("1");
		jMessageData.setJpushId(id+"");
		jMessageData.setStaffId(mPreferences.getStaffId());
		// The database call runs on the IO scheduler with callbacks on the main thread. Both the
		// result and any error are discarded, so the caller gets no signal of the outcome.
		dataDao.updateJMessage(jMessageData)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						// The emitted value is cast to Boolean and handed to handleResult, which
						// does nothing with it.
						handleResult((Boolean) o);
					}

					private void handleResult(Boolean result) {
					}
				});
	}
	/**
	 * 记录极光消息,是否读取状态值
	 * @param mContext
	 * @param messageType
	 */
	public static void recordJpushMessageWithContent(Context mContext, String messageType ,String content ,int id ) {

		final PropertyPreferences mPreferences=new PropertyPreferences(mContext);
		LocalDataDao dataDao=new LocalDataDao(new DbOpenHelper(mContext));
		List<JMessageData> jMessageData = new ArrayList<>();
		JMessageData jMessage = new JMessageData();
		jMessage.setMessageType(messageType);
		jMessage.setContent(content);
		// A new message is stored as unread with isCheck "0", dated with the current time in
		// milliseconds written as text.
		jMessage.setIsCheck("0");
		jMessage.setDate(System.currentTimeMillis()+"");
		jMessage.setJpushId(id+"");
		jMessage.setStaffId(mPreferences.getStaffId());
		// saveJMessages takes a list, so the single message is wrapped in a one-element list.
		jMessageData.add(jMessage);
		// As in recordJpushMessage, the work runs on the IO scheduler and its outcome is
		// discarded.
		dataDao.saveJMessages(jMessageData)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Subscriber() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						handleResult((Boolean) o);
					}

					private void handleResult(Boolean result) {
					}
				});
	}

	/**
	 * 点击广播之后，判断每个对应的广播
	 * param prefix 是否加返回栈
	 */
	public static void jumpToJpushTarget(Context mContext, String message,boolean prefix) {
		// data stays empty when the message is not valid JSON or has no "data" key, and then no
		// activity starts. jsonObj is read only inside the switch, which is reached only after
		// parsing succeeded, so it is non-null there.
		String data="";
		JSONObject jsonObj = null;

		try {
			// 提取自定义字段里的内容
			jsonObj = new JSONObject(message);
			data = jsonObj.getString("data");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppLogger.logDebug("JumpJPushMessageActivity code = " + data);

		if (!data.equals("")) {
			// A non-numeric data value makes parseInt throw NumberFormatException out of this
			// method. Codes 1, 2, 4, 6, 7, 9, 10, 17 and 31 have their own targets, and any other
			// number opens MainActivity alone.
			switch (Integer.parseInt(data)) {
				case 1:
					// With prefix set, CLEAR_TOP and NEW_TASK are added, which lets a non-activity
					// context start the screen. No MainActivity is put below it for codes 1 and 2.
					if(prefix) {
						//跟进的
						Intent intent = new Intent(mContext, ReportWaitingActivity.class);
						intent.putExtra("roleOperate", "1");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}else{
						//跟进的
						Intent intent = new Intent(mContext, ReportWaitingActivity.class);
						intent.putExtra("roleOperate", "1");
						mContext.startActivity(intent);
					}

					break;
				case 2:
					if(prefix) {
						//下发
						Intent intent = new Intent(mContext, MyReportActivity.class);
						intent.putExtra("roleOperate", "1");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}else{
						//下发
						Intent intent = new Intent(mContext, MyReportActivity.class);
						intent.putExtra("roleOperate", "1");
						mContext.startActivity(intent);
					}
					break;
				case 4: {
					String assistflag = "";
					String repairid = "";
					String repairstate = "";
					String nextstate = "";
					// The four keys are read in order, so the first missing key leaves that field
					// and every later one as an empty string.
					try {
						assistflag = jsonObj.getString("flag");
						repairid = jsonObj.getString("repairId");
						repairstate = jsonObj.getString("repairState");
						nextstate = jsonObj.getString("nextstate");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Passing MainActivity first to startActivities places it below
					// GdDetailActivity, so Back from the detail screen returns to MainActivity.
					Intent intent = new Intent(mContext, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					if(prefix) {
						Intent jump = new Intent(mContext, GdDetailActivity.class);
						jump.putExtra("assistflag", assistflag);
						jump.putExtra("repairid", repairid);
						jump.putExtra("repairstate", repairstate);
						jump.putExtra("nextstate", nextstate);
						jump.putExtra("type", "2");
						jump.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivities(new Intent[]{intent, jump});
					}else{
						Intent jump = new Intent(mContext, GdDetailActivity.class);
						jump.putExtra("assistflag", assistflag);
						jump.putExtra("repairid", repairid);
						jump.putExtra("repairstate", repairstate);
						jump.putExtra("nextstate", nextstate);
						jump.putExtra("type", "2");
						mContext.startActivity(jump);
					}
					break;
				}
				// Opens InspectionActivity with state 1 as an int extra, unlike the string extras
				// elsewhere, placing MainActivity below it when prefix is set.
				case 6:
					if(prefix){
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						Intent jumpTo=new Intent(mContext,InspectionActivity.class);
						jumpTo.putExtra("state",1);
						jumpTo.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivities(new Intent[]{intent,jumpTo});
					}else{
						Intent jumpTo=new Intent(mContext,InspectionActivity.class);
						jumpTo.putExtra("state",1);
						mContext.startActivity(jumpTo);
					}
					break;
				// Codes 31 and 17 differ only in noticeType, "1" here and "0" below. The direct
				// start keeps CLEAR_TOP and NEW_TASK even without prefix.
				case 31:
					AppLogger.logDebug("data---->"+data);
					if(prefix){
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						Intent jumpTo=new Intent(mContext,PropertyNoticeActivity.class);
						jumpTo.putExtra("noticeType","1");
						jumpTo.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivities(new Intent[]{intent,jumpTo});
					}else{
						Intent intent = new Intent(mContext, PropertyNoticeActivity.class);
						intent.putExtra("noticeType","1");
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
					break;
				case 17:
					AppLogger.logDebug("data---->"+data);
					if(prefix){
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						Intent jumpTo=new Intent(mContext,PropertyNoticeActivity.class);
						jumpTo.putExtra("noticeType","0");
						jumpTo.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivities(new Intent[]{intent,jumpTo});
					}else{
						Intent intent = new Intent(mContext, PropertyNoticeActivity.class);
						intent.putExtra("noticeType","0");
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
					break;
				case 7:
					// A missing repairId leaves repair_id empty, and GrabRepairActivity still
					// opens with that empty value.
					String repair_id = "";
					try {
						repair_id = jsonObj.getString("repairId");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(prefix) {
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						//进入到抢单详情
						Intent jumpTo = new Intent(mContext, GrabRepairActivity.class);
						jumpTo.putExtra("repairid", repair_id);
						jumpTo.setFlags(Intent
								.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivities(new Intent[]{intent, jumpTo});
					}else{
						Intent intent = new Intent(mContext, GrabRepairActivity.class);
						intent.putExtra("repairid", repair_id);
						mContext.startActivity(intent);
					}
					break;
			//会议室审批
				case 9:
					// Codes 9 and 10 ignore prefix and always place MainActivity below the target
					// screen.
					Intent intent = new Intent(mContext, MainActivity.class);
					intent.setFlags(Intent
							.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					Intent jumpTo = new Intent(mContext, MyAuditActivity.class);
					jumpTo.setFlags(Intent
							.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivities(new Intent[]{intent, jumpTo});
					break;
				case 10:
					// ScheduledDetailActivity gets orderId from the message plus the fixed extras
					// orderState "2", flag "1" and isCancle "0". A missing orderId is passed as an
					// empty string.
					String orderId = "";
					try {
						orderId = jsonObj.getString("orderId");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Intent jump=new Intent(mContext, MainActivity.class);
					jump.setFlags(Intent
							.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					Intent detail=new Intent(mContext, ScheduledDetailActivity.class);
					detail.putExtra("orderId",orderId);
					detail.putExtra("orderState","2");
					detail.putExtra("flag","1");
					detail.putExtra("isCancle","0");
					detail.setFlags(Intent
							.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivities(new Intent[]{jump,detail});
					break;
				default:
					// Any other numeric code, such as 3 or 5, only brings MainActivity forward;
					// with CLEAR_TOP, activities above it in the task are finished.
					Intent defaults=new Intent(mContext, MainActivity.class);
					defaults.setFlags(Intent
							.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(defaults);
					break;
			}
		}

	}

	/**
	 * 拷贝入黏贴板
	 * @param text
	 * @param context
	 */
	public static void copyToClipboard(String text, Context context) {
		// This is the android.text ClipboardManager, whose setText replaces the current clip with
		// plain text.
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setText(text);
	}

	/**
	 * 判断intent是否合法
	 * @param context
	 * @param intent
	 * @return
	 */
	public static boolean isIntentResolvable(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// The result is true when at least one activity can handle the intent, so startActivity
		// would find a target.
		List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
		return infos.size() > 0;
	}

	/**
	 * 判断是否是图片文件
	 * @param imageFileName
	 * @return
	 */
	public static boolean isImageFileName(String imageFileName) {
		try {
			// The whole argument is compared to png, jpg, jpeg and gif, ignoring case, so it
			// expects a bare extension: "PNG" matches but "photo.png" does not. A null argument
			// throws NullPointerException inside the try, and the method returns false.
			return  (imageFileName.equalsIgnoreCase("png") || imageFileName.equalsIgnoreCase("jpg") || imageFileName.equalsIgnoreCase("jpeg") || imageFileName.equalsIgnoreCase("gif"));

		} catch (Exception e) {
			return false;
		}
	}

}
