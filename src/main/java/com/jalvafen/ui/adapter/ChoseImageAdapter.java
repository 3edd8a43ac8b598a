/*
 * Builds square grid cells in code, one per chosen image, plus a trailing "add" cell. getItemCount
 * and getItemViewType agree that every position past the end of the list is the add cell. The
 * adapter reads the list passed to the constructor directly, so changes to that list show only
 * after the caller notifies the adapter. Each holder keeps its inner image view, which
 * onBindViewHolder fills for image cells.
 */
package com.jalvafen.ui.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prinoza.baselibrary.data.IChoseImageEntity;
import com.prinoza.baselibrary.ext.CommonExtKt;

import java.io.File;
import java.util.List;

/**
 * Grid of the images a user has chosen for a post, followed by an "add" cell while fewer than
 * maxCount are chosen. The cells are itemWidth square. A tap reports the cell's position; the add
 * cell's position is list.size().
 */
public class ChoseImageAdapter<T extends IChoseImageEntity> extends RecyclerView.Adapter<ChoseImageAdapter.ImageHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final int itemWidth;
    private final List<T> list;
    private final int maxCount;
    private OnItemClickListener onItemClickListener;

    public ChoseImageAdapter(int itemWidth, List<T> list) {
        // Without a given limit, up to 9 images are allowed.
        this(itemWidth, list, 9);
    }

    public ChoseImageAdapter(int itemWidth, List<T> list, int maxCount) {
        this.itemWidth = itemWidth;
        this.list = list;
        this.maxCount = maxCount;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 images with a limit of 9 give 4 cells; 9 images give 9 cells and no add
        // cell.
        return list.size() < maxCount ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        // Cells are itemWidth pixels on both sides.
        cell.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        ImageView image;
        if (viewType == TYPE_ADD) {
            image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(android.R.drawable.ic_input_add);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            image.setContentDescription("添加图片");
        } else {
            // Image cells must be drawee views, because onBindViewHolder casts holder.image to
            // SimpleDraweeView.
            image = new SimpleDraweeView(parent.getContext());
        }
        cell.addView(image, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return new ImageHolder(cell, image);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, int position) {
        // The add cell needs no binding; its icon is set when it is created.
        if (getItemViewType(position) == TYPE_IMAGE) {
            String path = list.get(position).getFilePath();
            SimpleDraweeView image = (SimpleDraweeView) holder.image;
            // A null path, or one that is not an existing absolute file, goes to the URL loader.
            if (path != null && path.startsWith("/") && new File(path).exists()) {
                image.setImageURI(Uri.fromFile(new File(path)));
            } else {
                CommonExtKt.loadImage(image, path);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a cell moved after binding reports where it
                // is now; NO_POSITION (a cell being removed or not yet laid out) is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
            }
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(View itemView, ImageView image) {
            super(itemView);
            this.image = image;
        }
    }
}
