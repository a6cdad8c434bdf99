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
            // Position indexes stickerPaths directly, so that list must match the adapter's order.
            InputStream inputStream = assets.open(activity.stickerPaths.get(position));
            activity.pendingBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // triggerAddControlItem runs only after pendingBitmap is set; on IOException no
            // sticker is added.
            SuitSelectActivity.triggerAddControlItem(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SuitSelectFrameListener(SuitSelectActivity suitSelectActivity) {
        this.activity = suitSelectActivity;
    }
}
