/*
 * Drives a RecyclerView whose rows come from a list of CognitionItemBinder objects. Row 0 is
 * always the shared creatorItem, followed by a header and then either a loading row or one sent
 * card per stored cognition. Each binder's CognitionItemType ordinal is its view type.
 * onCreateViewHolder turns that ordinal back into a layout, and onBindViewHolder hands the holder
 * to the binder at that position. resetCreator and setLocation change creatorItem and refresh only
 * row 0. buildPost reads the creator's bound view. reloadItems rebuilds every row from the login
 * state and the CognitionList in the DomainStore.
 */
package hu.gallaren.idokepv3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.y2;
import androidx.cardview.widget.CardView;
import androidx.compose.foundation.gestures.e1;
import androidx.recyclerview.widget.RecyclerView;

import hu.gallaren.idokep.common.location.GeoPosition;
import hu.gallaren.idokep.data.repository.cognition.domain.Cognition;
import hu.gallaren.idokep.data.repository.cognition.domain.CognitionList;
import hu.gallaren.idokep.data.repository.user.UserRepository;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.LayoutResources;
import hu.gallaren.idokepv3.StringResources;
import hu.gallaren.idokepv3.adapter.cognition.HeaderViewHolder;
import hu.gallaren.idokepv3.adapter.cognition.CognitionItemBinder;
import hu.gallaren.idokepv3.adapter.cognition.CognitionItemType;
import hu.gallaren.idokepv3.adapter.cognition.CognitionSentCardBinder;
import hu.gallaren.idokepv3.adapter.cognition.CreatorItem;
import hu.gallaren.idokepv3.adapter.cognition.CreatorViewHolder;
import hu.gallaren.idokepv3.adapter.cognition.HeaderItem;
import hu.gallaren.idokepv3.adapter.cognition.LoadingItem;
import hu.gallaren.idokepv3.adapter.cognition.LoadingViewHolder;
import hu.gallaren.idokepv3.adapter.cognition.LocationViewHolder;
import hu.gallaren.idokepv3.backend.pojo.CognitionData;
import hu.gallaren.idokepv3.databinding.CardCognitionCreatorBinding;
import hu.gallaren.idokepv3.domainstore.DomainStore;
import hu.gallaren.idokepv3.view.IdokepLocationView;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CognitionAdapter extends RecyclerView.Adapter
{
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Index equals adapter position. Both the constructor and reloadItems put creatorItem first,
     * which is what lets notifyItemChanged(0) target the creator row.
     */
    public final ArrayList<CognitionItemBinder> cognitionItems;
    /**
     * Single creator instance kept across reloads. Its fields are the draft state that
     * resetCreator and setLocation write and that buildPost reads.
     */
    public final CreatorItem creatorItem;
    public final UserRepository userRepository;
    public final DomainStore domainStore;

    public CognitionAdapter(
            androidx.fragment.app.FragmentActivity activity, UserRepository userRepository,
            DomainStore domainStore) {
        super();
        cognitionItems = new ArrayList<>();
        inflater = LayoutInflater.from( activity );
        context = activity;
        this.userRepository = userRepository;
        this.domainStore = domainStore;

        // The row set depends on login state at construction. A logged-in user gets a header and a
        // loading placeholder until reloadItems replaces them; otherwise only the missing-login
        // header follows the creator.
        creatorItem = new CreatorItem();
        cognitionItems.add( creatorItem );
        if ( userRepository.isLoggedIn() ) {
            cognitionItems.add( new HeaderItem( StringResources.text_card_cognition_header ) );
            cognitionItems.add( new LoadingItem() );
        }
        else {
            cognitionItems.add( new HeaderItem( StringResources.missing_login ) );

        }
    }

    /**
     * Empties the draft: no sky code, image or video, upload finished and progress and timestamp
     * back to zero. Only row 0 is rebound, so the sent cards below keep their views.
     */
    public final void resetCreator() {
        creatorItem.skyCode = null;
        creatorItem.bitmap = null;
        creatorItem.clearText = true;
        creatorItem.videoUri = null;
        creatorItem.videoTitle = null;
        creatorItem.uploading = false;
        creatorItem.timestamp = 0;
        creatorItem.uploadProgress = 0;
        notifyItemChanged( 0 );
    }

    /**
     * Returns null while the creator row has no bound view holder, because the comment text is
     * read from that holder's binding.
     */
    public final CognitionData buildPost() {
        if ( creatorItem.viewHolder != null ) {

            CardCognitionCreatorBinding binding = creatorItem.viewHolder.binding;

            CognitionData post = new CognitionData();
            // Surrounding whitespace is trimmed, so a comment of only spaces becomes an empty
            // string.
            post.comment = ( ( EditText ) binding.commentEditText ).getText().toString().trim();
            // Blocks until the current position is resolved by the location repository
            e1 positionTask = new e1( creatorItem.locationRepository, null, ( byte ) 11 );
            GeoPosition position;
            try {
                // runBlocking runs the task on the calling thread and hands back its result as a
                // GeoPosition. An interrupt while waiting surfaces as an unchecked
                // RuntimeException.
                position = ( GeoPosition ) kotlinx.coroutines.BuildersKt.runBlocking( EmptyCoroutineContext.INSTANCE, positionTask );
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            post.mLatitude = position.getLatitude();
            post.mLongitude = position.getLongitude();

            // The sky code is copied only when one was chosen; otherwise the post keeps its
            // default.
            if ( creatorItem.skyCode != null ) {
                post.skyCode = creatorItem.skyCode.getCode();
            }

            // The video URI, title and timestamp travel together and are set only when a video was
            // attached.
            if ( creatorItem.videoUri != null ) {
                post.videoUri = creatorItem.videoUri;
                post.skyName = creatorItem.videoTitle;
                post.timestamp = creatorItem.timestamp;
            }

            // The bitmap is copied as is and may be null when no image was picked.
            post.image = creatorItem.bitmap;

            return post;
        }
        else {
            return null;
        }
    }

    /**
     * Rebuilds every row after the creator. No loading row is added back, so calling this ends the
     * placeholder state.
     */
    public final void reloadItems() {
        cognitionItems.clear();
        cognitionItems.add( creatorItem );

        // Logged out: only the missing-login header follows the creator, and the domain store is
        // not read.
        if ( !userRepository.isLoggedIn() ) {
            cognitionItems.add( new HeaderItem( StringResources.missing_login ) );
            notifyDataSetChanged();
            return;
        }

        CognitionList cognitionList = ( CognitionList ) domainStore.domains.get( CognitionList.class );
        // A null or empty CognitionList gives the empty header with no cards. Otherwise one sent
        // card is added per Cognition, in list order. For example, three cognitions give five
        // rows: creator, header and three cards.
        if ( cognitionList != null && !cognitionList.getItems().isEmpty() ) {
            cognitionItems.add( new HeaderItem( StringResources.text_card_cognition_header ) );
            for ( Cognition data : cognitionList.getItems() ) {
                cognitionItems.add( new CognitionSentCardBinder( data ) );
            }
        }
        else {
            cognitionItems.add( new HeaderItem( StringResources.text_card_cognition_header_empty ) );
        }
        // The whole list was replaced, so the full data set is invalidated rather than single
        // rows.
        notifyDataSetChanged();
    }

    /**
     * Records the chosen place on the shared creator state, sets its loading flag and refreshes
     * just row 0.
     */
    public final void setLocation( GeoPosition position, String name ) {
        creatorItem.position = position;
        creatorItem.locationName = name;
        creatorItem.loading = true;
        notifyItemChanged( 0 );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        // viewType is the ordinal returned by getItemViewType, so indexing values() with it
        // recovers the enum constant.
        switch ( CognitionItemType.values()[ viewType ] ) {
        case CREATOR:
            // The tablet creator layout is used when org.greenrobot.eventbus.g.W() returns true;
            // both layouts are bound through the same CardCognitionCreatorBinding.
            return new CreatorViewHolder( org.greenrobot.eventbus.g.W() ?
                    CardCognitionCreatorBinding.bind( inflater.inflate( LayoutResources.card_cognition_creator_tablet, parent, false ) ) :
                    CardCognitionCreatorBinding.bind( inflater.inflate( LayoutResources.card_cognition_creator, parent, false ) ) , context );
        case HEADER: {
            View view = inflater.inflate( LayoutResources.card_cognition_header, parent, false );
            // The header layout's root is used directly as the TextView and passed twice to the
            // wrapper.
            if ( view != null ) {
                TextView headerText = ( TextView ) view;
                return new HeaderViewHolder(
                        new com.google.android.exoplayer2.extractor.g( headerText, headerText, ( byte ) 29 ) );
            }
            throw new NullPointerException( "rootView" );
        }
        case LOADING:
            return new LoadingViewHolder( inflater.inflate( LayoutResources.card_cognition_loading, parent, false ) );
        case SENT: {
            View view = inflater.inflate( LayoutResources.card_cognition_sent, parent, false );
            // Each required child is looked up in turn. viewId always holds the last ID tried, so
            // the exception below names the first child that is missing.
            int viewId = ResourceIds.img_item_cognition_sent_location;
            IdokepLocationView locationView = ( IdokepLocationView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if ( locationView != null ) {
                viewId = ResourceIds.img_item_cognition_sent_picture;
                ImageView pictureView = ( ImageView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if ( pictureView != null ) {
                    viewId = ResourceIds.img_item_cognition_sent_skyimage;
                    ImageView skyImageView = ( ImageView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if ( skyImageView != null ) {
                        viewId = ResourceIds.txt_item_cognition_sent_comment;
                        TextView commentView = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if ( commentView != null ) {
                            viewId = ResourceIds.txt_item_cognition_sent_temperature;
                            TextView temperatureView = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if ( temperatureView != null ) {
                                viewId = ResourceIds.txt_item_cognition_sent_time;
                                TextView timeView = ( TextView ) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if ( timeView != null ) {
                                    CardView cardView = ( CardView ) view;
                                    y2 binding = new y2();
                                    binding.a_2 = cardView;
                                    binding.b = locationView;
                                    binding.d = pictureView;
                                    binding.e = skyImageView;
                                    binding.c = commentView;
                                    binding.f_2 = temperatureView;
                                    binding.g = timeView;
                                    return new LocationViewHolder( binding );
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException( "Missing required view with ID: ".concat( view.getResources().getResourceName( viewId ) ) );
        }
        default:
            // Reached only by a type that has no case above; the message names that type.
            throw new IllegalStateException( "ViewHolder of type '" + CognitionItemType.values()[ viewType ].toString() + "' is not created." );
        }
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        // Binding is delegated to the item, which is expected to cast the holder it created for
        // its own view type.
        cognitionItems.get( position ).bind( holder, context );
    }

    @Override
    public final int getItemViewType( int position ) {
        return cognitionItems.get( position ).getViewType().ordinal();
    }

    @Override
    public final int getItemCount() {
        return cognitionItems.size();
    }

}
