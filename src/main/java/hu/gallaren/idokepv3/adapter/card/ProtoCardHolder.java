/*
 * Plain RecyclerView holder adding only a mutable protoData field, left null by the constructor.
 */
package hu.gallaren.idokepv3.adapter.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProtoCardHolder extends RecyclerView.ViewHolder {
    public com.google.protobuf.j0 protoData;

    public ProtoCardHolder(View view) {
        super(view);
    }
}
