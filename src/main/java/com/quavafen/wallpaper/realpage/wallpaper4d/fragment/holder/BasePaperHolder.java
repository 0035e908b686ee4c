/*
 * Subclasses fill their view through bindData, for a group of items, or bindItemData, for one. The
 * adapter's listener arrives through setListener, and subclasses read it back with getListener,
 * which returns null until then.
 */
package com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData;

import java.util.ArrayList;

/** A holder of the 4D wallpaper list: binds one item or a group of items, and reports clicks and shows. */
public abstract class BasePaperHolder extends RecyclerView.ViewHolder {
    private OnItemListener listener;
    private int adType;

    public BasePaperHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(ArrayList<AdapterData<?>> list);

    public abstract void bindItemData(AdapterData<?> data);

    public OnItemListener getListener() {
        return listener;
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /** The load state of the ad shown beside the item. */
    public int adType() {
        return adType;
    }

    public interface OnItemListener {
        /**
         * Position and item come as plain Object, so receivers cast them to the type they expect.
         */
        void onItemClickCallback(int position, Object data);

        void onItemShowCallback(int position, Object data);
    }
}
