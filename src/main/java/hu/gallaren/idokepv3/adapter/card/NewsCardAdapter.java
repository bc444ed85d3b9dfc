/*
 * Presents the news card. bindCard reads NewsList and Weather from the shared DomainStore, shows
 * the card only when news is enabled, shows a PR_NEWS advert when the decision chain allows it,
 * and renders up to four news items. The first item fills the card's fixed main-news views; the
 * rest become inflated rows in a list layout, each tagged with its index. Clicks on the card or a
 * row reach onClick, which uses that index either to navigate in-app or to open the item's mobile
 * URL. The newsItems cache skips rebuilding when the same items arrive again.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.common.advert.AdvertType;
import hu.gallaren.idokep.data.repository.advert.BaseAdvertRepository;
import hu.gallaren.idokep.data.repository.advert.domain.NormalImageAdvert;
import hu.gallaren.idokep.data.repository.news.domain.NewsItem;
import hu.gallaren.idokep.data.repository.news.domain.NewsList;
import hu.gallaren.idokep.data.repository.weather.domain.Weather;
import hu.gallaren.idokepv3.ApplicationComponentImpl2;
import hu.gallaren.idokepv3.IdokepApplication;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.activity.DashboardActivity;
import hu.gallaren.idokepv3.advert.AdvertDecisionChain;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.fragment.DashboardFirstFragment;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NewsCardAdapter extends BaseCardPresenter implements View.OnClickListener {

    public final Context context;
    /**
     * The items currently rendered, at most four, in display order; null means nothing is
     * rendered. Every holder this presenter creates shares it, and onClick indexes into it.
     */
    public ArrayList<NewsItem> newsItems;
    public final DashboardFirstFragment fragment;
    public final AdvertDecisionChain advertDecisionChain;
    public final BaseAdvertRepository advertRepository;

    public NewsCardAdapter(DashboardFirstFragment fragment, Context context, DomainStore domainStore) {
        super(8, domainStore);
        // The advert chain and repository come from the Hilt entry point on the application
        // instance. The cast to ApplicationComponentImpl2 gives direct access to its provider
        // fields, and each provider is read once, here.
        ApplicationComponentImpl2 componentImpl = (ApplicationComponentImpl2) ((CardAdapterEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication(IdokepApplication.instance, CardAdapterEntryPoint.class));
        this.advertDecisionChain = (AdvertDecisionChain) componentImpl.advertDecisionChainProvider.get();
        this.advertRepository = (BaseAdvertRepository) componentImpl.advertRepositoryProvider.get();
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder p1Holder, Context viewHolderContext) {
        // Only the cast runs here, so a holder of another type fails with ClassCastException. All
        // content is set in bindCard.
        ComposeCardViewHolder holder = (ComposeCardViewHolder) p1Holder;
    }

    @Override
    public final void bindCard(RecyclerView.ViewHolder p1Holder, Context viewHolderContext) {
        ComposeCardViewHolder holder = (ComposeCardViewHolder) p1Holder;

        HashMap contents = domainStore.domains;
        NewsList body = (NewsList) contents.get(NewsList.class);
        Weather weatherData = (Weather) contents.get(Weather.class);
        // Unlike the current weather card, a missing Weather hides this card.
        setCardVisible(holder, weatherData != null && weatherData.enabledContents.newsEnabled);

        androidx.compose.ui.focus.l binding = holder.binding;

        ProgressImageView newsAdImage = (ProgressImageView) binding.e_2;
        NormalImageAdvert newsAd = (NormalImageAdvert) advertRepository.fetchAdvert(AdvertType.PR_NEWS);
        // decide() runs before the null check, so it is called even when no advert was fetched.
        // The image is shown, and onAdvertShown reported, only when both conditions hold.
        if (this.advertDecisionChain.decide(AdvertType.PR_NEWS) && newsAd != null) {
            if (this.fragment != null) {
                this.fragment.onAdvertShown(AdvertType.PR_NEWS);
            }

            newsAdImage.setVisibility(View.VISIBLE);
            newsAdImage.setImageURI(newsAd.advertUrl);
            AdClickListener adClickListener = new AdClickListener(newsAd, (byte) 0);
            newsAdImage.setOnClickListener(adClickListener);
        } else {
            // Hiding the image explicitly keeps a recycled holder from showing an earlier advert.
            newsAdImage.setVisibility(View.GONE);
        }
        if (body != null) {
            List<NewsItem> tempNewsItems = body.getItems();
            // Show at most four news items
            ArrayList<NewsItem> shortList = new ArrayList<>();
            // The loop stops as soon as four items are copied; for example, seven items give
            // indices 0 to 3, and two items give both.
            for (int i = 0; i < tempNewsItems.size(); i++) {
                shortList.add(tempNewsItems.get(i));
                if (shortList.size() >= 4) {
                    break;
                }
            }
            // An empty item list leaves the rendered rows and newsItems as they were.
            if (!shortList.isEmpty()) {
                // Rebuild the list only when the shown items changed
                boolean updateNeeded = false;
                // Items are compared in order with equals, so the same items in a new order still
                // count as a change.
                if (newsItems == null || shortList.size() != newsItems.size()) {
                    updateNeeded = true;
                } else {
                    for (int i = 0; i < shortList.size(); i++) {
                        if (!shortList.get(i).equals(newsItems.get(i))) {
                            updateNeeded = true;
                            break;
                        }
                    }
                }

                if (updateNeeded) {
                    // The cache is updated before rendering, so later binds compare against this
                    // list.
                    newsItems = shortList;
                    LinearLayout newsList = (LinearLayout) binding.i_2;
                    // Only the secondary rows live in this layout. Item 0 is written into the
                    // main-news views, which are not cleared here.
                    newsList.removeAllViews();
                    LayoutInflater inflater = LayoutInflater.from(viewHolderContext);

                    for (int i = 0; i < newsItems.size(); i++) {
                        NewsItem item = newsItems.get(i);
                        View newsView;
                        if (i == 0) {
                            // Tag 0 on the card itself makes onClick open item 0. This item uses
                            // getPicture, while the rows use getIcon.
                            newsView = holder.itemView;
                            newsView.setTag(0);

                            ProgressImageView newsImage = (ProgressImageView) binding.d_2;
                            newsImage.setImageURI(item.getPicture());
                            TextView timeView = (TextView) binding.g_2;
                            timeView.setText(item.getFormattedTime());
                            TextView titleView = (TextView) binding.h_2;
                            titleView.setText(item.getTitle());
                            TextView contentView = (TextView) binding.f;
                            contentView.setText(item.getDescription());
                        } else {
                            // Inflated without attaching and added explicitly below. The tag is
                            // the item's index in newsItems, which onClick reads.
                            newsView = inflater.inflate(LayoutResources.layout_news, newsList, false);
                            newsView.setOnClickListener(this);
                            newsView.setTag(i);

                            ProgressImageView newsImage = newsView.findViewById(ResourceIds.img_news);
                            newsImage.setImageURI(item.getIcon());
                            TextView timeView = newsView.findViewById(ResourceIds.txt_news_time);
                            timeView.setText(item.getFormattedTime());
                            TextView titleView = newsView.findViewById(ResourceIds.txt_news_title);
                            titleView.setText(item.getTitle());
                            TextView contentView = newsView.findViewById(ResourceIds.txt_news_content);
                            contentView.setText(item.getDescription());

                            newsList.addView(newsView);
                        }

                        // Dividers are attached straight to the list after every item except the
                        // last. Because item 0 is not in this layout, four items leave it holding
                        // divider, row 1, divider, row 2, divider, row 3.
                        if (i < newsItems.size() - 1) {
                            inflater.inflate(LayoutResources.divider_dark, newsList);
                        }
                    }
                    // With a single item the layout stays empty and is hidden.
                    int newsVisibility = newsList.getChildCount() == 0 ? View.GONE : View.VISIBLE;
                    newsList.setVisibility(newsVisibility);
                }
            }
        }

        ((View) binding.c_2).setOnClickListener(new NavigationClickListener((byte) 0));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(LayoutResources.card_news, parent, false);
        // Each required child is looked up in turn, and id always holds the last id tried. If a
        // view is missing, the exception below names that id; for example, it names img_news_ad
        // when that view is absent.
        int id = ResourceIds.foreground_card_news_more;
        View foregroundView = androidx.viewbinding.ViewBindings.findChildViewById(v, id);
        if (foregroundView != null) {
            id = ResourceIds.img_card_news_main_news;
            ProgressImageView mainImage = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
            if (mainImage != null) {
                id = ResourceIds.img_news_ad;
                ProgressImageView adImage = (ProgressImageView) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                if (adImage != null) {
                    id = ResourceIds.news_more;
                    LinearLayout moreWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                    if (moreWrapper != null) {
                        id = ResourceIds.txt_card_news_main_news_content;
                        TextView mainContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                        if (mainContent != null) {
                            id = ResourceIds.txt_card_news_main_news_time;
                            TextView mainTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                            if (mainTime != null) {
                                id = ResourceIds.txt_card_news_main_news_title;
                                TextView mainTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                                if (mainTitle != null) {
                                    id = ResourceIds.wrapper_card_news_list;
                                    LinearLayout newsList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                                    if (newsList != null) {
                                        id = ResourceIds.wrapper_card_news_main_news;
                                        LinearLayout newsWrapper = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(v, id);
                                        if (newsWrapper != null) {
                                            androidx.compose.ui.focus.l binding = new androidx.compose.ui.focus.l(v, foregroundView, mainImage, adImage, mainContent, mainTime, mainTitle, newsList, (byte) 3);
                                            ComposeCardViewHolder holder = new ComposeCardViewHolder(binding);
                                            ProgressImageView newsImage = (ProgressImageView) holder.binding.d_2;
                                            // Attached once per holder, so every later bind reuses
                                            // the same listener on the main image.
                                            GalleryImageLoadListener loadListener = new GalleryImageLoadListener(newsImage, (byte) 1);
                                            newsImage.setRequestListener(loadListener);

                                            ViewGroup.LayoutParams layoutParams = newsImage.getLayoutParams();
                                            Point point = androidx.versionedparcelable.a.o(this.context);
                                            // The image height is 0.324 times the screen width
                                            // from a.o, with the width halved first when g.W() is
                                            // true. For example, a 1080 px width gives 349, or 174
                                            // from a halved 540, because the int cast truncates.
                                            float width = org.greenrobot.eventbus.g.W() ? ((float) point.x) / 2.0F : (float) point.x;
                                            layoutParams.height = (int) (width * 0.324F);
                                            newsImage.setLayoutParams(layoutParams);

                                            // The card itself is clickable. Its tag stays null
                                            // until bindCard sets it to 0, and onClick ignores
                                            // null tags.
                                            holder.itemView.setOnClickListener(this);
                                            // A fresh holder has no rows yet, so clearing the
                                            // cache forces the next bindCard to rebuild instead of
                                            // matching the old list.
                                            newsItems = null;
                                            return holder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onScrollStateChanged(int newState) {
    }

    @Override
    public final List<Class> getDomainClasses() {
        // Returns a new list on each call naming the two domain classes that bindCard reads.
        ArrayList<Class> classList = new ArrayList<>();
        classList.add(NewsList.class);
        classList.add(Weather.class);
        return classList;
    }

    @Override
    public final void onCardAttached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onCardDetached(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() == null) return;
        // The tag must be an Integer index set in bindCard.
        int index = (Integer) v.getTag();
        // When g.W() is true, the index is passed as news-id to the newsTablet destination in an
        // otherwise empty Bundle. Otherwise the item's mobile URL from newsItems opens through
        // openWebViewUrl.
        if (org.greenrobot.eventbus.g.W()) {
            // The value from f.j(context) must be a DashboardActivity, or this cast throws
            // ClassCastException.
            DashboardActivity activity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(this.context);
            int source = ResourceIds.action_to_newsTabletFragment;
            Bundle args = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new kotlin.Pair[0], 0));
            args.putInt("news-id", index);
            activity.navController.navigate(source, args, null);
        } else {
            DashboardActivity activity = (DashboardActivity) kotlin.reflect.jvm.internal.types.f.j(this.context);
            activity.openWebViewUrl(this.newsItems.get(index).getMobileUrl());
        }

    }
}
