package app.photo.listeners;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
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
        My_Creation_Activity.getImageAdapter(activity).getItemId(pos);
        // selectedPosition must index imagePaths, as the image URI below is read through it.
        My_Creation_Activity.selectedPosition = pos;
        Dialog dialog = new Dialog(activity, 16973840);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        double screenwidth = (double) width;
        double screenheight = (double) metrics.heightPixels;
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or the call
        // throws.
        dialog.requestWindowFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, hiding the status bar.
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.activity_full_screen_view);
        // The 1.0 factors size the dialog to the full display, e.g. 1080x1920 pixels.
        dialog.getWindow().setLayout((int) (1.0 * screenwidth), (int) (1.0 * screenheight));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(My_Creation_Activity.imagePaths.get(My_Creation_Activity.selectedPosition)));
        dialog.show();
    }
}
