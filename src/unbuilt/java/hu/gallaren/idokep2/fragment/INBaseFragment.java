/*
 * Base for the app's fragments: each supplies a title through getTitle, activities are started
 * through the hosting activity, and bindNewsItem fills a news card from WeatherData.
 */
package hu.gallaren.idokep2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hu.gallaren.idokep2.R;
import hu.gallaren.idokep2.application.IdokepApplication;

import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.WeatherData;

public abstract class INBaseFragment extends Fragment {

	public abstract String getTitle(Context context);

    /**
     * Starts the activity through the hosting activity.
     */
    @Override
    public void startActivity(Intent intent) {
		getActivity().startActivity(intent);
	}

    protected final void bindNewsItem(WeatherData news, boolean useColor, View root, View.OnClickListener onClickListener) {
        // Looks up the card views by their fixed ids in root and delegates to the static overload.
        bindNewsItem(news, useColor, root.findViewById(R.id.weather_news_container),
				(TextView) root.findViewById(R.id.weather_news_title), (TextView) root.findViewById(R.id.weather_news_subtitle),
				(ImageView) root.findViewById(R.id.weather_news_image), onClickListener);
	}

	protected static void bindNewsItem(WeatherData news, boolean useColor, View root, TextView label,
			TextView subLabel, ImageView imageView, View.OnClickListener onClickListener) {
		// A null or invalid item hides the whole card.
		if ((news == null) || (!news.isValid())) {
			root.setVisibility(View.GONE);
		} else {
			root.setVisibility(View.VISIBLE);
			// The link is stored as the tag, where click handlers read it back.
			root.setTag(news.link);
			root.setOnClickListener(onClickListener);
			if (useColor) {
				// Color.parseColor throws IllegalArgumentException for an unrecognised color
				// string.
				root.setBackgroundColor(Color.parseColor(news.backgroundColor));
			}
			label.setText(news.title);
			// The subtitle view is optional and is skipped when null.
			if (subLabel != null) {
				subLabel.setText(news.subtitle);
			}
            // The image is loaded by the shared ImageLoader with the application's main display
            // options.
            ImageLoader.getInstance().displayImage(news.imageUrl, imageView, IdokepApplication.getMainOptions());
		}
	}
}
