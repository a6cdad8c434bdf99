package app.photo.listeners;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class SuitSelectFrameListener implements AdapterView.OnItemClickListener {
    public final SuitSelectActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AssetManager assets = activity.getAssets();
        try {
            // Position indexes frameAssets directly, so that list must match the adapter's order.
            InputStream inputStream = assets.open(activity.frameAssets.get(position));
            activity.frameBitmap = BitmapFactory.decodeStream(inputStream);
            // applyFrame runs only after frameBitmap is set; on IOException the previous frame
            // stays in place.
            SuitSelectActivity.applyFrame(activity);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public SuitSelectFrameListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
