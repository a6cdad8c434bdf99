package app.photo.listeners;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectOverlayListener implements AdapterView.OnItemClickListener {

    public final SuitSelectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AssetManager assets = activity.getAssets();
        try {
            // getSuitPaths must hold asset paths in adapter order.
            InputStream inputStream = assets.open(SuitSelectActivity.getSuitPaths(activity).get(position));
            SuitSelectActivity.setOverlayBitmap(activity, BitmapFactory.decodeStream(inputStream));
            inputStream.close();
            // The list is hidden only after a successful open; on IOException it stays visible and
            // the old suit remains.
            activity.suitImage.setImageBitmap(SuitSelectActivity.getOverlayBitmap(activity));
            activity.suitList.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SuitSelectOverlayListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
