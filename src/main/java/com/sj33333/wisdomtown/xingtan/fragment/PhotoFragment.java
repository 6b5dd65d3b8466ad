/*
 * Shows one image with a caption, all taken from the fragment arguments, and can make the image
 * open a web screen when it is tapped. The caption is either the given title or a position
 * counter, and action_type chooses which activity, if any, a tap starts.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.WebActivity;
import com.sj33333.wisdomtown.xingtan.WebActivityShow0;

public class PhotoFragment extends BaseFragment {
    @BindView(R.id.item_photo)
    PhotoView photoView;
    @BindView(R.id.item_txt)
    TextView textView;

    @Override
    protected void initView() {
        // The arguments must be set. When absent, url and sum come back null and position comes
        // back 0, while the other values fall back to an empty string.
        Bundle arguments = getArguments();
        String url = arguments.getString("url");
        int position = arguments.getInt("position");
        String sum = arguments.getString("sum");
        String title = arguments.getString("title", "");
        String link = arguments.getString("link", "");
        String item_id = arguments.getString("item_id", "");
        arguments.getString("module", "");
        String action_type = arguments.getString("action_type", "");

        // Without a title, the zero-based position is shown one-based over sum; for example,
        // position 2 and sum "5" give "3/5".
        if (title.equals("")) {
            textView.setText((position + 1) + "/" + sum);
        } else {
            textView.setText(title);
        }

        // "1" opens WebActivity with link as its url, and "2" opens WebActivityShow0 with item_id
        // passed as both id and foreign_id. Any other value, including empty, leaves the image
        // without a tap action.
        if (!action_type.equals("")) {
            if (action_type.equals("1")) {
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent web = new Intent(context, WebActivity.class);
                        web.putExtra("url", link);
                        startActivity(web);
                    }
                });
            } else if (action_type.equals("2")) {
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebActivityShow0.class);
                        intent.putExtra("id", item_id);
                        intent.putExtra("foreign_id", item_id);
                        startActivity(intent);
                    }
                });
            }
        }

        // Glide loads the image from url into the PhotoView in the background.
        Glide.with(getContext()).load(url).into(photoView);
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_photo;
    }
}
