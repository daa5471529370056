/*
 * Binds each quality-check score item to one row of a list, shows its scoring standard in a popup,
 * and in the editable case lets the user step the score by 0.5, type a reduction reason and a
 * suggestion, and manage photos. The currentFlag of each item selects the layout: "0" gives the
 * editable row, and any other value gives a read-only summary with a disabled form. Each change is
 * written straight into the item object held by the list. It is then sent through updateDbData,
 * which passes a fresh data object holding only the changed field plus changeFlag "1" to
 * LocalDataDao on the io scheduler. Every save happens only when operateFlag is "1". While the
 * score is zero, the score text holds a "满分" placeholder, and each score helper reads that
 * placeholder as 0.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.LongClickButton;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;
import com.belnevio.propertycommunity.ui.views.popwindow.ScoreStandardPopView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LocalDataDao;
import unnamed.AppLogger;
import unnamed.QualityCheckTaskDetailAdapterBinder;
import unnamed.QualityCheckTaskDetailViewHolders.DetailItemViewHolder;

/**
 * Rows come from a List of score items supplied through ListAdapter, and the binder interface
 * supplies the create and bind callbacks for the single row type declared below.
 */
public class QualityCheckTaskDetailAdapter extends ListAdapter<List<QualityCheckTaskScoreData>>
        implements QualityCheckTaskDetailAdapterBinder{


    /**
     * Handed to every photo adapter created during binding, together with the row position and
     * that row's photo RecyclerView.
     */
    private  ItemListener itemListener;
    /**
     * Set as the listener on each row's photo adapter, in both the editable and the read-only
     * branch.
     */
    private  QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener imageListener;
    private final QualityCheckTaskDetailFragment.QualityCheckDetailListener fragmentCallback;
    /**
     * Created once in the constructor, and used by updateDbData for every save this adapter makes.
     */
    private  LocalDataDao scoreRepository;
    /**
     * Stays 0 until setScreenHeight is called, and is read only when a score-standard popup is
     * placed.
     */
    private int screenHeight;
    /**
     * taskId, recordId, inspectorId and communityId are passed unchanged to every updateDbData
     * call alongside the changed item.
     */
    private  String taskId;
    private  String recordId;
    private  String inspectorId;
    private  String communityId;



    /**
     * Only the exact value "1" permits saving edits. equals is called on this field, so it must
     * not be null or any tap, long press or typed text throws.
     */
    private  String operateFlag;
    /**
     * Declares the row view type, whose value is set to 0 in the constructor, together with its
     * layout and the child views that bindDetailItem reaches through DetailItemViewHolder.
     */
    @ViewType(
            initMethod = true,
            layout = R.layout.fragment_quality_check_task_detail_item,views = {
            @ViewField(id = R.id.fragment_quality_detail_item_scorename,
                    name = "fragment_quality_detail_item_scorename",type = TextView.class),
            @ViewField(id = R.id.fragment_quality_detail_item_scorelayout,
                    name = "fragment_quality_detail_item_scorelayout",type = RelativeLayout.class),
            @ViewField(id = R.id.fragment_quality_detail_item_addscore,
                    name = "fragment_quality_detail_item_addscore",type = LongClickButton.class),
            @ViewField(id = R.id.fragment_quality_detail_item_addscore_layout,
                    name = "fragment_quality_detail_item_addscore_layout",type = LinearLayout.class),
            @ViewField(id = R.id.fragment_quality_detail_item_addscore_text,
                    name = "fragment_quality_detail_item_addscore_text",type = TextView.class),
            @ViewField(id = R.id.fragment_quality_detail_item_scoretext,
                    name = "fragment_quality_detail_item_scoretext",type = TextView.class),
            @ViewField(id = R.id.fragment_quality_detail_item_scoretext_2,
                    name = "fragment_quality_detail_item_scoretext_2",type = TextView.class),
            @ViewField(id = R.id.fragment_quality_detail_item_limitscore,
                    name = "fragment_quality_detail_item_limitscore",type = LongClickButton.class),
            @ViewField(id = R.id.expand,
                    name = "expand",type = RelativeLayout.class),
            @ViewField(id = R.id.fragment_quality_detail_item_cause_edit,
                    name = "fragment_quality_detail_item_cause_edit",type = EditText.class),
            @ViewField(id = R.id.fragment_quality_detail_item_yijian_edit,
                    name = "fragment_quality_detail_item_yijian_edit",type = EditText.class),
            @ViewField(id = R.id.fragment_quality_detail_item_photo_recyclerview,
                    name = "fragment_quality_detail_item_photo_recyclerview",type = RecyclerView.class)
                    }
    )
    public final int detailItem;

    /**
     * Used for resources, the popup, toasts, the snackbar text and the photo adapters.
     */
    private Context context;


    /**
     * Stores the callbacks and the identifiers for later saves, and opens the local store; nothing
     * is loaded here, because rows arrive through ListAdapter.
     */
    public QualityCheckTaskDetailAdapter(Context context,QualityCheckTaskDetailFragment.QualityCheckDetailListener fragmentCallback,
                                         ItemListener itemListener,
                                         QualityCheckDetailImageViewRecyclerViewAdapter.OnImageActionListener imageListener,
                                         String taskId,String recordId,String inspectorId,String communityId,
                                         String operateFlag) {
        super(context);
        // The view-type field is final, so it must be assigned here; 0 is the only type this
        // adapter binds.
        detailItem = 0;
        this.context = context;
        this.fragmentCallback = fragmentCallback;
        this.itemListener = itemListener;
        this.imageListener = imageListener;
        this.taskId = taskId;
        this.recordId = recordId;
        this.inspectorId = inspectorId;
        this.communityId = communityId;
        this.operateFlag = operateFlag;
        // Each adapter instance builds its own DbOpenHelper and DAO from the given context.
        scoreRepository = new LocalDataDao(new DbOpenHelper(context));

    }

    /**
     * The update object carries only the fields that changed plus changeFlag. The DAO receives it
     * with the identifiers, and every caller passes the item's scoreItemId as qualityPictureId.
     */
    private void updateDbData(QualityCheckTaskScoreData qualityCheckTaskScoreData,String recordId,String taskId,
                              String inspectorId,String communityId,String qualityPictureId){

        AppLogger.debug("updateDbData-----qualityCheckTaskScoreData----->"+qualityCheckTaskScoreData.toString());


        // subscribeOn moves the DAO work onto the io scheduler, and observeOn delivers onNext and
        // onCompleted on the main thread.
        scoreRepository.updateQualityCheckTaskScore(qualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,qualityPictureId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                        AppLogger.debug("更改数据成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber casts each emitted value, so the DAO must emit
                        // QualityCheckTaskScoreData or this throws ClassCastException.
                        onScoreSaved((QualityCheckTaskScoreData) o);
                    }
                });

    }

    private void onScoreSaved(QualityCheckTaskScoreData qualityCheckTaskScoreData){

    }

    /**
     * 减分
     * @return  是否减分成功
     */
    private boolean decreaseScore(TextView scoreText){
        // Returns true only when it actually lowered the displayed text by one 0.5 step. On a
        // placeholder, a zero score or an unparseable text it leaves the text as it is and returns
        // false.
        boolean reduceSuccess = false;

        try{
            String scoreString = scoreText.getText().toString();
            float score = 0;
            // The "满分" placeholder stands for a score of 0, so there is nothing to subtract and
            // the method returns false.
            if(scoreString.contains("满分")){
                score = 0;
            }else{
                score = Float.parseFloat(scoreString);
            }

            if(score>0){
                // A float minus the double 0.5 gives a double, so 3.0 becomes the text "2.5" and
                // 1.0 becomes "0.5".
                scoreText.setText(String.valueOf(score - 0.5));
                reduceSuccess = true;
            }

        }catch (Exception e){

        }
        return reduceSuccess;

    }

    /**
     * 加分
     * @return 是否加分成功
     */
    private boolean increaseScore(TextView scoreText,QualityCheckTaskScoreData itemBean){
        // Returns true only when one 0.5 step was added. Starting from the placeholder gives 0 +
        // 0.5, so "满分5" becomes "0.5". A null or non-numeric full score throws inside the try and
        // yields false.
        boolean addSuccess = false;
        try{
            String scoreString = scoreText.getText().toString();
            float score;

            if(scoreString.contains("满分")){
                score = 0;
            }else{
                score = Float.parseFloat(scoreString);
            }
            float fullScore = Float.parseFloat(itemBean.getFullScore());

            // The step is allowed only while strictly below the full score: with full "5", "4.5"
            // becomes "5.0", and then "5.0" is refused.
            if(score < fullScore){
                scoreText.setText(String.valueOf(score + 0.5));
                addSuccess = true;
            }

        }catch (Exception e){

        }
        return addSuccess;



    }

    /**
     * Compares the two strings as floats, so "5" and "5.0" are equal. Null, empty or unparseable
     * input gives false instead of throwing.
     */
    private boolean isScoreEqual(String score1,String score2){
        boolean isScoreEqual = false;
        if(score1==null||score1.isEmpty()||score2==null||score2.isEmpty()){
            isScoreEqual = false;
        }else {
            try{
                float fullScore = Float.parseFloat(score1);
                float currentScore = Float.parseFloat(score2);
                if(fullScore == currentScore){
                    isScoreEqual = true;
                }
            }catch (Exception e){

            }

        }
        return isScoreEqual;
    }

    /**
     * 判断是否得了满分，若是则不即可添加照片，反之则显示添加照片的按钮，将照片列表展开
     */
    private boolean isFullScore(TextView scoreTextView,QualityCheckTaskScoreData itemBean){
        // Returns true when the displayed number is at or above the full score, and also when
        // parsing fails, which includes empty text. Text carrying the placeholder skips the check
        // and returns false. With full "5": "5.0" gives true, "4.5" gives false and "满分5" gives
        // false.
        boolean isFullScore =false;
        if(TextUtils.isEmpty(scoreTextView.getText().toString())||!scoreTextView.getText().toString().contains("满分")){
            try{
                float score = Float.parseFloat(scoreTextView.getText().toString());
                float fullScore = Float.parseFloat(itemBean.getFullScore());
                if(score<fullScore){
                    isFullScore = false;

                }else {
                    isFullScore = true;
                }

            }catch (Exception e){
                isFullScore = true;
            }
        }
        return isFullScore;
    }
    /**
     * Fetches the item at this position and binds the name and popup. It then wires either the
     * editable controls (score buttons, text watchers, photo adapter with add button) or the
     * read-only view. Score listeners capture this item and the bind-time position. The text
     * watchers look the item up again by the holder's layout position at the moment of typing.
     */
    @Override
    public void bindDetailItem(final DetailItemViewHolder vh, int position) {
        AppLogger.debug("bindViewHolder------------->position------------>"+position);
        AppLogger.debug("bindViewHolder------->vh.position----->"+vh.getLayoutPosition());
        // Listeners created below keep a reference to this exact object and write the new score
        // into it directly, so the list and the screen stay in step without a reload.
        final QualityCheckTaskScoreData qualityCheckTaskScoreData = getItems().get(position);
        AppLogger.debug("qualityCheckTaskScoreData.id----->"+qualityCheckTaskScoreData.getScoreItemId()+"---hashCode---->"+qualityCheckTaskScoreData.hashCode());
        vh.scoreName.setText(qualityCheckTaskScoreData.getScoreItemName());

        // Tapping the name area builds a new popup for this item each time.
        vh.scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreStandardPopView scoreStandardPopView = new ScoreStandardPopView(context,qualityCheckTaskScoreData);

                int[] location = new int[2];
                vh.scoreName.getLocationOnScreen(location);

                AppLogger.debug("width---->"+location[0]+"----height---->"+location[1]+
                        "---screenHeight--->"+screenHeight*0.75);
                // Rows whose top lies below three quarters of screenHeight get the popup placed at
                // the row's own y rather than dropped below it. With a height of 1920 the limit is
                // 1440, so a row at y 1500 uses showAtLocation. If screenHeight was never set, the
                // limit is 0 and nearly every row takes this path.
                if(location[1] > screenHeight*0.75 ){
                    scoreStandardPopView.showAtLocation(vh.scoreName, Gravity.NO_GRAVITY, 0, location[1]);
                }else {
                    scoreStandardPopView.showAsDropDown(vh.scoreName,0,0);
                }

            }
        });

        // getCurrentFlag must not be null here, because isEmpty is called on it. Only "0" leads to
        // the editable row; any other flag falls to the read-only branch.
        if(!qualityCheckTaskScoreData.getCurrentFlag().isEmpty()&&qualityCheckTaskScoreData.getCurrentFlag().equals("0")){
            AppLogger.debug("position---->"+position+"currentScore---->"+qualityCheckTaskScoreData.getCurrentScore()+"------fullScore---->"+
                    qualityCheckTaskScoreData.getFullScore());
            // An empty, "0" or "0.0" score shows the placeholder in the light colour, so with full
            // "5" the text is "满分5". Any other stored score is shown as is in the dark colour.
            if(TextUtils.isEmpty(qualityCheckTaskScoreData.getCurrentScore())||
                    "0.0".equals(qualityCheckTaskScoreData.getCurrentScore())||"0".equals(qualityCheckTaskScoreData.getCurrentScore())){
                vh.scoreText.setText("满分"+qualityCheckTaskScoreData.getFullScore());
                vh.scoreText.setTextColor(context.getResources().getColor(R.color.setBlack_Light));

            }else {
                vh.scoreText.setText(qualityCheckTaskScoreData.getCurrentScore());
                vh.scoreText.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
            }

            // Holders are recycled, and the read-only branch disables these fields, so they must
            // be enabled again on every editable bind.
            vh.causeEdit.setEnabled(true);
            vh.opinionEdit.setEnabled(true);

            vh.addScoreLayout.setVisibility(View.VISIBLE);
            vh.addScoreText.setVisibility(View.VISIBLE);

            // scoreText2 carries the read-only "分" text, so it is hidden while the step buttons
            // and their layout are shown.
            vh.scoreText2.setVisibility(View.GONE);

            // A new photo adapter is made on every bind and is told this row's position and
            // RecyclerView.
            final QualityCheckDetailImageViewRecyclerViewAdapter detailImageViewRecyclerViewAdapter =
                    new QualityCheckDetailImageViewRecyclerViewAdapter(context,position,itemListener,vh.photoRecyclerView);

            // This is a numeric comparison, so "5.0" against "5" also hides the expand
            // area.
            if(isScoreEqual(qualityCheckTaskScoreData.getFullScore(),qualityCheckTaskScoreData.getCurrentScore())){
                vh.expandLayout.setVisibility(View.GONE);
            }else{
                vh.expandLayout.setVisibility(View.VISIBLE);
            }

            // Photos are laid out in a grid three columns wide.
            vh.photoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context,3));
            vh.photoRecyclerView.setAdapter(detailImageViewRecyclerViewAdapter);
            vh.photoRecyclerView.setHasFixedSize(false);

            //给图片适配器设置监听器
            detailImageViewRecyclerViewAdapter.setListener(imageListener);
            detailImageViewRecyclerViewAdapter.setItems(qualityCheckTaskScoreData.getPictureList());


            if(qualityCheckTaskScoreData.getCurrentFlag().equals("1")){
            }
            // One tap lowers the score by 0.5 and saves it at once. Without permission, a snackbar
            // is shown and nothing changes.
            vh.limitScoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(operateFlag.equals("1")){
                        // Nothing is saved when decreaseScore refuses, for example when the score
                        // is already 0 or the text is still the placeholder.
                        if(decreaseScore(vh.scoreText)){

                            // Dropping below full reveals the reason, suggestion and photo area,
                            // and notifyItemChanged rebinds the row so its other parts match the
                            // new score.
                            if(isFullScore(vh.scoreText,qualityCheckTaskScoreData)){
                                vh.expandLayout.setVisibility(View.GONE);
                            }else{
                                vh.expandLayout.setVisibility(View.VISIBLE);
                                notifyItemChanged(position);
                            }
                            QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                            String scoreText = vh.scoreText.getText().toString();
                            // The placeholder is stored as "0.0", the same value the bind step
                            // turns back into the placeholder.
                            if(scoreText.contains("满分")){
                                updateQualityCheckTaskScoreData.setCurrentScore("0.0");

                            }else{
                                updateQualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                            }
                            // The in-memory item takes the displayed text so that a later rebind
                            // shows the same value.
                            qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                            updateQualityCheckTaskScoreData.setChangeFlag("1");
                            updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,qualityCheckTaskScoreData.getScoreItemId());
                        }
                    }else{
                        Snackbar.make(v, context.getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT)
                                .show();
                    }

                }
            });

            // During a long press each tick only changes the screen and the in-memory item; the
            // single save happens in onRepeatEnd when the press ends.
            vh.limitScoreButton.setLongClickRepeatListener(new LongClickButton.RepeatListener() {
                @Override
                public void onRepeat() {


                    if(operateFlag.equals("1")&&decreaseScore(vh.scoreText)){
                        qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                        // Once the text reads "0" or "0.0", the button is told to suppressRepeat,
                        // since further ticks could not lower the score anyway.
                        if("0".equals(vh.scoreText.getText().toString())||"0.0".equals(vh.scoreText.getText().toString())){
                            vh.limitScoreButton.suppressRepeat();
                        }
                        if(isFullScore(vh.scoreText,qualityCheckTaskScoreData)){
                            vh.expandLayout.setVisibility(View.GONE);

                        }else{
                            vh.expandLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onRepeatEnd() {
                    // Ends without saving when edits are not permitted, matching the check made on
                    // every tick.
                    if(!operateFlag.equals("1")){
                        return;
                    }
                    AppLogger.debug("长按结束减分.............");

                    QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                    String scoreText = vh.scoreText.getText().toString();
                    if(scoreText.contains("满分")){
                        updateQualityCheckTaskScoreData.setCurrentScore("0.0");

                    }else{
                        updateQualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                    }
                    qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                    updateQualityCheckTaskScoreData.setChangeFlag("1");
                    updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,qualityCheckTaskScoreData.getScoreItemId());
                    // The rebind after saving lets the row recompute the placeholder, the colour
                    // and the expand area from the final value.
                    notifyItemChanged(position);
                }
            });


            // One tap raises the score by 0.5 and saves it. If the placeholder was showing, the
            // colour switches to dark first, because the placeholder is replaced by a number such
            // as "0.5".
            vh.addScoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(operateFlag.equals("1")){
                        String scoreText = vh.scoreText.getText().toString();
                        if(scoreText.contains("满分")){
                            vh.scoreText.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                        }
                        if(increaseScore(vh.scoreText,qualityCheckTaskScoreData)){
                            if(isFullScore(vh.scoreText,qualityCheckTaskScoreData)){
                                // Reaching the full score triggers a rebind, where isScoreEqual
                                // hides the expand area for this row.
                                notifyItemChanged(position);
                                vh.expandLayout.setVisibility(View.GONE);
                            }else{
                                vh.expandLayout.setVisibility(View.VISIBLE);

                            }
                            QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                            // Unlike the minus path, the in-memory item is updated before the
                            // update object is filled; both receive the same displayed text.
                            qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                            if(vh.scoreText.getText().toString().contains("满分")){
                                updateQualityCheckTaskScoreData.setCurrentScore("0.0");
                            }else{
                                updateQualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                            }
                            updateQualityCheckTaskScoreData.setChangeFlag("1");
                            updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,qualityCheckTaskScoreData.getScoreItemId());
                        }
                    }else{
                        Snackbar.make(v, context.getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT)
                                .show();
                    }


                }
            });

            // Mirrors the minus long press: ticks change only the screen and memory, each tick
            // rebinds once the full score is reached, and the end of the press saves once.
            vh.addScoreButton.setLongClickRepeatListener(new LongClickButton.RepeatListener() {
                @Override
                public void onRepeat() {
                    if(!operateFlag.equals("1")){
                        return;
                    }
                    String scoreText = vh.scoreText.getText().toString();
                    if(scoreText.contains("满分")){
                        vh.scoreText.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                    }
                    if(increaseScore(vh.scoreText,qualityCheckTaskScoreData)){

                        qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                        if(isFullScore(vh.scoreText,qualityCheckTaskScoreData)){
                            // At the full score further steps would be refused, so the repeat is
                            // suppressed before the rebind.
                            vh.addScoreButton.suppressRepeat();

                            notifyItemChanged(position);

                            vh.expandLayout.setVisibility(View.GONE);

                        }else{
                            vh.expandLayout.setVisibility(View.VISIBLE);
                        }
                    }


                }

                // Saves the final value once. Unlike the minus button, no rebind follows here; the
                // rebind happened on the tick that reached full.
                @Override
                public void onRepeatEnd() {
                    if(!operateFlag.equals("1")){
                        return;
                    }
                    AppLogger.debug("长按结束加分.............");

                    QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                    qualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                    String scoreText = vh.scoreText.getText().toString();
                    if(scoreText.contains("满分")){
                        updateQualityCheckTaskScoreData.setCurrentScore("0.0");
                    }else{
                        updateQualityCheckTaskScoreData.setCurrentScore(vh.scoreText.getText().toString());
                    }
                    updateQualityCheckTaskScoreData.setChangeFlag("1");
                    updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,qualityCheckTaskScoreData.getScoreItemId());
                }
            });



            // A recycled holder still carries the watcher from its previous row in its tag.
            // Removing it first stops the setText below from saving one row's text into another
            // row and keeps watchers from stacking up.
            if(vh.opinionEdit.getTag() instanceof TextWatcher){
                vh.opinionEdit.removeTextChangedListener((TextWatcher) vh.opinionEdit.getTag());
            }
            // The stored text is loaded before the new watcher is attached, so filling the field
            // does not count as an edit.
            vh.opinionEdit.setText(qualityCheckTaskScoreData.getSuggest());

            TextWatcher suggestTextWatcher = new TextWatcher() {

                // Caps the suggestion text; a value of 0 would turn the cap off.
                int maxLength = 50;//指定最大输入字符
                private CharSequence lastText;
                private int selStart;
                private int selEnd;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }  //输入时被调用

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count){
                    lastText = s;
                } //输入文字时触发

                @Override
                public void afterTextChanged(Editable s) {  //输入结束后被调用
                    // The cursor and selection are read after the change, because the truncation
                    // rule needs to know where the new text ended.
                    selStart = vh.opinionEdit.getSelectionStart();
                    selEnd = vh.opinionEdit.getSelectionEnd();
                    // Input is capped at 50 characters. For example, pasting 52 characters into
                    // an empty field gives delete(50, 52). A mid-text insert instead removes the
                    // excess characters just before the cursor. Calling setText here runs this
                    // watcher again, with text already within the limit.
                    if (maxLength != 0 && lastText.length() > maxLength) {
                        if(selStart >= lastText.length() - maxLength){     //光标前的字符足够时，删除光标前多出的字符
                            s.delete(selStart - (lastText.length() - maxLength), selEnd);
                        }else{      //否则移除最大值以后的文字
                            s.delete(maxLength, lastText.length());
                        }
                        int tempSelection = selStart;   //存储之前的位置
                        vh.opinionEdit.setText(s);
                        vh.opinionEdit.setSelection(s.length());   //光标移到末尾
                        // Shown whenever text had to be cut, stating the 50-character limit.
                        Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                    }

                    AppLogger.debug("s---->"+s.toString()+"---suggest---->"+getItems().get(vh.getLayoutPosition()).getSuggest());
                    // Saves only when the text differs from the stored suggestion. After a
                    // truncation, the nested watcher run saves the cut text first, so the outer
                    // run finds it equal and does not save again.
                    if(operateFlag.equals("1")&&!s.toString().equals(getItems().get(vh.getLayoutPosition()).getSuggest())){
                        QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                        updateQualityCheckTaskScoreData.setSuggest(s.toString());
                        // The item in the list is updated before the save, so later comparisons
                        // see the new text.
                        getItems().get(vh.getLayoutPosition()).setSuggest(s.toString());
                        updateQualityCheckTaskScoreData.setChangeFlag("1");
                        updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,getItems().get(vh.getLayoutPosition()).getScoreItemId());

                    }
                }
            };
            vh.opinionEdit.addTextChangedListener(suggestTextWatcher);
            // The tag keeps this watcher so that the next bind of this holder can remove it.
            vh.opinionEdit.setTag(suggestTextWatcher);

            AppLogger.debug("edit.position---->"+vh.causeEdit.getText());
            // Same remove, load, then attach order as the suggestion field, applied to the
            // reduction reason.
            if(vh.causeEdit.getTag() instanceof TextWatcher){
                vh.causeEdit.removeTextChangedListener((TextWatcher) vh.causeEdit.getTag());
            }
            vh.causeEdit.setText(qualityCheckTaskScoreData.getReduceReason());

            // Same 50-character cap and truncation rule as the suggestion watcher.
            TextWatcher reduceReasonTextWatcher = new TextWatcher() {

                int maxLength = 50;//指定最大输入字符
                private CharSequence lastText;
                private int selStart;
                private int selEnd;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }  //输入时被调用

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count){
                    lastText = s;
                } //输入文字时触发

                @Override
                public void afterTextChanged(Editable s) {  //输入结束后被调用
                    selStart = vh.causeEdit.getSelectionStart();
                    selEnd = vh.causeEdit.getSelectionEnd();
                    if (maxLength != 0 && lastText.length() > maxLength) {
                        if(selStart >= lastText.length() - maxLength){     //光标前的字符足够时，删除光标前多出的字符
                            s.delete(selStart - (lastText.length() - maxLength), selEnd);
                        }else{      //否则移除最大值以后的文字
                            s.delete(maxLength, lastText.length());
                        }
                        int tempSelection = selStart;   //存储之前的位置
                        vh.causeEdit.setText(s);
                        vh.causeEdit.setSelection(s.length());   //光标移到末尾
                        Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                    }
                    AppLogger.debug("layoutposition----->"+vh.getLayoutPosition());

                    AppLogger.debug("position----->"+position+"---getItem.reduceReason---->"+getItems().get(position).getReduceReason());
                    AppLogger.debug("s---->"+s.toString()+"---reduceReason---->"+getItems().get(vh.getLayoutPosition()).getReduceReason()
                    +"---hashCode--->"+qualityCheckTaskScoreData.hashCode());

                    // Saves only on a real change and with permission; the item is found by its
                    // current layout position, not by the position captured at bind.
                    if(operateFlag.equals("1") && !s.toString().equals(getItems().get(vh.getLayoutPosition()).getReduceReason())){
                        QualityCheckTaskScoreData updateQualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                        updateQualityCheckTaskScoreData.setReduceReason(s.toString());
                        getItems().get(vh.getLayoutPosition()).setReduceReason(s.toString());
                        updateQualityCheckTaskScoreData.setChangeFlag("1");
                        updateDbData(updateQualityCheckTaskScoreData,recordId,taskId,inspectorId,communityId,getItems().get(vh.getLayoutPosition()).getScoreItemId());

                    }
                }
            };

            vh.causeEdit.addTextChangedListener(reduceReasonTextWatcher);
            vh.causeEdit.setTag(reduceReasonTextWatcher);
        }else{
            // Read-only branch: the score cannot be changed and the form is shown disabled.
            AppLogger.debug("position----->"+position+"----currentFlag---->"+qualityCheckTaskScoreData.getCurrentFlag());
            // getCurrentScore must not be null here. An empty score, or one equal to the full
            // score, hides the reason, suggestion and photo area, so only the score text is shown.
            if(qualityCheckTaskScoreData.getCurrentScore().isEmpty()||isScoreEqual(qualityCheckTaskScoreData.getFullScore(),qualityCheckTaskScoreData.getCurrentScore())){
                vh.expandLayout.setVisibility(View.GONE);


            }else{
                vh.expandLayout.setVisibility(View.VISIBLE);
                // Fields are disabled because this row is for viewing only.
                vh.causeEdit.setEnabled(false);
                vh.opinionEdit.setEnabled(false);
                QualityCheckDetailImageViewRecyclerViewAdapter detailImageViewRecyclerViewAdapter =
                        new QualityCheckDetailImageViewRecyclerViewAdapter(context,position,itemListener,vh.photoRecyclerView);
                // With no current score the full score text is shown instead.
                if(qualityCheckTaskScoreData.getCurrentScore()==null||qualityCheckTaskScoreData.getCurrentScore().isEmpty()){
                    vh.scoreText.setText(qualityCheckTaskScoreData.getFullScore());

                }else{
                    vh.scoreText.setText(qualityCheckTaskScoreData.getCurrentScore());
                }
                // Watchers from an earlier editable bind are removed, so the setText calls below
                // do not trigger saves and the disabled fields stop watching for input.
                if(vh.causeEdit.getTag() instanceof TextWatcher){
                    vh.causeEdit.removeTextChangedListener((TextWatcher) vh.causeEdit.getTag());
                }
                if(vh.opinionEdit.getTag() instanceof TextWatcher){
                    vh.opinionEdit.removeTextChangedListener((TextWatcher) vh.opinionEdit.getTag());
                }
                vh.causeEdit.setText(qualityCheckTaskScoreData.getReduceReason());
                vh.opinionEdit.setText(qualityCheckTaskScoreData.getSuggest());

                vh.photoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context,3));
                vh.photoRecyclerView.setAdapter(detailImageViewRecyclerViewAdapter);
                vh.photoRecyclerView.setHasFixedSize(false);

                //不显示添加照片按钮
                detailImageViewRecyclerViewAdapter.setShowAddButton(false);
                //给图片适配器设置监听器
                detailImageViewRecyclerViewAdapter.setListener(imageListener);
                detailImageViewRecyclerViewAdapter.setItems(qualityCheckTaskScoreData.getPictureList());
            }

            // The step controls are hidden and scoreText2 is shown with the unit appended, so
            // "4.5" reads "4.5分" and an empty score reads just "分".
            vh.addScoreLayout.setVisibility(View.GONE);
            vh.addScoreText.setVisibility(View.GONE);
            vh.scoreText2.setVisibility(View.VISIBLE);
            vh.scoreText2.setText(qualityCheckTaskScoreData.getCurrentScore()+"分");
        }
    }

    @Override
    public void createDetailItemView(DetailItemViewHolder vh, View view, ViewGroup container) {

    }

    /**
     * Implemented by the caller and handed to each row's photo adapter together with that row's
     * position and its photo RecyclerView.
     */
    public interface ItemListener{
        void onRecyclerItem(RecyclerView recyclerView, int parentPosition);
    }

    /**
     * Should be called before any popup is opened, because popup placement compares the row's
     * height against three quarters of this value.
     */
    public void setScreenHeight(int height) {
        this.screenHeight = height;
    }
}
