/*
 * Serves two kinds of list through one adapter, chosen by constructor and stored in mode. In news
 * mode, items are NewsItem objects and source is a NetworkSpeedMonitor. Position 0 gets a header
 * layout and every other row an item layout, and payload is used as the click listener. In card
 * mode, items are BaseCardPresenter objects, source is the activity and payload its
 * LayoutInflater. Each position is its own view type, so every presenter builds its own holder. A
 * card is bound through its placeholder path until all the domains it lists are in its
 * DomainStore, and window attach and detach are forwarded to the presenter.
 */
package hu.gallaren.idokepv3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.common.network.speed.NetworkSpeed;
import hu.gallaren.idokep.common.network.speed.NetworkSpeedMonitor;
import hu.gallaren.idokep.data.repository.news.domain.NewsItem;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.adapter.card.BaseCardPresenter;
import hu.gallaren.idokepv3.databinding.ProgressImageBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.ProgressImageView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MultiTypeAdapter extends RecyclerView.Adapter
{
    // 0: news list, any other value: card list
    public final byte mode;
    /**
     * Untyped: holds NewsItem objects in news mode and BaseCardPresenter objects in card mode, and
     * is cast per use.
     */
    public final List items;
    public final Object source;
    /**
     * Card mode stores the LayoutInflater here. News mode leaves it null and casts it to
     * View.OnClickListener on every bind, so a listener has to be assigned before rows bind to
     * make them clickable.
     */
    public Object payload;

    public MultiTypeAdapter(List items, NetworkSpeedMonitor monitor) {
        super();
        mode = 0;
        this.items = items;
        source = monitor;
    }

    /**
     * Stable IDs are switched on only in card mode; since getItemId returns the position, each
     * card's ID equals its index.
     */
    public MultiTypeAdapter(List items, androidx.fragment.app.FragmentActivity activity) {
        super();
        mode = 1;
        this.items = items;
        payload = LayoutInflater.from( activity );
        source = activity;
        setHasStableIds( true );
    }

    @Override
    public final int getItemCount() {
        switch ( mode ) {
            case 0: default: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
        }
    }

    @Override
    public final long getItemId( int position ) {
        switch ( mode ) {
            case 0: default: {
                return position;
            }
            case 1: {
                return position;
            }
        }
    }

    @Override
    public int getItemViewType( int position ) {
        // News mode yields 0 for the first row and 1 for all others. Card mode returns the
        // position itself, so viewType 3 later means items.get(3) creates the holder.
        switch ( mode ) {
            case 0: {
                return position == 0 ? 0 : 1;
            }
            case 1: {
                return position;
            }
        }
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType )
    {
        switch ( mode ) {
            case 0: {
                RecyclerView.ViewHolder viewHolder = null;
                // News holders inflate from the parent's context; payload is not an inflater in
                // this mode.
                LayoutInflater layoutInflater = LayoutInflater.from( viewGroup.getContext() );
                if (viewType == 0) {
                    View view = layoutInflater.inflate( LayoutResources.header_item_news, viewGroup, false);
                    // Header and item layouts must both contain the same five children. viewId
                    // tracks the last lookup, so the exception names the first child missing.
                    int viewId = ResourceIds.img_news;
                    ProgressImageView img = ( ProgressImageView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (img != null) {
                        viewId = ResourceIds.txt_news_content;
                        TextView content = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (content != null) {
                            viewId = ResourceIds.txt_news_time;
                            TextView time = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (time != null) {
                                viewId = ResourceIds.txt_news_title;
                                TextView title = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (title != null) {
                                    viewId = ResourceIds.wrapper_news_content;
                                    LinearLayout wrapper = ( LinearLayout ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (wrapper != null) {
                                        // The wrapper is only checked for presence; it is not
                                        // passed into the binding.
                                        return new HeaderViewHolder(new ProgressImageBinding((RelativeLayout) view, img, content, time, title, (byte) 0));
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                } else {
                    View view = layoutInflater.inflate( LayoutResources.item_layout_news, viewGroup, false);
                    int viewId = ResourceIds.img_news;
                    ProgressImageView img = ( ProgressImageView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (img != null) {
                        viewId = ResourceIds.txt_news_content;
                        TextView content = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (content != null) {
                            viewId = ResourceIds.txt_news_time;
                            TextView time = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (time != null) {
                                viewId = ResourceIds.txt_news_title;
                                TextView title = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (title != null) {
                                    viewId = ResourceIds.wrapper_news_content;
                                    LinearLayout wrapper = ( LinearLayout ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (wrapper != null) {
                                        return new ItemViewHolder(new ProgressImageBinding((RelativeLayout) view, img, content, time, title, (byte) 1));
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                }
            }
            default: {
                // Covers card mode: the view type is a position, so the presenter at that index
                // inflates its own holder with the stored inflater.
                return ( ( BaseCardPresenter ) items.get( viewType ) ).createViewHolder( ( LayoutInflater ) payload, viewGroup );
            }
        }
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i )
    {
        switch ( mode ) {
            case 0: {
                NetworkSpeedMonitor networkSpeedMonitor = ( NetworkSpeedMonitor ) source;
                NewsItem newsItem = ( NewsItem ) items.get( i );
                String image = null;
                // In news mode getItemViewType(0) is always 0, so this branch is exactly row 0
                // with its HeaderViewHolder.
                if ( i == 0 && getItemViewType( i ) == 0) {
                    HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
                    NewsItem item = ( NewsItem ) newsItem;
                    // The low quality picture is used unless the connection is fast or it is missing
                    if ( ( networkSpeedMonitor.getSpeed() == NetworkSpeed.DEFAULT ) || ( ( image = item.getPictureLq() ) == null ) ) {
                        // When the speed is NetworkSpeed.DEFAULT the full picture is used even if
                        // a low-quality one exists.
                        image = item.getPicture();
                    }
                    ProgressImageBinding binding = holder.binding;
                    binding.progressImage.setImageURI( image);
                    // The formatted time is upper-cased with the device's default locale.
                    binding.secondaryText.setText( item.getFormattedTime().toUpperCase( Locale.getDefault() ) );
                    binding.tertiaryText.setText( item.getTitle());
                    binding.primaryText.setText( item.getDescription());
                    // The row is tagged with its position, and the same payload listener object is
                    // attached to every row.
                    holder.itemView.setTag( i);
                    holder.itemView.setOnClickListener( (View.OnClickListener) payload);
                } else {
                    // Every other news row is bound with ItemViewHolder, filling the same fields
                    // as the header.
                    ItemViewHolder holder = (ItemViewHolder) viewHolder;
                    NewsItem item2 = ( NewsItem ) newsItem;
                    if ( ( networkSpeedMonitor.getSpeed() == NetworkSpeed.DEFAULT ) || ( ( image = item2.getPictureLq() ) == null ) ) {
                        image = item2.getPicture();
                    }
                    ProgressImageBinding binding = holder.binding;
                    binding.progressImage.setImageURI( image);
                    binding.secondaryText.setText( item2.getFormattedTime().toUpperCase( Locale.getDefault() ) );
                    binding.tertiaryText.setText( item2.getTitle());
                    binding.primaryText.setText( item2.getDescription());
                    holder.itemView.setTag( i);
                    holder.itemView.setOnClickListener( (View.OnClickListener) payload);
                }
                return;
            }
            default: {
                BaseCardPresenter item3 = ( BaseCardPresenter ) items.get( i );
                Context context = ( Context ) source;
                // Falls back to the placeholder binding while any required domain is not loaded yet
                Iterator it = item3.domains.iterator();
                while ( it.hasNext() ) {
                    Class key = ( Class ) it.next();
                    DomainStore domainStore = item3.domainStore;
                    if ( domainStore.domains.get( key ) == null ) {
                        item3.onBind ( viewHolder, context );
                        return;
                    }
                }
                // Reached only when every listed domain is present, which includes a presenter
                // with an empty domains list.
                item3.bindCard( viewHolder, context );
                return;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow( RecyclerView.ViewHolder holder ) {
        switch ( this.mode ) {
            case 1: {
                // A negative adapter position means the holder no longer maps to an item, so no
                // presenter is notified. The superclass call still runs in both modes.
                if ( holder.getAdapterPosition() >= 0 ) {
                    BaseCardPresenter cardPresenter = ( BaseCardPresenter ) this.items.get( holder.getAdapterPosition() );
                    cardPresenter.onCardDetached( holder );
                }
                super.onViewDetachedFromWindow( holder );
                return;
            }
        }
        super.onViewDetachedFromWindow( holder );
        return;
    }

    @Override
    public void onViewAttachedToWindow( RecyclerView.ViewHolder holder ) {
        switch ( this.mode ) {
            case 1: {
                // Same guard as detach: only a holder with a valid adapter position notifies its
                // card presenter.
                if ( holder.getAdapterPosition() >= 0 ) {
                    BaseCardPresenter cardPresenter = ( BaseCardPresenter ) this.items.get( holder.getAdapterPosition() );
                    cardPresenter.onCardAttached( holder );
                }
                super.onViewAttachedToWindow( holder );
                return;
            }
        }
        super.onViewAttachedToWindow( holder );
        return;
    }
}
