/*
 * Opens a tapped saved creation full screen. The clicked position goes into the shared static
 * selectedPosition, then a translucent, borderless dialog sized to the display loads that entry of
 * imagePaths as a URI.
 */
package app.photo.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import tortemex.krishnaphotosuit.Activities.My_Creation_Activity;
import tortemex.krishnaphotosuit.R;

public class CreationItemListener implements AdapterView.OnItemClickListener {
    public final My_Creation_Activity activity;

    public CreationItemListener(My_Creation_Activity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Static, so other code reading selectedPosition sees the last tapped entry even after the
        // dialog closes.
        My_Creation_Activity.selectedPosition = pos;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Must be requested before setContentView or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.activity_full_screen_view);
        // Sizes the dialog to the full display.
        dialog.getWindow().setLayout(metrics.widthPixels, metrics.heightPixels);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(My_Creation_Activity.imagePaths.get(My_Creation_Activity.selectedPosition)));
        dialog.show();
    }
}
