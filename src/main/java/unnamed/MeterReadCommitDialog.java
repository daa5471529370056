/*
 * Collects the current meter reading in a titleless dialog and checks it against the previous
 * reading. An accepted value goes to the caller's Handler as a Message with what = 0 and the
 * entered text as obj. The constructor builds the views and listeners, setPreviousReading supplies
 * the value that the live check and the confirm check compare against, and onClick routes each
 * button. When confirm sees a reading below the previous one, it swaps input layout1 for warning
 * layout2. The warning's confirm button then sends the same message anyway, and its cancel button
 * swaps back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

/**
 * 输入本期读数的对话框
 */
@SuppressLint("NewApi") public class MeterReadCommitDialog extends Dialog implements
        View.OnClickListener{
    private static final String TAG = MeterReadCommitDialog.class.getSimpleName();
    private LayoutInflater inflater;
    private TextView nameView,beforeDataView;		
    private ImageView closeView,errorIcon;		
    private EditTextWithDelete editText;		
    private TextView confirmView;		
    private Context context;
    private Handler handler;
    /**
     * Stays null until setPreviousReading is called; the text listener replaces a null or empty
     * value with "0".
     */
    private String meterReading;//上期读数
    
    //输入本期提示框错误页面
    private RelativeLayout layout1,layout2;
    /**
     * Inflated lazily by showErrorLayout and added to layout2 once; a non-null value means it and
     * its two buttons are already wired.
     */
    private View errorView;
    private TextView errorCancelButton;
    private TextView errorConfirmButton;
	    
    public MeterReadCommitDialog(Context context, int themeResId, String name, Handler handler) {  
	        super(context, themeResId);
	        this.context = context;
	        this.handler = handler;
	        
	        // Must run before setContentView, because window features cannot be requested once
	        // content has been set.
	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
	        setContentView(R.layout.dialog_meterread_commit);
	        inflater = LayoutInflater.from(context);
	        
	        nameView = (TextView)findViewById(R.id.dialog_meterread_commit_name);
	        nameView.setText(name);
	        
	        
	        beforeDataView = (TextView)findViewById(R.id.dialog_meterread_commit_beforedata);
	        
	        
	        //初始化那两个布局
	        layout1 = (RelativeLayout)findViewById(R.id.dialog_meterread_commit_layout_1);
	        layout2 = (RelativeLayout)findViewById(R.id.dialog_meterread_commit_layout_2);
	        
	        closeView = (ImageView)findViewById(R.id.dialog_meterread_commit_close);
	        closeView.setOnClickListener(this);
	        
	        errorIcon = (ImageView)findViewById(R.id.dialog_meterread_commit_error);
	        
	        editText = (EditTextWithDelete)findViewById(R.id.dialog_meterread_commit_edittext);
	        editText.setDrawableFlag(false);
	        editText.setContext(context);
	        editText.setContsSize(8);
	        
	        confirmView = (TextView)findViewById(R.id.dialog_meterread_commit_confirm);
	        confirmView.setOnClickListener(this);
	        
	        super.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					
				}
			});
		        
	        super.setOnShowListener(new OnShowListener() {			
				@Override
				public void onShow(DialogInterface dialog) {
					// Clears any reading left from an earlier showing, so each showing starts with
					// an empty field.
					editText.setText("");					 
				}
			});
	        
	        editText.setListener(new EditTextWithDelete.OnTextChangeListener() {
				
				@Override
				public void onTextChange(String text) {
					Log.v(TAG, "textChanged..................text----->"+text);
					//实现当本次的数据小于上次的数据时给一个提醒
					//获取当前读数和上期读数，并且做比较
					try {
						// Empty text hides the icon, and any non-empty text is parsed as a float.
						// For example, with a previous reading of "120.5", typing "100" shows the
						// warning icon, while "130" or "120.5" shows the checked icon.
						if(editText.getText().toString() != null && !"".equals(editText.getText().toString())){
							if(meterReading == null || "".equals(meterReading)){
								// Writes "0" into the field itself, so a later confirm compares
								// against zero instead of skipping its check.
								meterReading = "0";
							}
							// Float.parseFloat throws on non-numeric text such as "1.2.3"; the
							// catch then shows a toast and leaves the icon as it was.
							if(Float.parseFloat(editText.getText().toString())<Float.parseFloat(meterReading)){
								errorIcon.setVisibility(View.VISIBLE);
								errorIcon.setBackgroundResource(R.drawable.cb_icon_warning);
							}else{
								errorIcon.setVisibility(View.VISIBLE);
								errorIcon.setBackgroundResource(R.drawable.cb_btn_checked);
							}
						}else{
							errorIcon.setVisibility(View.INVISIBLE);
						}
					} catch (Exception e) {
						//数据非法情况，只能是数字
						Toast.makeText(context, "数据格式不正确！", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
	        
	}
	 
	/**
	 * Inflates the warning view on first use, then makes layout2 visible and hides layout1, each
	 * only when its visibility needs to change.
	 */
	private void showErrorLayout(){
		if(errorView == null){
			//加载防误提醒主布局
			errorView = LayoutInflater.from(context).inflate(R.layout.dialog_meterread_commit_error, null);
			errorCancelButton  = (TextView) errorView.findViewById(R.id.dialog_meterread_commit_error_cancel);
			errorCancelButton.setOnClickListener(this);
			errorConfirmButton = (TextView) errorView.findViewById(R.id.dialog_meterread_commit_error_confirm);
			errorConfirmButton.setOnClickListener(this);
			
			layout2.addView(errorView);
		}
		if(layout2.getVisibility() == View.GONE){
			layout2.setVisibility(View.VISIBLE);
		}
		if(layout1.getVisibility() == View.VISIBLE){
			layout1.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shares beforeDataView with setPreviousReading, so whichever runs last sets the text; null or
	 * empty text hides the line.
	 */
	public void setHintText(String hint){
		beforeDataView.setText(hint);
		if(hint != null && !"".equals(hint))
			beforeDataView.setVisibility(View.VISIBLE);
		else 
			beforeDataView.setVisibility(View.GONE);
	}
	
    /**
     * 说明：设置上期读数，同时修改提示
     * 参数： @param previousReading
     * 返回值：void
     */
    public void setPreviousReading(String previousReading){
    	// The label gets a fixed prefix but its visibility is left as it is.
    	meterReading = previousReading;
    	beforeDataView.setText("上期读数："+previousReading);
    }
    
	
    @Override  
    public void onClick(View v) {  
        // Each case is a view id that was registered in the constructor or in showErrorLayout.
        switch (v.getId()) {
	        case R.id.dialog_meterread_commit_close:
	        	
	        	if(isShowing())
	            this.dismiss();
	        	break;	
	        case R.id.dialog_meterread_commit_confirm:
	        	if(editText.getText().toString() != null && !"".equals(editText.getText().toString())){
	        		//数据格式
	        		try {
						// A null previous reading skips the check and sends the value directly.
						// With a previous reading of "50" and input "40", the warning layout is
						// shown and nothing is sent; an input of "50" or more falls through to the
						// message.
						if(meterReading != null && (Float.parseFloat(meterReading)>Float.parseFloat(editText.getText().toString()))){
			    			showErrorLayout();
			    			return;
			    		}
					} catch (NumberFormatException e) {
						Toast.makeText(context, "数据格式不正确！", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						return;
					}
					// The dialog does not dismiss itself after sending.
					Message message = new Message();
					message.what = 0;
					message.obj = editText.getText().toString();
					handler.sendMessage(message);
	        	}else{
	        		Toast.makeText(context, "输入读数为空", Toast.LENGTH_LONG).show();
	        	}
	        	break;
	        case R.id.dialog_meterread_commit_error_cancel:
	        	// Returns to the input layout and keeps the entered text.
	        	if(layout2.getVisibility() == View.VISIBLE){
	        		layout2.setVisibility(View.GONE);
	        	}
	        	if(layout1.getVisibility() == View.GONE){
	        		layout1.setVisibility(View.VISIBLE);
	        	}
	        	break;
	        case R.id.dialog_meterread_commit_error_confirm:
	        		// Sends the entered text without a further check, accepting a reading below
	        		// the previous one; layout2 stays visible.
	        		Message message = new Message();
					message.what = 0;
					message.obj = editText.getText().toString();
					handler.sendMessage(message);
	        	break;
	        default:  
	            break;  
        }  
    }  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState); 
		// Sizes the window to 85% of the display width, e.g. 918 px on a 1080 px display, with
		// height following the content; the int cast drops the fraction.
		int dmWidth = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
		getWindow().setLayout(dmWidth, LayoutParams.WRAP_CONTENT);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
    
}
