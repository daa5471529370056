/*
 * Clickable text span whose action depends on the form of its URL. A "tel:" URL opens a
 * CallPhoneDialog with the number. A "mailto:" URL asks for confirmation and then sends an
 * ACTION_SEND intent. When the span text equals the image marker, the URL opens in the photo
 * viewer as its only picture. Any other URL is opened with ACTION_VIEW. An empty URL does nothing,
 * and any exception is only printed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.belnevio.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;

import java.util.ArrayList;

public class LinkSpan extends ClickableSpan {

    private Context context;
    private String url;
    private String text;

    public LinkSpan(Context context, String url, String text) {
        this.context = context;
        this.url = url;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Checks run in order, so the tel and mailto prefixes win over the image-marker
                // text test.
                if (url.startsWith("tel:")) {
                    CallPhoneDialog dialog = new CallPhoneDialog(context, 0);
                    // replaceAll removes every "tel:" occurrence. For example, "tel:12345" becomes
                    // "12345".
                    dialog.setPhoneNumber(url.replaceAll("tel:", ""));
                    dialog.show();
                } else if (url.startsWith("mailto:")) {
                    ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(context);
                    confirmDialog2.setPhoneNumber("是否发送邮件");
                    confirmDialog2.setListener(new ConfirmDialog2.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Intent data=new Intent(Intent.ACTION_SEND);
                            // The mailto URI is set as the data, with "plain/text" as the type.
                            data.setDataAndType(Uri.parse(url), "plain/text");
                            // Starts the activity only if some app can handle the intent.
                            // Otherwise a toast is shown.
                            if(JpushHelper.isIntentResolvable(context, data)){
                                context.startActivity(data);
                            }else {
                                Toast.makeText(context, "未找到匹配程序", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog2.show();
                } else if (TextUtils.equals("[图片]", text)) {
                    ArrayList<String> picList = new ArrayList<>();
                    picList.add(url);
                    Intent intent = new Intent(context, PhotoViewPagerActivity.class);
                    // The viewer receives a one-element list, starting position 0 and type 3.
                    intent.putExtra("picList", picList);
                    intent.putExtra("position", 0);
                    intent.putExtra("type", 3);
                    context.startActivity(intent);
                } else {
                    // 处理网址链接
                    Intent it = new Intent();
                    Uri uri = Uri.parse(url);
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);

                    // Without this check, startActivity would be called on an intent that no app
                    // can handle.
                    boolean intentResolvable = JpushHelper.isIntentResolvable(context, it);
                    if (intentResolvable) {
                        context.startActivity(it);
                    } else {
                        Toast.makeText(context, "未找到匹配程序", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link drawing but turns off the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

}
