/*
 * Presents a card of optional weather extras: a driving forecast, a human forecast, a pollen or
 * snow report and a Balaton forecast, each gated by a flag in Weather.enabledContents.
 * createViewHolder looks up the card's views, wraps them in a TemperatureCardBinding, tags each
 * section wrapper COLLAPSED and attaches one ToggleClickListener per section. bindCard then reads
 * Weather from the DomainStore and fills, shows or hides each section. The public view fields are
 * shared state written by both methods and read by onScrollStateChanged, so they point at the
 * views of the latest create or bind, and toggleSection, used by the listeners and
 * onScrollStateChanged, animates a section open.
 */
package hu.gallaren.idokepv3.adapter.card.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.data.repository.weather.domain.EnabledContents;
import hu.gallaren.idokep.data.repository.weather.domain.LabelValue;
import hu.gallaren.idokep.data.repository.weather.domain.PollenInfo;
import hu.gallaren.idokep.data.repository.weather.domain.PollenItem;
import hu.gallaren.idokep.data.repository.weather.domain.SnowInfo;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokep.data.repository.weather.domain.forecast.ForecastInfo;
import hu.gallaren.idokepv3.ColorResources;
import hu.gallaren.idokepv3.Dimens;
import hu.gallaren.idokepv3.DrawableResources;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.adapter.card.ExpandEndListener;
import hu.gallaren.idokepv3.databinding.TemperatureCardBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.g;

public final class OtherInfoCard extends BaseCardPresenter {

    /**
     * Width in pixels that toggleSection uses as the exact measuring width. It is recomputed on
     * each bindCard, so it is 0 until the first bind.
     */
    public int cardWidth;
    /**
     * bindCard sets seasonReportContentAlt and seasonReportContent to the same view, and
     * seasonContentWrapper and seasonReportWrapper to the same view, so onScrollStateChanged
     * reaches the season section through either pair.
     */
    public LinearLayout seasonReportContentAlt;
    public LinearLayout seasonContentWrapper;
    public LinearLayout seasonReportContent;
    /**
     * Set in createViewHolder to the wrapper_medical view, then replaced in bindCard by
     * binding.bottomBubble.
     */
    public LinearLayout medicalWrapper;
    public LinearLayout seasonReportWrapper;
    public TextView medicalText;
    /**
     * Written in both createViewHolder and bindCard, and read with balatonText by
     * onScrollStateChanged.
     */
    public LinearLayout balatonWrapper;
    public TextView balatonText;

    public OtherInfoCard(DomainStore domainStore) {
        super(10, domainStore);
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder holder, Context context) {

    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder holder, Context context) {
        OtherCardViewHolder viewHolder = (OtherCardViewHolder) holder;
        // When g.W() is true the card gets half of the x value from
        // androidx.versionedparcelable.a.o(context), otherwise all of it, less two horizontal card
        // margins in both cases. Example: x 1080 and margin 16 give 540 - 32 = 508 or 1080 - 32 =
        // 1048.
        if (g.W()) {
            cardWidth = (androidx.versionedparcelable.a.o(context).x / 2) - (2 * context.getResources().getDimensionPixelSize(Dimens.card_margin_horizontal));
        } else {
            cardWidth = androidx.versionedparcelable.a.o(context).x - (2 * context.getResources().getDimensionPixelSize(Dimens.card_margin_horizontal));
        }

        DomainStore domainStore = this.domainStore;
        // Weather is looked up by its class in the store's domains map; it is the one class
        // getDomainClasses lists.
        Weather weather = (Weather) domainStore.domains.get(Weather.class);

        EnabledContents enabledContents = weather.enabledContents;
        ForecastInfo forecastInfo = weather.forecastInfo;

        boolean pollenEnabled = enabledContents.pollenEnabled;
        boolean humanForecastEnabled = enabledContents.humanForecastEnabled;
        boolean drivingEnabled = enabledContents.drivingForecastEnabled;
        boolean snowEnabled = enabledContents.snowReportEnabled;
        boolean balatonEnabled = enabledContents.balatonEnabled;

        // The card shows when at least one of the five flags is set, and each section below still
        // hides itself on its own flag.
        setCardVisible(viewHolder, pollenEnabled || balatonEnabled || snowEnabled || drivingEnabled || humanForecastEnabled);

        TemperatureCardBinding binding = viewHolder.binding;
        // Human forecast text goes to binding.timeText with bottomBubble shown. Driving text goes
        // to temperatureText with topBubble shown. Each bubble is GONE when its flag is off.
        if (humanForecastEnabled) {
            binding.timeText.setText(forecastInfo.getHumanForecastText());
            binding.bottomBubble.setVisibility(View.VISIBLE);
        } else {
            binding.bottomBubble.setVisibility(View.GONE);
        }

        if (drivingEnabled) {
            binding.temperatureText.setText(forecastInfo.getDrivingForecastText());
            binding.topBubble.setVisibility(View.VISIBLE);
        } else {
            binding.topBubble.setVisibility(View.GONE);
        }

        // The shared fields are rebound to this holder's views so onScrollStateChanged acts on
        // them. From here medicalWrapper and medicalText point at bottomBubble and timeText, the
        // human-forecast views.
        medicalWrapper = (LinearLayout) binding.bottomBubble;
        TextView seasonReportTitleText = binding.userNameText;
        TextView seasonReportTitle = binding.stationButton;
        ImageView seasonReportIcon = binding.chartImage;
        TextView balatonButton = binding.cityText;
        LinearLayout balatonWrapper = binding.dialogContent;
        seasonReportContent = (LinearLayout) binding.temperatureChart;
        medicalText = binding.timeText;
        LinearLayout seasonReportRoot = (LinearLayout) binding.progressBar;
        // Both season field pairs get the same views here, replacing the wrapper assignments made
        // in createViewHolder.
        seasonReportWrapper = seasonReportRoot;
        seasonReportContentAlt = seasonReportContent;
        seasonContentWrapper = seasonReportRoot;
        this.balatonWrapper = balatonWrapper;
        balatonText = balatonButton;
        PollenInfo pollenInfo = weather.pollenInfo;
        SnowInfo snowInfo = weather.snowInfo;
        // Pollen takes precedence: the snow report is used only when pollen is null or disabled,
        // and the season section hides when neither applies.
        if (pollenInfo != null && pollenEnabled) {
            LinearLayout parentLayer = this.seasonContentWrapper;
            parentLayer.setVisibility(View.VISIBLE);

            seasonReportIcon.setImageResource(DrawableResources.ic_pollen);
            seasonReportTitle.setText(StringResources.pollen_report);
            seasonReportTitleText.setText(pollenInfo.getDescription());

            ArrayList<PollenItem> pollenItems = pollenInfo.getItems();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout seasonContent = this.seasonReportContent;
            // Removing the old rows first keeps a rebind from appending a second copy of the list.
            seasonContent.removeAllViews();

            for (int pollenIndex = 0; pollenIndex < pollenItems.size(); pollenIndex++) {
                PollenItem pollenItem = pollenItems.get(pollenIndex);

                int backgroundColor;

                // Inflated against seasonContent without attaching, so the row gets that parent's
                // layout params; addView below attaches it.
                View itemView = inflater.inflate(LayoutResources.layout_season_report_values, seasonContent, false);

                ((TextView) itemView.findViewById(ResourceIds.txt_season_report_title)).setText(pollenItem.getName());

                TextView valueText = (TextView) itemView.findViewById(ResourceIds.txt_season_report_value);
                valueText.setText(pollenItem.getValue());
                // The value text takes the color carried by the pollen item.
                valueText.setTextColor(pollenItem.getColor());

                // Rows alternate: even indexes are transparent and odd ones are tinted,
                // background_snow_dark when g.r(context) is true, else background_pollen. With
                // three items, rows 0 and 2 are transparent and row 1 is tinted.
                if (pollenIndex % 2 == 0) {
                    backgroundColor = context.getColor(android.R.color.transparent);
                } else {
                    backgroundColor = context.getColor(android.support.v4.media.session.g.r(context) ? ColorResources.background_snow_dark : ColorResources.background_pollen);
                }

                itemView.setBackgroundColor(backgroundColor);
                seasonContent.addView(itemView);
            }
        } else if (snowInfo != null && snowEnabled) {
            LinearLayout parentLayer = this.seasonContentWrapper;
            parentLayer.setVisibility(View.VISIBLE);

            seasonReportIcon.setImageResource(DrawableResources.ic_snow);
            seasonReportTitle.setText(StringResources.snow_report);
            seasonReportTitleText.setText(snowInfo.getDescription());

            // Rows are built as for pollen, except that the value text keeps the layout's color
            // and the tint used when g.r(context) is false is background_snow.
            ArrayList<LabelValue> snowItems = (ArrayList<LabelValue>) snowInfo.getItems();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout seasonContent = this.seasonReportContent;
            seasonContent.removeAllViews();

            for (int snowIndex = 0; snowIndex < snowItems.size(); snowIndex++) {
                LabelValue labelValue = snowItems.get(snowIndex);

                int backgroundColor;

                View itemView = inflater.inflate(LayoutResources.layout_season_report_values, seasonContent, false);

                ((TextView) itemView.findViewById(ResourceIds.txt_season_report_title)).setText(labelValue.label);
                ((TextView) itemView.findViewById(ResourceIds.txt_season_report_value)).setText(labelValue.value);

                if (snowIndex % 2 == 0) {
                    backgroundColor = context.getColor(android.R.color.transparent);
                } else {
                    backgroundColor = context.getColor(android.support.v4.media.session.g.r(context) ? ColorResources.background_snow_dark : ColorResources.background_snow);
                }

                itemView.setBackgroundColor(backgroundColor);

                seasonContent.addView(itemView);
            }
        } else {
            // Neither report applies, so the whole season section is hidden; rows from an earlier
            // bind stay in it unseen.
            LinearLayout parentLayer = this.seasonContentWrapper;
            parentLayer.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the Balaton section, as
        // does a false flag.
        if (!TextUtils.isEmpty(forecastInfo.getBalatonForecastText()) && balatonEnabled) {
            balatonWrapper.setVisibility(View.VISIBLE);
            balatonButton.setText(forecastInfo.getBalatonForecastText());
            // errorText shows the Balaton water temperature as an integer, formatted into
            // text_balaton_temperature.
            binding.errorText.setText(context.getString(StringResources.text_balaton_temperature, Integer.toString(weather.waterTemperatureInfo.balaton)));
        } else {
            balatonWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutResources.card_other_information, parent, false);

        // id always holds the ID looked up last, so the exception at the end names the first view
        // that was not found.
        int id = ResourceIds.btn_balaton_collapse;

        ImageView arrowBalatonCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (arrowBalatonCollapse != null) {
            id = ResourceIds.btn_medical_collapse;
            ImageView arrowMedicalCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (arrowMedicalCollapse != null) {
                id = ResourceIds.btn_season_report_collapse;
                ImageView arrowSeasonReportCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (arrowSeasonReportCollapse != null) {
                    id = ResourceIds.btn_traffic_collapse;
                    ImageView arrowTrafficCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (arrowTrafficCollapse != null) {
                        id = ResourceIds.img_card_other_info_season_report_icon;
                        ImageView seasonReportIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (seasonReportIcon != null) {
                            id = ResourceIds.txt_card_other_info_balaton_temp;
                            TextView balatonTemps = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (balatonTemps != null) {
                                id = ResourceIds.txt_card_other_info_content_balaton;
                                TextView balatonText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (balatonText != null) {
                                    id = ResourceIds.txt_card_other_info_content_medical;
                                    TextView medicalText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (medicalText != null) {
                                        id = ResourceIds.txt_card_other_info_content_season_report;
                                        TextView seasonReportText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (seasonReportText != null) {
                                            id = ResourceIds.txt_card_other_info_content_traffic;
                                            TextView trafficText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (trafficText != null) {
                                                id = ResourceIds.txt_card_other_info_season_report_title;
                                                TextView seasonReportTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (seasonReportTitleText != null) {
                                                    id = ResourceIds.wrapper_card_other_info_balaton;
                                                    LinearLayout balatonWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (balatonWrapper != null) {
                                                        id = ResourceIds.wrapper_card_other_info_content_balaton;
                                                        RelativeLayout balatonTextContent = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (balatonTextContent != null) {
                                                            id = ResourceIds.wrapper_card_other_info_content_reports;
                                                            LinearLayout reportsWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (reportsWrapper != null) {
                                                                id = ResourceIds.wrapper_card_other_info_content_season_report;
                                                                LinearLayout seasonReportWrapperContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (seasonReportWrapperContent != null) {
                                                                    id = ResourceIds.wrapper_card_other_info_season_report;
                                                                    LinearLayout seasonReportWrapperRoot = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (seasonReportWrapperRoot != null) {
                                                                        id = ResourceIds.wrapper_medical;
                                                                        LinearLayout medicalWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (medicalWrapper != null) {
                                                                            id = ResourceIds.wrapper_traffic;
                                                                            LinearLayout trafficWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (trafficWrapper != null) {
                                                                                // The binding receives the root card and seventeen
                                                                                // of the found views, in this order.
                                                                                TemperatureCardBinding temperatureCardBinding = new TemperatureCardBinding((CardView) view, arrowBalatonCollapse, arrowMedicalCollapse, arrowSeasonReportCollapse, arrowTrafficCollapse, seasonReportIcon, balatonTemps, balatonText, medicalText, seasonReportText, trafficText, seasonReportTitleText, balatonWrapper, balatonTextContent, seasonReportWrapperContent, seasonReportWrapperRoot, medicalWrapper, trafficWrapper);
                                                                                OtherCardViewHolder otherCardViewHolder = new OtherCardViewHolder(view);
                                                                                otherCardViewHolder.binding = temperatureCardBinding;

                                                                                // Every section starts COLLAPSED because
                                                                                // ToggleClickListener expands only from that tag and
                                                                                // collapses only from EXPANDED.
                                                                                medicalWrapper.setTag(CardState.COLLAPSED);
                                                                                trafficWrapper.setTag(CardState.COLLAPSED);
                                                                                seasonReportWrapperRoot.setTag(CardState.COLLAPSED);
                                                                                balatonWrapper.setTag(CardState.COLLAPSED);

                                                                                // Each wrapper toggles its own content view and
                                                                                // arrow. The season section's content is its inner
                                                                                // wrapper, and the Balaton section's content is its
                                                                                // RelativeLayout.
                                                                                medicalWrapper.setOnClickListener(new ToggleClickListener(this, medicalText, arrowMedicalCollapse));
                                                                                trafficWrapper.setOnClickListener(new ToggleClickListener(this, trafficText, arrowTrafficCollapse));
                                                                                seasonReportWrapperRoot.setOnClickListener(new ToggleClickListener(this, seasonReportWrapperContent, arrowSeasonReportCollapse));
                                                                                balatonWrapper.setOnClickListener(new ToggleClickListener(this, balatonTextContent, arrowBalatonCollapse));
                                                                                // These fields point at this holder's wrappers until
                                                                                // bindCard reassigns them, and seasonReportWrapper
                                                                                // and seasonContentWrapper share the season root.
                                                                                this.medicalWrapper = medicalWrapper;
                                                                                this.balatonWrapper = balatonWrapper;
                                                                                this.seasonReportWrapper = seasonReportWrapperRoot;
                                                                                this.seasonContentWrapper = seasonReportWrapperRoot;
                                                                                return otherCardViewHolder;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because the nested ifs stop at the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {

    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {

    }

    // Expands a section by index: 0 medical, 1 and 3 season report, 2 Balaton
    @Override
    public final void onScrollStateChanged(int newState) {
        // Each state toggles at most one section. It does so only when the wrapper field is set
        // and findViewById finds the arrow under that wrapper. toggleSection always expands,
        // whatever the section's current tag.
        if (newState == 0 && this.medicalWrapper != null) {
            ImageView imageView = (ImageView) medicalWrapper.findViewById(ResourceIds.btn_medical_collapse);
            if (imageView != null && this.medicalText != null) {
                toggleSection(this.medicalWrapper, medicalText, imageView);
            }
        }

        if (newState == 2 && this.balatonWrapper != null) {
            ImageView imageView = (ImageView) balatonWrapper.findViewById(ResourceIds.btn_balaton_collapse);
            if (imageView != null && this.medicalText != null) {
                toggleSection(this.balatonWrapper, balatonText, imageView);
            }
        }

        // After bindCard, states 1 and 3 reach the same wrapper and content view, because bindCard
        // gives both field pairs the same views.
        if (newState == 1 && seasonContentWrapper != null) {
            ImageView imageView = (ImageView) seasonContentWrapper.findViewById(ResourceIds.btn_season_report_collapse);
            if (imageView != null && seasonReportContentAlt != null) {
                toggleSection(seasonContentWrapper, seasonReportContentAlt, imageView);
            }
        }

        if (newState == 3 && seasonReportWrapper != null) {
            ImageView imageView = (ImageView) seasonReportWrapper.findViewById(ResourceIds.btn_season_report_collapse);
            if (imageView != null && seasonReportContent != null) {
                toggleSection(seasonReportWrapper, seasonReportContent, imageView);
            }
        }
    }

    @Override
    public final List getDomainClasses() {
        // Returns a new list holding only Weather.class on each call.
        ArrayList domainMap = new ArrayList();
        domainMap.add(Weather.class);
        return domainMap;
    }

    public final void toggleSection(View clickedView, View contentView, ImageView arrowView) {
        // Tagging RUNNING first makes ToggleClickListener ignore clicks on this wrapper while the
        // animation runs.
        clickedView.setTag(CardState.RUNNING);
        contentView.setVisibility(View.VISIBLE);
        arrowView.setImageResource(DrawableResources.ic_collapse);

        // 1073741824 is View.MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the content is measured
        // exactly cardWidth wide with no height bound, which gives the full height to expand to.
        // Before any bind, cardWidth is 0, so the measurement uses a zero width.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(cardWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));

        // Animates from 0 to the measured height, for example 0 to 300 for content measuring
        // 300px. The update listener receives the content view and the end listener receives the
        // clicked wrapper.
        ValueAnimator expandAnimator = ValueAnimator.ofInt(0, contentView.getMeasuredHeight());
        expandAnimator.addUpdateListener(new androidx.media3.ui.f(contentView, (byte) 5));
        expandAnimator.addListener(new ExpandEndListener(clickedView, (byte) 1));
        expandAnimator.start();
    }
}
