/*
 * Replaces the suit screen's background with the tapped entry. The clicked position picks an asset
 * path from getBgPaths, the decoded bitmap is stored through setBgBitmap and shown in mainBg, and
 * the background grid is hidden.
 */
package app.photo.listeners;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectBackgroundListener implements AdapterView.OnItemClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AssetManager assets = activity.getAssets();
        try {
            // getBgPaths must hold asset paths in adapter order.
            InputStream inputStream = assets.open(SuitSelectActivity.getBgPaths(activity).get(position));
            // BitmapFactory returns null for data it cannot decode, and that null is stored and
            // shown as is.
            SuitSelectActivity.setBgBitmap(activity, BitmapFactory.decodeStream(inputStream));
            inputStream.close();
            activity.mainBg.setImageBitmap(SuitSelectActivity.getBgBitmap(activity));
            // If opening the asset throws, this is never reached and the grid stays visible over
            // the old background.
            activity.bgGrid.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SuitSelectBackgroundListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
