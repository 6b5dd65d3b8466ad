/*
 * Wraps Glide to show remote images as circles: the image is loaded as a bitmap, center-cropped to
 * the view, then wrapped in a circular drawable instead of being set directly.
 */
package com.sj33333.wisdomtown.xingtan.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    /** Loads url into imageView, cropped to a circle. */
    public static void LoadCircleImage(final Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                // view is the target's ImageView; overriding setResource swaps the plain bitmap
                // for the rounded one.
                view.setImageDrawable(circle);
            }
        });
    }
}
