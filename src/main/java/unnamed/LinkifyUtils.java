package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

public class LinkifyUtils {

	/**
	 * Renders HTML into tv and makes its links clickable through LinkSpan. This covers both anchor
	 * tags and plain-text URLs that Linkify finds.
	 */
	public static void setHtmlText(final Context context, final TextView tv,
			String htmlText, int linkifyMask) {
		tv.setText(Html.fromHtml(htmlText));
		CharSequence current = tv.getText();
		/*
		 * Replace the URL spans of the current text with LinkSpans.
		 */
		if (current instanceof Spannable) {
			// Clearing first lets append put back the span-edited text as the only content.
			tv.setText(""); // Clear current text.

			Spannable spanText = (Spannable) current;

			// getSpans(int start, int end, Class<T> type)
			URLSpan[] spans = spanText.getSpans(0, spanText.length(),
					URLSpan.class);
			for (URLSpan span : spans) {
				int start = spanText.getSpanStart(span);
				int end = spanText.getSpanEnd(span);
				String linkText = spanText.subSequence(start, end).toString();
				LinkSpan customSpan = new LinkSpan(context, span.getURL(),
						linkText);
				// LinkSpan is added over the existing URLSpan range rather than replacing it.
				spanText.setSpan(customSpan, start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Reset the text for display.
			tv.append(spanText);
		}
		// Apply Linkify to locate URLs
		Linkify.addLinks(tv, linkifyMask);
		// Set after Linkify.addLinks, which may install its own movement method. Setting it here
		// makes SpanClickMovement the one that handles taps.
		tv.setMovementMethod(new SpanClickMovement());
		// Get the updated text
		current = tv.getText();

		// A second pass covers the URLSpans that Linkify just added for bare URLs.
		if (current instanceof Spannable) {
			tv.setText(""); // Clear current text.
			Spannable spanText = (Spannable) current;

			// getSpans(int start, int end, Class<T> type)
			URLSpan[] spans = spanText.getSpans(0, spanText.length(),
					URLSpan.class);
			for (URLSpan span : spans) {
				int start = spanText.getSpanStart(span);
				int end = spanText.getSpanEnd(span);
				String linkText = spanText.subSequence(start, end).toString();
				LinkSpan customSpan = new LinkSpan(context, span.getURL(),
						linkText);
				spanText.setSpan(customSpan, start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Reset the text for display.
			tv.append(spanText);
		}

	}
}
