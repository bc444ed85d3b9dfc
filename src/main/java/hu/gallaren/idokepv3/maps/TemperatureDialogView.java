/*
 * Fills the popup bubble shown for a tapped temperature marker on the map. The constructor sets up
 * the chart, the station button and the fixed heights once. bindData then runs for each marker and
 * takes one of two paths. Water readings show a static image and hide every download view. Air
 * readings from automatic stations start a background fetch through the station repository and
 * switch to the downloading state. setState keeps the progress bar, chart and error text mutually
 * exclusive, and the user field set in bindData is what the station button later sends.
 */
package hu.gallaren.idokepv3.maps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.runtime.m3;
import hu.gallaren.idokepv3.maps.overlay.MapMarker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.j;

import hu.gallaren.idokep.data.repository.camera.SourceRepository;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.event.NavigationEvent;
import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;
import hu.gallaren.idokepv3.maps.overlay.TemperatureItem;
import hu.gallaren.idokepv3.maps.socket.event.TemperatureItemEvent;

import java.text.SimpleDateFormat;
import java.util.Locale;


public class TemperatureDialogView extends MapBubbleLayout {

    public final TemperatureCardBinding binding;
    public final SimpleDateFormat timeFormat;
    public String user;

    /**
     * Resolved once per view through the application's Hilt entry point; the casts require the
     * generated component to implement both interfaces.
     */
    public final SourceRepository cameraRepository = ((ApplicationComponentImpl2) (MapsEntryPoint) dagger.hilt.android.EntryPointAccessors
            .fromApplication(IdokepApplication.instance, MapsEntryPoint.class)).temperatureStationRepository();

    public TemperatureDialogView(View view, Context context) {
        super(context);
        binding = TemperatureCardBinding.bind(view);
        LineChart chart = (LineChart) binding.temperatureChart;

        // The chart is display-only: no grid background, description, legend or touch input, and
        // the right axis is disabled.
        chart.setDrawGridBackground(false);
        chart.setDescription("");
        chart.getLegend().setEnabled(false);

        chart.setTouchEnabled(false);

        chart.setExtraRightOffset(15);

        chart.getXAxis().f_2 = false;
        chart.getXAxis().q = j.BOTTOM;
        chart.getXAxis().o = true;
        chart.getXAxis().l = 2;
        chart.getAxisRight().setEnabled(false);

        chart.getAxisLeft().q = 0.0F;
        chart.getAxisLeft().g = false;
        chart.getAxisLeft().f_2 = false;

        Button stationButton = (Button) binding.stationButton;
        // The user field is read at click time, so the button targets the station from the last
        // non-water bind; until one happens the field is null and clicks do nothing.
        stationButton.setOnClickListener(v -> {
            if (user != null) {
                // Navigation event 5 opens the weather station of the user in the string extra.
                NavigationEvent event = new NavigationEvent(5);
                event.setStringExtra(user);
                IdokepApplication.getEventBus().post(event);
            }
        });

        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // Adjust the Height
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Both the outer view and its content panel get fixed pixel heights, whichever bindData
        // branch later runs.
        layoutParams.height = getDialogHeight(context);
        view.setLayoutParams(layoutParams);

        // Adjust the Content Height
        View dialogContent = view.findViewById(ResourceIds.temperature_map_dialog_content);
        ViewGroup.LayoutParams layoutParamsDialogContent = dialogContent.getLayoutParams();
        layoutParamsDialogContent.height = getDialogContentHeight(context);
        dialogContent.setLayoutParams(layoutParamsDialogContent);
    }

    @Override
    public final BitmapCache createBinding() {
        TemperatureCardBinding binding = this.binding;
        return new BitmapCache(binding.root, (ImageView) binding.bottomBubble, (ImageView) binding.topBubble,
                binding.dialogContent, (byte) 26);
    }

    @Override
    public final void bindData(MapMarker item) {
        TemperatureItem temperatureItem = (TemperatureItem) item;
        TemperatureItemEvent data = temperatureItem.event;
        // Water readings take a short path: no download, an image only for user sources, and every
        // download view hidden before returning.
        if (data.isWaterTemperature()) {
            TextView cityText = binding.cityText;
            ImageView chartImage = binding.chartImage;
            cityText.setText(afterBreak(data.getTip()));
            // INVISIBLE rather than GONE keeps the time row's space, so the layout does not shift.
            binding.timeText.setVisibility(View.INVISIBLE);
            // The 5 stripped characters are the "user:" prefix, so "user:abc" shows as "abc";
            // other sources show unchanged.
            binding.userNameText.setText(data.getSource().startsWith("user:")
                    ? data.getSource().substring(5)
                    : data.getSource());
            binding.temperatureText.setText(data.getTemperature() + "°C");

            String imageUrl = null;
            String source = data.getSource();
            // Only user sources get an image address, built from the name after the prefix; any
            // other source leaves imageUrl null, so the image view is removed.
            if (source.startsWith("user:")) {
                String username = source.startsWith("user:")
                        ? source.substring(5)
                        : source;
                imageUrl = "https://www.weather.example/automata/" + username + "_vizho.png";
            }

            if (imageUrl != null) {
                chartImage.setVisibility(View.VISIBLE);
                org.acra.util.a.o(chartImage, imageUrl, null);
            } else {
                chartImage.setVisibility(View.GONE);
            }

            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            ((LineChart) binding.temperatureChart).setVisibility(View.GONE);
            binding.errorText.setVisibility(View.GONE);
            ((Button) binding.stationButton).setVisibility(View.GONE);

            return;
        }

        // Water markers return before this, so they never change the station button's target.
        user = data.getUser();

        final TextView cityText = binding.cityText;
        final Button stationButton = (Button) binding.stationButton;
        final TextView timeText = binding.timeText;
        final TextView userNameText = binding.userNameText;
        final TextView temperatureText = binding.temperatureText;
        final ImageView chartImage = binding.chartImage;

        // Only the text before the first comma is shown: "A,B" gives "A", and a tip without a
        // comma is shown whole.
        String[] split = data.getTip().split(",");
        cityText.setText(afterBreak(split[0]));
        timeText.setText("");
        userNameText.setText(data.getUser());
        temperatureText.setText(data.getTemperature() + "°C");
        chartImage.setVisibility(View.GONE);

        // Only sources containing "Automata" have station data to fetch; the error text is set
        // first so the right message is in place if the state becomes ERROR.
        if (data.getSource().contains("Automata")) {
            binding.errorText.setText(StringResources.temperature_data_error);
            stationButton.setVisibility(View.VISIBLE);
            // The progress bar replaces the previous marker's chart or error while the new data
            // loads.
            setState(DownloadState.DOWNLOADING);
            // Fetch the station's data in the background
            m3 task = new m3(cameraRepository, data.getUser(),
                    new TemperatureAutomatCallback(temperatureItem, (byte) 0),
                    new TemperatureAutomatCallback(temperatureItem, (byte) 1), null, (byte) 7);
            // Launched in GlobalScope with an empty context, so the task is not tied to this
            // view's lifetime.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) task);
        } else {
            // Other sources have no station data, so the message shows at once and the station
            // button is hidden.
            binding.errorText.setText(StringResources.error_temperature_dialog_not_automat);
            stationButton.setVisibility(View.GONE);
            setState(DownloadState.ERROR);
        }
    }

    /**
     * Reads the content height dimension as whole pixels.
     */
    public int getDialogContentHeight(Context context) {
        final int dialogHeight =
                context.getResources().getDimensionPixelOffset(Dimens.temperature_map_dialog_content_height);
        return dialogHeight;
    }

    /**
     * Each state shows exactly one of the progress bar, chart or error text and hides the other
     * two.
     */
    public final void setState(DownloadState state) {
        ((ProgressBar) binding.progressBar).setVisibility(state == DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE);
        ((LineChart) binding.temperatureChart).setVisibility(state == DownloadState.SUCCESS ? View.VISIBLE : View.GONE);
        binding.errorText.setVisibility(state == DownloadState.ERROR ? View.VISIBLE : View.GONE);
    }
}
