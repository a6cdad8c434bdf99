/*
 * Start screen with two buttons. One opens the saved-creations screen, and the other opens the
 * system image picker. A successful pick is decoded into the static selectedBitmap, and only after
 * that is CropImgActivity started.
 */
package tortemex.krishnaphotosuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import tortemex.krishnaphotosuit.Activities.CropImgActivity;
import tortemex.krishnaphotosuit.Activities.My_Creation_Activity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the picked image is reachable after this activity starts the crop screen.
     */
    public static Bitmap selectedBitmap;
    public static int pickRequestCode = 1;
    public Button galleryButton, albumButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.album:
                startActivity(new Intent(this, My_Creation_Activity.class));
                break;
            case R.id.glryopen:
                // The picker's result comes back to onActivityResult tagged with pickRequestCode.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI do nothing.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // Decodes the full image in the main thread. On IOException the trace is printed
                // and the crop screen is not opened.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                startActivity(new Intent(this, CropImgActivity.class));
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        galleryButton = findViewById(R.id.glryopen);
        // Both buttons use this activity as listener, and onClick tells them apart by view id.
        galleryButton.setOnClickListener(this);
        albumButton = findViewById(R.id.album);
        albumButton.setOnClickListener(this);
    }
}
