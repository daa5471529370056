/*
 * Lists the inspection problems of one room and routes each one to the screen that fits its state.
 * The room number from the intent is sent as "structId" to load the list, and the showProblemList
 * callback refills one shared list that the inner adapter draws from. Tapping a row opens the
 * operation screen for state "2" and the detail screen otherwise. When a child screen returns
 * RESULT_OK, the list reloads for the returned room number. Unless the room state is "4", the user
 * can add a problem or mark the whole room as passed, which is allowed only when every listed
 * problem is in state "4".
 */
package com.belnevio.propertycommunity.ui.house;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ConfirmDialog;
import unnamed.RoomProblemListPresenter;
import unnamed.RoomProblemListView;
import unnamed.SdkVersionUtils;

/**
 *
 * 房间问题列表页面
 */
public class RoomProblemListActivity extends BaseActivity implements OnClickListener, RoomProblemListView {

    @Bind(R.id.hi_room_pro_list)
    ListView listView;

    @Bind(R.id.hi_tg)
    Button completeBtn;

    @Bind(R.id.hi_find_pro_btn)
    Button findProBtn;

    @Bind(R.id.hi_ho_data_img)
    ImageView imageView;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created in initViews but set on the list view only when the first result arrives.
     */
    private CheckProblemAdapter adapter;
    /**
     * The same list instance is shared with the adapter and updated in place, so a notify after
     * clear and addAll is enough for the rows to redraw.
     */
    private List<CheckProblem> problems = new ArrayList<>();
    private String roomNum;
    private String roomName;
    private String unitName;
    private String houseName;
    @Bind(R.id.title_text)
    TextView title_text;
    @Inject
    public RoomProblemListPresenter presenter;
    /**
     * Comes from the intent. A value of "4" hides both action buttons, and the add-problem case of
     * onClick also checks it.
     */
    private String roomState;

    /**
     * Scans the problems in order and stops at the first whose state is not "4", showing a toast.
     * For example, states ["4","3","4"] stop at the second item. An empty list passes straight to
     * the dialog. On confirm, the room number is sent as "proId" with state "4" and type "2", and
     * the problem screens send type "1".
     */
    private void confirmRoomPass() {
        boolean flage = true;
        for(CheckProblem problem:problems) {
            if(!"4".equals(problem.getState())) {
                Toast.makeText(this,"房间不全是已通过的问题！",Toast.LENGTH_SHORT).show();
                flage = false;
                break;
            }
        }
        if(flage) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否确定整个房间通过验收");
            confirmDialog.setCancelListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setConfirmListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                    Map<String, String> param = new HashMap<>();
                    param.put("proId", roomNum);
                    param.put("state", "4");
                    param.put("type", "2");
                    presenter.submitRoomProblem(param);
                }
            });
            confirmDialog.show();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_room_problem_list;
    }

    /**
     * A non-empty result replaces the rows and hides the empty image. A null or empty result shows
     * a toast, clears the rows and shows the empty image. Both paths attach the adapter if the
     * list view has none yet, so a refresh never attaches it twice.
     */
    @Override
    public void showProblemList(List<CheckProblem> problemList) {
        if(problemList!=null&&problemList.size()>0) {
            problems.clear();
            problems.addAll(problemList);
            imageView.setVisibility(View.GONE);
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }else {
            Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            problems.clear();
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.wtlb_icon_zwsj_wz);

        }
    }

    /**
     * Injection runs before the presenter is attached. The adapter is built before the list
     * request, so showProblemList finds it ready.
     */
    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getComponent().inject(this);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomName");
        roomNum = intent.getStringExtra("roomNum");
        unitName = intent.getStringExtra("unitName");
        houseName = intent.getStringExtra("houseName");
        roomState = intent.getStringExtra("roomState");
        title_text.setText(houseName + unitName + roomName);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row position indexes the shared problems list directly. Request code 2 or 3
                // marks which child screen returns to onActivityResult.
                CheckProblem problem = problems.get(position);
                intent.putExtra("proId", problem.getProId());
                intent.putExtra("state", problem.getState());
                intent.putExtra("roomNum", roomNum);
                if("2".equals(problem.getState())) {
                    intent.setClass(RoomProblemListActivity.this, RoomProblemOperActivity.class);
                    startActivityForResult(intent, 2);
                }else {
                    intent.setClass(RoomProblemListActivity.this, RoomProblemDetailActivity.class);
                    startActivityForResult(intent,3);
                }
            }
        });
        adapter = new CheckProblemAdapter(this);
        // Click listeners are set only when the buttons are shown, so a passed room cannot trigger
        // them.
        if(!"4".equals(roomState)) {
            completeBtn.setOnClickListener(this);
            findProBtn.setOnClickListener(this);
            completeBtn.setVisibility(View.VISIBLE);
            findProBtn.setVisibility(View.VISIBLE);
        }else {
            completeBtn.setVisibility(View.GONE);
            findProBtn.setVisibility(View.GONE);
        }
        presenter.attachView(this);
        Map<String, String> param = new HashMap<>();
        // The list is loaded by structure id, and the room number serves as that id.
        param.put("structId", roomNum);
        presenter.loadRoomProblemList(param);
    }

    @Override
    public void showSubmitSuccess() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Results from the add screen (1), the operation screen (2) and the detail screen (3) are all
     * handled alike. Only RESULT_OK reloads, and roomNum is taken from the returned data before
     * the new request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1||requestCode == 2||requestCode == 3) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    roomNum = data.getStringExtra("roomNum");
                    Map<String, String> param = new HashMap<>();
                    param.put("structId",roomNum);
                    presenter.loadRoomProblemList(param);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            case R.id.hi_tg:
                confirmRoomPass();
                break;
            // The state check repeats the button hiding in initViews. The add screen is started
            // with request code 1 and gets the room number as a string.
            case R.id.hi_find_pro_btn:
                if("4".equals(roomState)) {
                    Toast.makeText(this,"房间为验收已通过，不能再新添加问题！",Toast.LENGTH_SHORT).show();;
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(this, RoomProblemOperActivity.class);
                intent.putExtra("roomNum", String.valueOf(roomNum));
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * The back key sets RESULT_OK and finishes before the default handling runs, so the caller
     * always sees a success result when leaving this way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Being an inner class, it reads the activity's problems list directly, so its count and items
     * always match the latest showProblemList.
     */
    public class CheckProblemAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public CheckProblemAdapter(Context context) {

            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return problems.size();
        }

        @Override
        public Object getItem(int position) {
            return problems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Each row's position serves as its id, since no separate stable id is used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled row views are reused, and a layout is inflated only when none is offered.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.room_pro_list_item, null);
            }

            if (problems.size() > 0) {
                CheckProblem problem = (CheckProblem) getItem(position);
                TextView nameTextView = (TextView) convertView.findViewById(R.id.hi_room_pro_oper_zrdw);
                TextView numTextView = (TextView) convertView.findViewById(R.id.hi_room_pro_oper_zrdw_name);
                TextView descTextView = (TextView) convertView.findViewById(R.id.hi_room_pro_list_desc);
                TextView checkItemTextView = (TextView) convertView.findViewById(R.id.hi_check_item);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.hi_room_pro_oper_zrdw_img);
                int imageRes = 0;
                String state = problem.getState();
                String stateDes = problem.getStateDes();
                // Maps states "1" to "5" to status icons. Any other value leaves imageRes at 0,
                // and setBackgroundResource(0) removes the row icon's background.
                switch (state) {
                    case "1":
                        imageRes = R.drawable.lh_icon_djc;
                        break;
                    case "2":
                        imageRes = R.drawable.lh_icon_dzg;
                        break;
                    case "3":
                        imageRes = R.drawable.lh_icon_yzg;
                        break;
                    case "4":
                        imageRes = R.drawable.lh_icon_ytg;
                        break;
                    case "5":
                        imageRes = R.drawable.lh_icon_bth;
                        break;
                    default:
                        break;
                }
                nameTextView.setText(problem.getPositionDes());
                numTextView.setText(stateDes);
                imageView.setBackgroundResource(imageRes);
                // The description and the remark are joined directly with no separator.
                descTextView.setText(problem.getDescriptionDes()+problem.getRemark());
                checkItemTextView.setText(problem.getCheckItemDes());
            }
            return convertView;
        }
    }

}
