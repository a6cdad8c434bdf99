/*
 * Media scanner client that saves the path of each scanned file in the static AppConfig.storePath;
 * the connect callback is empty and the constructor keeps no reference.
 */
package app.photo.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import tortemex.krishnaphotosuit.Activities.SuitSelectActivity;

public class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        AppConfig.storePath = path;
    }

    public MediaScanCallback(SuitSelectActivity activity) {

    }
}
