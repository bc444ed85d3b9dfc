/*
 * Shows one news article in a single NewsReaderFragment page, taking its URL from the "news_url"
 * extra. If that URL equals the "last-news-url" saved in shared preferences, the item is marked
 * read by storing "last-news-readed" as true.
 */
package hu.gallaren.idokep2.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import hu.gallaren.idokep2.fragment.NewsReaderFragment;

import java.util.ArrayList;

public class NewsReaderActivity extends INBaseActivity {

	public String newsUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMenuTouchEnabled(false);
		// Extras must be present, as createIntent guarantees; starting without them throws
		// NullPointerException.
		newsUrl = getIntent().getExtras().getString("news_url");

		SharedPreferences prefs = getSharedPreferences(
				"idokep-gallaren-prefs", 0);
		// The "invalid" default makes the comparison fail when no URL has been stored yet, so
		// nothing is marked.
		String lastNewsUrl = prefs.getString("last-news-url", "invalid");
		if (lastNewsUrl.equals(newsUrl))
			prefs.edit().putBoolean("last-news-readed", true).commit();
	}

	@Override
	protected final int getMenuResId() {
		return -1;
	}

	@Override
	protected final ArrayList createFragments() {
		ArrayList list = new ArrayList();
		list.add(new NewsReaderFragment());
		return list;
	}

	@Override
	protected final boolean hasTabs() {
		return false;
	}

	public static Intent createIntent(Context context, String newsUrl) {
		Intent intent = new Intent(context, NewsReaderActivity.class);
		intent.putExtra("news_url", newsUrl);

		return intent;
	}

	public static PendingIntent createPendingIntent(Context context, String newsUrl) {
		// Uses the same NEW_TASK and FLAG_UPDATE_CURRENT setup as the other activities' pending
		// intents.
		Intent intent = createIntent(context, newsUrl);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
